/*
 * Checks button navigation between screens: the helper builds a fresh screen, clicks one button
 * and reads the class of the activity it asked to start, which Robolectric records instead of
 * launching.
 */
package com.calrelor.wikimed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
  // Clicks the button on a freshly started screen and names the screen that it starts.
  private static String clickAndGetStarted(Class<? extends Activity> screen, int button) {
    // Built without an intent, so the screen gets a default one rather than the launcher's.
    Activity activity = Robolectric.buildActivity(screen).setup().get();
    activity.findViewById(button).performClick();
    // The shadow holds intents passed to startActivity; if the click started nothing this returns
    // null.
    return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void mainButton5StartsSearch() {
    assertEquals(Search.class.getName(), clickAndGetStarted(MainActivity.class, R.id.button5));
  }

  @Test
  public void searchButtonStartsHistory() {
    assertEquals(History.class.getName(), clickAndGetStarted(Search.class, R.id.button3));
  }

  @Test
  public void historyButtonStartsSearch() {
    assertEquals(Search.class.getName(), clickAndGetStarted(History.class, R.id.button));
  }

  @Test
  public void searchActivityOpensEmpty() {
    Activity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    // No child under the content frame means SearchActivity set no layout.
    assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
  }
}
