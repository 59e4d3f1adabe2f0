/*
 * Assigns MyGroupsActivity's four view fields from a root view and clears them on unbind. The
 * one-argument constructor uses the window's decor view as that root, so the layout must already
 * be set, as onCreate does with setContentView before binding; otherwise the required lookups
 * throw.
 */
package com.welnero.welnero.groups;

import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

public class MyGroupsActivity_ViewBinding implements Unbinder {
  private MyGroupsActivity target;

  public MyGroupsActivity_ViewBinding(MyGroupsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyGroupsActivity_ViewBinding(MyGroupsActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.groupsView = Utils.findRequiredViewAsType(source, R.id.groups_view, "field 'groupsView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyGroupsActivity target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.searchView = null;
    target.swipeRefresh = null;
    target.groupsView = null;
  }
}
