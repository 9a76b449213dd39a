/*
 * Declares an Activity subclass that adds no behavior of its own.
 */
package com.calrelor.wikimed;

import android.app.Activity;

public class SearchActivity extends Activity {
}
