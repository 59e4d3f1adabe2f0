/*
 * Connects the fifteen view fields of GroupPostViewHolder to the views of its post layout. The
 * constructor looks up each id in the given row and assigns it, and fails if a view is missing or
 * of the wrong type. unbind nulls every field and may run only once per binding.
 */
package com.welnero.welnero.groups;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupPostViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second call is detected.
   */
  private GroupPostViewHolder target;

  @UiThread
  public GroupPostViewHolder_ViewBinding(GroupPostViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view can't be cast to the stated class, and
    // names the field in the message.
    target.answerPost = Utils.findRequiredViewAsType(source, R.id.action_comment, "field 'answerPost'", ImageView.class);
    target.sendPost = Utils.findRequiredViewAsType(source, R.id.action_send, "field 'sendPost'", ImageView.class);
    target.starToggle = Utils.findRequiredViewAsType(source, R.id.action_star_toggle, "field 'starToggle'", ImageView.class);
    target.likeToggle = Utils.findRequiredViewAsType(source, R.id.like_toggle, "field 'likeToggle'", ImageView.class);
    target.postComments = Utils.findRequiredViewAsType(source, R.id.post_comments, "field 'postComments'", TextView.class);
    target.postLikes = Utils.findRequiredViewAsType(source, R.id.post_likes, "field 'postLikes'", TextView.class);
    target.postText = Utils.findRequiredViewAsType(source, R.id.post_text, "field 'postText'", TextView.class);
    target.postTime = Utils.findRequiredViewAsType(source, R.id.post_time, "field 'postTime'", TextView.class);
    // The reply preview container is a RelativeLayout; setup hides or shows it as a whole.
    target.recentReplyHolder = Utils.findRequiredViewAsType(source, R.id.recent_reply_holder, "field 'recentReplyHolder'", RelativeLayout.class);
    target.replyText = Utils.findRequiredViewAsType(source, R.id.reply_text, "field 'replyText'", TextView.class);
    target.replyTime = Utils.findRequiredViewAsType(source, R.id.reply_time, "field 'replyTime'", TextView.class);
    target.replyUserImage = Utils.findRequiredViewAsType(source, R.id.reply_user_image, "field 'replyUserImage'", CircleImageView.class);
    target.replyUserName = Utils.findRequiredViewAsType(source, R.id.reply_user_name, "field 'replyUserName'", TextView.class);
    target.viewDetails = Utils.findRequiredViewAsType(source, R.id.view_details, "field 'viewDetails'", TextView.class);
    target.dynamicShare = Utils.findRequiredViewAsType(source, R.id.action_dynamicShare, "field 'dynamicShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupPostViewHolder target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the holder keeps no reference to the
    // row's views afterwards.
    target.answerPost = null;
    target.sendPost = null;
    target.starToggle = null;
    target.likeToggle = null;
    target.postComments = null;
    target.postLikes = null;
    target.postText = null;
    target.postTime = null;
    target.recentReplyHolder = null;
    target.replyText = null;
    target.replyTime = null;
    target.replyUserImage = null;
    target.replyUserName = null;
    target.viewDetails = null;
    target.dynamicShare = null;
  }
}
