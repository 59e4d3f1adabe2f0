/*
 * Binds PostsFragment's posts RecyclerView when the binding is created and clears that field on
 * unbind. The lookup is required, so a layout without rvPosts fails during binding. A second
 * unbind throws because the target has already been cleared.
 */
package com.welnero.welnero.fragments.Profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

public class FavouritesFragment_ViewBinding implements Unbinder {
  private FavouritesFragment target;

  @UiThread
  public FavouritesFragment_ViewBinding(FavouritesFragment target, View source) {
    this.target = target;

    target.rvPosts = Utils.findRequiredViewAsType(source, R.id.rvPosts, "field 'rvPosts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouritesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPosts = null;
  }
}
