/*
 * Binds the views of one comment row to the fields of a CommentAdapter.CommentViewHolder, and
 * clears them again later. The constructor looks up each view by id in the given row view and
 * assigns it with a type check. unbind drops the holder reference and nulls every field. It works
 * once per binding object.
 */
package com.welnero.welnero.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private CommentAdapter.CommentViewHolder target;

  @UiThread
  public CommentAdapter$CommentViewHolder_ViewBinding(CommentAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the row or the view has another type;
    // the quoted field name is used in that failure message.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvTimeAgo = Utils.findRequiredViewAsType(source, R.id.tv_time_ago, "field 'tvTimeAgo'", TextView.class);
    target.btnCommentOptions = Utils.findRequiredViewAsType(source, R.id.btn_comment_options, "field 'btnCommentOptions'", ImageView.class);
    target.btnReply = Utils.findRequiredViewAsType(source, com.welnero.WelneRo.R.id.btn_reply, "field 'btnReply'", TextView.class);
    target.tvLikesCount = Utils.findRequiredViewAsType(source, R.id.tv_likes_count, "field 'tvLikesCount'", TextView.class);
    target.btnCommentLikes = Utils.findRequiredViewAsType(source, R.id.btn_comment_likes, "field 'btnCommentLikes'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.CommentViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be released while the holder object itself lives on.
    target.imgUser = null;
    target.tvUsername = null;
    target.tvTimeAgo = null;
    target.btnCommentOptions = null;
    target.btnReply = null;
    target.tvLikesCount = null;
    target.btnCommentLikes = null;
  }
}
