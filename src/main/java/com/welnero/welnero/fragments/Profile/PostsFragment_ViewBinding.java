/*
 * Binds PostsFragment's posts RecyclerView when the binding is created and clears that field on
 * unbind. Because the lookup is required, a layout without rvPosts fails during binding. Calling
 * unbind a second time throws.
 */
package com.welnero.welnero.fragments.Profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

public class PostsFragment_ViewBinding implements Unbinder {
  private PostsFragment target;

  @UiThread
  public PostsFragment_ViewBinding(PostsFragment target, View source) {
    this.target = target;

    target.rvPosts = Utils.findRequiredViewAsType(source, R.id.rvPosts, "field 'rvPosts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPosts = null;
  }
}
