/*
 * Connects the view fields of GroupPostAnswerViewHolder to the views of its row. The constructor
 * looks up each id in the given row and assigns it, and fails if a view is missing or has the
 * wrong type. unbind sets every field back to null and may run only once.
 */
package com.welnero.welnero.groups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupPostAnswerViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second call is detected.
   */
  private GroupPostAnswerViewHolder target;

  @UiThread
  public GroupPostAnswerViewHolder_ViewBinding(GroupPostAnswerViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view can't be cast, and names the
    // field in the message.
    target.actionLike = Utils.findRequiredViewAsType(source, R.id.action_like, "field 'actionLike'", ImageView.class);
    target.actionOptions = Utils.findRequiredViewAsType(source, R.id.action_options, "field 'actionOptions'", ImageView.class);
    target.answerLikes = Utils.findRequiredViewAsType(source, R.id.answer_likes, "field 'answerLikes'", TextView.class);
    target.answerReply = Utils.findRequiredViewAsType(source, R.id.answer_reply, "field 'answerReply'", TextView.class);
    target.answerTime = Utils.findRequiredViewAsType(source, R.id.answer_time, "field 'answerTime'", TextView.class);
    target.answerUserImage = Utils.findRequiredViewAsType(source, R.id.answer_user_image, "field 'answerUserImage'", CircleImageView.class);
    target.answerText = Utils.findRequiredViewAsType(source, R.id.answer_text, "field 'answerText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupPostAnswerViewHolder target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionLike = null;
    target.actionOptions = null;
    target.answerLikes = null;
    target.answerReply = null;
    target.answerTime = null;
    target.answerUserImage = null;
    target.answerText = null;
  }
}
