/*
 * Connects a FeedFragment to its inflated view. The constructor looks up the action bar, swipe
 * refresh layout and post container by id, stores them in the fragment's fields, and wires the
 * go-live view to goLive() through a debounced click listener. unbind() undoes all of this; a
 * second call throws IllegalStateException because the target has already been cleared.
 */
package com.welnero.welnero.fragments.Feeds;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

import im.ene.toro.widget.Container;

public class FeedFragment_ViewBinding implements Unbinder {
  private FeedFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view7f0801c7;

  public FeedFragment_ViewBinding(final FeedFragment target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rvPosts = Utils.findRequiredViewAsType(source, R.id.rv_posts, "field 'rvPosts'", Container.class);
    view = Utils.findRequiredView(source, R.id.go_live, "method 'goLive'");
    view7f0801c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goLive();
      }
    });
  }

  @Override
  public void unbind() {
    FeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.swipeRefresh = null;
    target.rvPosts = null;

    view7f0801c7.setOnClickListener(null);
    view7f0801c7 = null;
  }
}
