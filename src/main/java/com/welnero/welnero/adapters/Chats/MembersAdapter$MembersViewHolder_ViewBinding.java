/*
 * Copies the name, status and admin-indicator text views and the round member image of a member
 * row into the holder's fields, and nulls them again in unbind. findRequiredViewAsType throws when
 * an id is missing or has another type, so a layout mismatch fails at construction.
 */
package com.welnero.welnero.adapters.Chats;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MembersAdapter$MembersViewHolder_ViewBinding implements Unbinder {
  private MembersAdapter.MembersViewHolder target;

  public MembersAdapter$MembersViewHolder_ViewBinding(MembersAdapter.MembersViewHolder target,
      View source) {
    this.target = target;

    target.memberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'memberName'", TextView.class);
    target.memberStatus = Utils.findRequiredViewAsType(source, R.id.tv_member_status, "field 'memberStatus'", TextView.class);
    target.adminIndicator = Utils.findRequiredViewAsType(source, R.id.tv_admin_indicator, "field 'adminIndicator'", TextView.class);
    target.memberImage = Utils.findRequiredViewAsType(source, R.id.iv_member_image, "field 'memberImage'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    MembersAdapter.MembersViewHolder target = this.target;
    // Nulling target on the first unbind makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberName = null;
    target.memberStatus = null;
    target.adminIndicator = null;
    target.memberImage = null;
  }
}
