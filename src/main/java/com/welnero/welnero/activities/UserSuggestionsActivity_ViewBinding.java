/*
 * Binds the suggestions screen's action bar, swipe-refresh container, suggestion list and
 * load-more button into the activity's fields, and unbind clears them again; no click handlers are
 * attached here.
 */
package com.welnero.welnero.activities;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

public class UserSuggestionsActivity_ViewBinding implements Unbinder {
  private UserSuggestionsActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public UserSuggestionsActivity_ViewBinding(UserSuggestionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserSuggestionsActivity_ViewBinding(UserSuggestionsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.suggestionsView = Utils.findRequiredViewAsType(source, R.id.rv_suggestions, "field 'suggestionsView'", RecyclerView.class);
    target.btnLoadMore = Utils.findRequiredViewAsType(source, R.id.btn_load_more, "field 'btnLoadMore'", Button.class);
  }

  @Override
  public void unbind() {
    UserSuggestionsActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.swipeRefresh = null;
    target.suggestionsView = null;
    target.btnLoadMore = null;
  }
}
