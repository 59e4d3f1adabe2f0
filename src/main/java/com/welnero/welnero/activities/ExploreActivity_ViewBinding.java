/*
 * Fills ExploreActivity's five view fields from its layout and clears them again on unbind. No
 * click handlers are attached, so the binding keeps no views of its own.
 */
package com.welnero.welnero.activities;

import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

public class ExploreActivity_ViewBinding implements Unbinder {
  private ExploreActivity target;

  /**
   * Searches the window's decor view, so the ids must be present after setContentView.
   */
  public ExploreActivity_ViewBinding(ExploreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or if the view has another type.
   */
  public ExploreActivity_ViewBinding(ExploreActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rvExplore = Utils.findRequiredViewAsType(source, R.id.rv_explore, "field 'rvExplore'", RecyclerView.class);
    target.rvSearchResults = Utils.findRequiredViewAsType(source, R.id.rv_search_results, "field 'rvSearchResults'", RecyclerView.class);
  }

  /**
   * A second call throws because target was already cleared. After the first call, the activity's
   * view fields are null.
   */
  @Override
  public void unbind() {
    ExploreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.searchView = null;
    target.swipeRefresh = null;
    target.rvExplore = null;
    target.rvSearchResults = null;
  }
}
