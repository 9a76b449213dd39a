/*
 * Shows the activity_search2 layout and opens the History activity when the button3 view is
 * tapped; History's button leads back here by starting Search again.
 */
package com.calrelor.wikimed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;

public final class Search extends AppCompatActivity {
  private HashMap<Integer, View> viewCache;

  // Looks a view up once and keeps it for later calls.
  public View findCachedViewById(int id) {
    // Created on first use; each id then keeps the first non-null view found for it, and entries
    // are never removed.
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
    setContentView(R.layout.activity_search2);
    ((Button) findCachedViewById(ViewIds.id.button3)).setOnClickListener(
        new View.OnClickListener() {
          public final void onClick(View view) {
            Intent intent = new Intent(Search.this, History.class);
            Search.this.startActivity(intent);
          }
        }
    );
  }
}
