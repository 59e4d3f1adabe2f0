/*
 * Binds the explore screen's action bar, search box and two recycler lists onto the activity's
 * fields, and nulls them again on unbind. The one-argument constructor looks the views up in the
 * window's decor view, and the two-argument one in any given root view.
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

public class GroupExploreActivity_ViewBinding implements Unbinder {
  private GroupExploreActivity target;

  @UiThread
  public GroupExploreActivity_ViewBinding(GroupExploreActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupExploreActivity_ViewBinding(GroupExploreActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws at once; the quoted field name is used in
    // that error message.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.search_box, "field 'searchBox'", SearchView.class);
    target.exploreView = Utils.findRequiredViewAsType(source, R.id.explore_view, "field 'exploreView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupExploreActivity target = this.target;
    // Unbind may run only once per binding, and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a repeat call is caught by the check
    // above.
    this.target = null;

    target.actionBar = null;
    target.searchBox = null;
    target.exploreView = null;
    target.searchView = null;
  }
}
