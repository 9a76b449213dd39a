/*
 * Boots whatever activity the package manager names as launcher under Robolectric, drains the main
 * looper, then prints the action bar title and walks the window's decor view tree printing each
 * visible TextView's text.
 */
package com.calrelor.wikimed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: opens the launcher activity the way the host does and prints what it shows. Run with
 * mvn -q test -Dtest=Launch. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Resolving the intent instead of naming MainActivity keeps this in step with the manifest's
    // launcher entry, and the same intent is handed to the built activity.
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    ComponentName component = launch.getComponent();
    Activity activity = Robolectric.buildActivity(
        Class.forName(component.getClassName()).asSubclass(Activity.class), launch).setup().get();
    // Runs messages posted during setup, such as fragment or layout work, so the printed tree
    // reflects the settled screen.
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("Started " + component.getShortClassName());
    if (activity instanceof AppCompatActivity) {
      System.out.println("Action bar: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
    }
    print(activity.getWindow().getDecorView());
  }

  private static void print(View view) {
    // A view that is hidden or has no on-screen area is skipped together with all of its children.
    if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
    if (view instanceof TextView) {
      System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
    }
  }
}
