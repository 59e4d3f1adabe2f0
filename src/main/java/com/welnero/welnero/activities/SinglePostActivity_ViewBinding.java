/*
 * Assigns SinglePostActivity's action bar and Container list from its view tree, throwing during
 * construction if either id is missing. unbind clears both fields. The single-argument constructor
 * searches the activity's decor view.
 */
package com.welnero.welnero.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

import im.ene.toro.widget.Container;

public class SinglePostActivity_ViewBinding implements Unbinder {
  private SinglePostActivity target;

  public SinglePostActivity_ViewBinding(SinglePostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SinglePostActivity_ViewBinding(SinglePostActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.rvSinglePost = Utils.findRequiredViewAsType(source, R.id.rv_single_post, "field 'rvSinglePost'", Container.class);
  }

  @Override
  public void unbind() {
    SinglePostActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.rvSinglePost = null;
  }
}
