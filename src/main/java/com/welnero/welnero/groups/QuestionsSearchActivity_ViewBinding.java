/*
 * Connects the three view fields of QuestionsSearchActivity to views found by id, and clears them
 * again in unbind. The one-argument constructor uses the activity's window decor view as the root
 * to search. unbind may run only once.
 */
package com.welnero.welnero.groups;

import android.view.View;
import android.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

public class QuestionsSearchActivity_ViewBinding implements Unbinder {
  private QuestionsSearchActivity target;

  @UiThread
  public QuestionsSearchActivity_ViewBinding(QuestionsSearchActivity target) {
    // The decor view holds the content view, so setContentView must run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionsSearchActivity_ViewBinding(QuestionsSearchActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another type, so a layout mismatch fails at
    // bind time.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.resultsView = Utils.findRequiredViewAsType(source, R.id.results_view, "field 'resultsView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsSearchActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.searchView = null;
    target.resultsView = null;
  }
}
