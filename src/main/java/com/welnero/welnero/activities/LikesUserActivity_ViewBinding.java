package com.welnero.welnero.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

public class LikesUserActivity_ViewBinding implements Unbinder {
  private LikesUserActivity target;

  public LikesUserActivity_ViewBinding(LikesUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LikesUserActivity_ViewBinding(LikesUserActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.rvLikes = Utils.findRequiredViewAsType(source, R.id.rv_likes, "field 'rvLikes'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LikesUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.rvLikes = null;
  }
}
