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
  private HashMap viewCache;

  // Looks a view up once and keeps it for later calls.
  public View findCachedViewById(int paramInt) {
    // The map is made on first use and never cleared. Cached views are only valid for the layout
    // set in onCreate.
    if (this.viewCache == null) this.viewCache = new HashMap();
    View localView1 = (View) this.viewCache.get(Integer.valueOf(paramInt));
    View localView2 = localView1;
    // A stored null reads back as null, so a missing view is looked up again each time rather than
    // remembered.
    if (localView1 == null) {
      localView2 = findViewById(paramInt);
      this.viewCache.put(Integer.valueOf(paramInt), localView2);
    }
    return localView2;
  }

  protected void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    // The layout must be set before any findCachedViewById call below. Otherwise each lookup
    // yields null and the first method call on it fails.
    setContentView(R.layout.activity_main);
    ((Button) findCachedViewById(ViewIds.id.button5)).setOnClickListener(
        new View.OnClickListener() {
          public final void onClick(View paramAnonymousView) {
            Intent intent = new Intent(MainActivity.this, Search.class);
            MainActivity.this.startActivity(intent);
          }
        }
    );
    setSupportActionBar((Toolbar) findCachedViewById(ViewIds.id.toolbar));
    FragmentManager fragmentManager = getSupportFragmentManager();
    Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
    // The adapter is kept in a field and handed to the ViewPager once. Pages are created from it,
    // not in onCreate.
    this.pagerAdapter = new MainActivity.SectionsPagerAdapter(fragmentManager);
    ((ViewPager) findCachedViewById(ViewIds.id.container)).setAdapter(this.pagerAdapter);
    ((FloatingActionButton) findCachedViewById(ViewIds.id.fab)).setOnClickListener(
        new View.OnClickListener() {
          public final void onClick(View paramAnonymousView) {
            Snackbar.make(paramAnonymousView, "Replace with your own action", 0)
                .setAction("Action", (View.OnClickListener) null).show();
          }
        }
    );
  }

  /**
   * Returning true is what lets the inflated menu be shown.
   */
  public boolean onCreateOptionsMenu(Menu paramMenu) {
    Intrinsics.checkParameterIsNotNull(paramMenu, "menu");
    getMenuInflater().inflate(R.menu.menu_main, paramMenu);
    return true;
  }

  /**
   * The settings item is consumed by returning true, and nothing else happens for it. Every other
   * item goes to the superclass.
   */
  public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
    Intrinsics.checkParameterIsNotNull(paramMenuItem, "item");
    return paramMenuItem.getItemId() == R.id.action_settings ? true : super.onOptionsItemSelected(paramMenuItem);
  }

  public static final class PlaceholderFragment
      extends Fragment {
    public static final MainActivity.PlaceholderFragment.Companion INSTANCE = new Companion();
    private static String ARG_SECTION_NUMBER = "section_number";
    private HashMap viewCache;

    public static final String getArgSectionNumber() {
      return ARG_SECTION_NUMBER;
    }

    /**
     * The map may never have been created, hence the null check. Clearing keeps the map for reuse.
     */
    public void clearFindViewByIdCache() {
      if (this.viewCache != null) this.viewCache.clear();
    }

    /**
     * The label shows the int stored under the section key in the Bundle from getArguments().
     * Bundle.getInt gives 0 when that key is absent.
     */
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
      Intrinsics.checkParameterIsNotNull(paramLayoutInflater, "inflater");
      // With attachToRoot false the view is not added to paramViewGroup here. It is only returned.
      View rootView =
          paramLayoutInflater.inflate(R.layout.fragment_main, paramViewGroup, false);
      ((TextView) rootView.findViewById(ViewIds.id.section_label)).setText(
          (CharSequence) getString(R.string.section_format,
              new Object[]{Integer.valueOf(getArguments().getInt(INSTANCE.getArgSectionNumberKey()))}));
      return rootView;
    }

    // Drops the cached views once the fragment's view is destroyed.
    public void onDestroyView() {
      super.onDestroyView();
      clearFindViewByIdCache();
    }

    public static final class Companion {
      private Companion() {}

      /**
       * Both newInstance and the view code get the key through here, so writer and reader always
       * agree on it.
       */
      private final String getArgSectionNumberKey() {
        return MainActivity.PlaceholderFragment.getArgSectionNumber();
      }

      public MainActivity.PlaceholderFragment newInstance(int paramInt) {
        MainActivity.PlaceholderFragment localPlaceholderFragment = new MainActivity.PlaceholderFragment();
        Bundle localBundle = new Bundle();
        // The section number is stored in the Bundle before it is handed to the fragment. It is
        // read back when the fragment builds its view.
        localBundle.putInt(getArgSectionNumberKey(), paramInt);
        localPlaceholderFragment.setArguments(localBundle);
        return localPlaceholderFragment;
      }
    }
  }

  public final class SectionsPagerAdapter
      extends FragmentPagerAdapter {
    public SectionsPagerAdapter(FragmentManager paramFM) {
      super(paramFM);
    }

    public Fragment getItem(int paramInt) {
      // Position 0 becomes section 1, so positions 0, 1 and 2 label sections 1, 2 and 3.
      return (Fragment) MainActivity.PlaceholderFragment.INSTANCE.newInstance(paramInt + 1);
    }

    /**
     * Always 3, whatever the adapter holds.
     */
    public int getCount() {
      return 3;
    }
  }
}
