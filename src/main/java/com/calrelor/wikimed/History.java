/*
 * Shows the activity_history layout and starts the Search activity when the view with id
 * ViewIds.id.button is tapped, finding views through a map that remembers each lookup.
 */
package com.calrelor.wikimed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;

public final class History extends AppCompatActivity {
  private HashMap<Integer, View> viewCache;

  // Looks a view up once and keeps it for later calls.
  public View findCachedViewById(int id) {
    if (this.viewCache == null) this.viewCache = new HashMap<>();
    View view = this.viewCache.get(id);
    // A stored null still counts as a miss, so an id absent from the current layout is searched
    // again on every call.
    if (view == null) {
      view = findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_history);
    ((Button) findCachedViewById(ViewIds.id.button)).setOnClickListener(
        new View.OnClickListener() {
          public final void onClick(View view) {
            Intent intent = new Intent(History.this, Search.class);
            History.this.startActivity(intent);
          }
        }
    );
  }
}
