/*
 * Connects the liked-by row holder's fields to four views of an inflated row. Each view is
 * required and cast to its field type, so a missing view fails when the row is bound. unbind sets
 * the fields to null and throws if it is called twice.
 */
package com.welnero.welnero.adapters.Feeds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserRowAdapter$LikesViewHolder_ViewBinding implements Unbinder
{
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private UserRowAdapter.LikesViewHolder target;

  public UserRowAdapter$LikesViewHolder_ViewBinding(UserRowAdapter.LikesViewHolder target, View view)
  {
    this.target = target;
    target.imgUser = Utils.findRequiredViewAsType(view, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvCaption = Utils.findRequiredViewAsType(view, R.id.tv_caption, "field 'tvCaption'", TextView.class);
    target.btnFollowUnFollow = Utils.findRequiredViewAsType(view, R.id.btn_follow_unfollow, "field 'btnFollowUnFollow'", TextView.class);
  }

  @Override
  public void unbind()
  {
    UserRowAdapter.LikesViewHolder target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imgUser = null;
    target.tvUsername = null;
    target.tvCaption = null;
    target.btnFollowUnFollow = null;
  }
}
