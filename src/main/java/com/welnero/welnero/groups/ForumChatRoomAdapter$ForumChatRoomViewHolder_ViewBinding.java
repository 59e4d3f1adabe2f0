/*
 * Binds the nine child views of a ForumChatRoomAdapter.ForumChatRoomViewHolder row to the holder's
 * fields through ButterKnife, and nulls them again on unbind. Unlike the activity binding, it
 * takes the row's root view as an argument and attaches no click listeners.
 */
package com.welnero.welnero.groups;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

public class ForumChatRoomAdapter$ForumChatRoomViewHolder_ViewBinding implements Unbinder {
  private ForumChatRoomAdapter.ForumChatRoomViewHolder target;

  public ForumChatRoomAdapter$ForumChatRoomViewHolder_ViewBinding(
      ForumChatRoomAdapter.ForumChatRoomViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing from the row layout or the
    // view found is not of the requested class, so the row layout must contain all nine ids.
    target.selection = Utils.findRequiredViewAsType(source, R.id.selection, "field 'selection'", CheckBox.class);
    target.unhideButton = Utils.findRequiredViewAsType(source, R.id.btn_unhide, "field 'unhideButton'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'nextButton'", ImageView.class);
    target.groupImage = Utils.findRequiredViewAsType(source, R.id.group_image, "field 'groupImage'", ImageView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.sender = Utils.findRequiredViewAsType(source, R.id.sender, "field 'sender'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.unreadCount = Utils.findRequiredViewAsType(source, R.id.unread_count, "field 'unreadCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ForumChatRoomAdapter.ForumChatRoomViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selection = null;
    target.unhideButton = null;
    target.nextButton = null;
    target.groupImage = null;
    target.groupName = null;
    target.time = null;
    target.sender = null;
    target.text = null;
    target.unreadCount = null;
  }
}
