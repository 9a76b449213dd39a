/*
 * Sets up the main screen: the toolbar becomes the action bar, button5 opens Search, the floating
 * button shows a snackbar, and a ViewPager gets its pages from SectionsPagerAdapter. The adapter
 * builds each page as a PlaceholderFragment through Companion.newInstance, which stores a
 * one-based section number in the fragment's arguments. onCreateView reads that number back under
 * the same key to fill the page's label. Activity views are found through a map that remembers
 * each lookup, so setContentView has to run before any of them.
 */
package com.calrelor.wikimed;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity
    extends AppCompatActivity {
  private MainActivity.SectionsPagerAdapter pagerAdapter;
  private HashMap<Integer, View> viewCache;

  // Looks a view up once and keeps it for later calls.
  public View findCachedViewById(int id) {
    if (this.viewCache == null) this.viewCache = new HashMap<>();
    View view = this.viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come first, since every findCachedViewById call below searches this layout, and a null
    // result would make the chained calls throw.
    setContentView(R.layout.activity_main);
    ((Button) findCachedViewById(ViewIds.id.button5)).setOnClickListener(
        new View.OnClickListener() {
          public final void onClick(View view) {
            Intent intent = new Intent(MainActivity.this, Search.class);
            MainActivity.this.startActivity(intent);
          }
        }
    );
    setSupportActionBar((Toolbar) findCachedViewById(ViewIds.id.toolbar));
    FragmentManager fragmentManager = getSupportFragmentManager();
    // Throws at once, naming supportFragmentManager, if the manager is null, so the adapter is
    // never built with a null manager.
    Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
    this.pagerAdapter = new MainActivity.SectionsPagerAdapter(fragmentManager);
    ((ViewPager) findCachedViewById(ViewIds.id.container)).setAdapter(this.pagerAdapter);
    ((FloatingActionButton) findCachedViewById(ViewIds.id.fab)).setOnClickListener(
        new View.OnClickListener() {
          public final void onClick(View view) {
            Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                .setAction("Action", null).show();
          }
        }
    );
  }

  public boolean onCreateOptionsMenu(Menu menu) {
    // Returning true after inflating menu_main lets the menu be shown.
    Intrinsics.checkParameterIsNotNull(menu, "menu");
    getMenuInflater().inflate(R.menu.menu_main, menu);
    return true;
  }

  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkParameterIsNotNull(item, "item");
    // The settings item is reported as handled and nothing else is done; any other item goes to
    // the superclass.
    return item.getItemId() == R.id.action_settings ? true : super.onOptionsItemSelected(item);
  }

  public static final class PlaceholderFragment
      extends Fragment {
    /**
     * Holds a Companion, not a fragment; getItem creates every page through INSTANCE.newInstance.
     */
    public static final MainActivity.PlaceholderFragment.Companion INSTANCE = new Companion();
    /**
     * Key that newInstance writes the section number under and onCreateView reads it from, both
     * through Companion.getArgSectionNumberKey.
     */
    private static String ARG_SECTION_NUMBER = "section_number";
    private HashMap<Integer, View> viewCache;

    public static final String getArgSectionNumber() {
      return ARG_SECTION_NUMBER;
    }

    public void clearFindViewByIdCache() {
      if (this.viewCache != null) this.viewCache.clear();
    }

    /**
     * The label shows the int stored under the section key in the Bundle from getArguments().
     * Bundle.getInt gives 0 when that key is absent.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      // With attachToRoot false the view is not added to container here. It is only returned.
      View rootView =
          inflater.inflate(R.layout.fragment_main, container, false);
      ((TextView) rootView.findViewById(ViewIds.id.section_label)).setText(
          getString(R.string.section_format,
              getArguments().getInt(INSTANCE.getArgSectionNumberKey())));
      return rootView;
    }

    // Drops the cached views once the fragment's view is destroyed.
    public void onDestroyView() {
      super.onDestroyView();
      clearFindViewByIdCache();
    }

    public static final class Companion {
      private Companion() {}

      private final String getArgSectionNumberKey() {
        return MainActivity.PlaceholderFragment.getArgSectionNumber();
      }

      /**
       * Example: newInstance(2) stores 2 under the section key, and that page's label is then
       * formatted from 2.
       */
      public MainActivity.PlaceholderFragment newInstance(int sectionNumber) {
        MainActivity.PlaceholderFragment fragment = new MainActivity.PlaceholderFragment();
        Bundle args = new Bundle();
        args.putInt(getArgSectionNumberKey(), sectionNumber);
        fragment.setArguments(args);
        return fragment;
      }
    }
  }

  public final class SectionsPagerAdapter
      extends FragmentPagerAdapter {
    public SectionsPagerAdapter(FragmentManager fragmentManager) {
      super(fragmentManager);
    }

    /**
     * Positions start at zero, so position 0 gets section 1 and position 2, the last of three,
     * gets section 3. FragmentPagerAdapter calls this only when its manager holds no fragment for
     * that position yet.
     */
    public Fragment getItem(int position) {
      return MainActivity.PlaceholderFragment.INSTANCE.newInstance(position + 1);
    }

    public int getCount() {
      return 3;
    }
  }
}
