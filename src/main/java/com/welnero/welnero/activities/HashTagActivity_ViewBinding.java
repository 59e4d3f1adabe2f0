/*
 * Connects HashTagActivity's fields to views found under a root view and sends taps on the follow
 * and unfollow views to followHashTag and unFollowHashTag through debounced listeners. Both
 * clickable views are kept here so unbind can detach their listeners. unbind nulls all six
 * activity fields and throws if it is called a second time.
 */
package com.welnero.welnero.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class HashTagActivity_ViewBinding implements Unbinder {
  private HashTagActivity target;

  private View view7f0800bc;

  private View view7f0800e7;

  @UiThread
  public HashTagActivity_ViewBinding(HashTagActivity target) {
    // The window's decor view is the root of the activity layout, so every bound id is searched
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HashTagActivity_ViewBinding(final HashTagActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", CircleImageView.class);
    target.tvPostsCount = Utils.findRequiredViewAsType(source, R.id.tv_posts_count, "field 'tvPostsCount'", TextView.class);
    // btn_follow is both a field and a click target, so one lookup feeds the cast field and the
    // stored view.
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'followHashTag'");
    target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", TextView.class);
    view7f0800bc = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous tap was handled, so
    // rapid taps write the follow flag once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followHashTag();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_un_follow, "field 'btnUnFollow' and method 'unFollowHashTag'");
    target.btnUnFollow = Utils.castView(view, R.id.btn_un_follow, "field 'btnUnFollow'", TextView.class);
    view7f0800e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unFollowHashTag();
      }
    });
    // findRequiredViewAsType throws if rv_posts is missing or is not a RecyclerView.
    target.rvPosts = Utils.findRequiredViewAsType(source, R.id.rv_posts, "field 'rvPosts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HashTagActivity target = this.target;
    // A null target means bindings were already cleared; failing here avoids calling
    // setOnClickListener on the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.ivPreview = null;
    target.tvPostsCount = null;
    target.btnFollow = null;
    target.btnUnFollow = null;
    target.rvPosts = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, which
    // capture the activity.
    view7f0800bc.setOnClickListener(null);
    view7f0800bc = null;
    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;
  }
}
