/*
 * Binds the four child views of the user-icon layout to the fields of UserIcon.UserIconViewHolder,
 * looking each up by id in the given root, and clears them on unbind. A missing view, or one of
 * the wrong type, makes the lookup throw with a message naming the field.
 */
package com.welnero.welnero.custom;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserIcon$UserIconViewHolder_ViewBinding implements Unbinder {
  private UserIcon.UserIconViewHolder target;

  public UserIcon$UserIconViewHolder_ViewBinding(UserIcon.UserIconViewHolder target, View source) {
    this.target = target;

    target.rainbowRing = Utils.findRequiredViewAsType(source, R.id.rainbow_ring, "field 'rainbowRing'", RainbowRing.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.liveMark = Utils.findRequiredViewAsType(source, R.id.live_mark, "field 'liveMark'", ImageView.class);
    target.onlineDot = Utils.findRequiredViewAsType(source, R.id.online_dot, "field 'onlineDot'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    UserIcon.UserIconViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rainbowRing = null;
    target.imgUser = null;
    target.liveMark = null;
    target.onlineDot = null;
  }
}
