/*
 * Checks MainActivity as opened from the launcher intent: its action bar, a three-page pager whose
 * pages carry a section label, the floating button's snackbar and the toolbar's options menu. Each
 * test starts a fresh activity through start(), and shownLabel() finds the current page by the
 * fragment whose user-visible hint is set.
 */
package com.calrelor.wikimed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private static MainActivity start() {
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    // Setup alone can leave posted fragment transactions pending; idling commits them so page
    // fragments and their views exist.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  // The label of the page the pager shows now.
  private static String shownLabel(MainActivity activity) {
    // A page change made through setCurrentItem may post work, so the looper is drained before the
    // fragments are inspected.
    shadowOf(Looper.getMainLooper()).idle();
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      // Only the page the pager currently shows has its user-visible hint set, so its label is the
      // one returned; if no fragment has it the method gives null.
      if (fragment.getUserVisibleHint()) {
        return ((TextView) fragment.getView().findViewById(R.id.section_label)).getText().toString();
      }
    }
    return null;
  }

  @Test
  public void launcherOpensMainWithToolbarAndFirstSection() {
    MainActivity activity = start();
    assertNotNull(activity.getSupportActionBar());
    assertEquals("Section 1", shownLabel(activity));
  }

  @Test
  public void pagerHoldsThreeLabelledSections() {
    MainActivity activity = start();
    ViewPager pager = activity.findViewById(R.id.container);
    assertEquals(3, pager.getAdapter().getCount());
    for (int position = 0; position < 3; position++) {
      // Passing false jumps without smooth scrolling, so the new page is current at once;
      // positions 0, 1 and 2 should show Section 1, 2 and 3.
      pager.setCurrentItem(position, false);
      assertEquals("Section " + (position + 1), shownLabel(activity));
    }
  }

  @Test
  public void floatingButtonShowsSnackbar() {
    MainActivity activity = start();
    activity.findViewById(R.id.fab).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    TextView text = activity.findViewById(R.id.snackbar_text);
    assertEquals("Replace with your own action", text.getText().toString());
  }

  @Test
  public void optionsMenuShowsAndConsumesSettingsOnly() {
    MainActivity activity = start();
    Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
    // performIdentifierAction reports whether the selection was handled: the settings item is
    // consumed, while an added item with id 1 falls through and gives false.
    assertTrue(menu.performIdentifierAction(R.id.action_settings, 0));
    menu.add(Menu.NONE, 1, Menu.NONE, "Other");
    assertFalse(menu.performIdentifierAction(1, 0));
    assertThrows(IllegalArgumentException.class, () -> activity.onCreateOptionsMenu(null));
  }
}
