/*
 * Wires an InvitationViewHolder to its row views. The constructor finds the invitee name TextView
 * and the invite Button in the given view and stores them in the holder, and unbind sets both back
 * to null. Any lookup throws if the id is missing or the view is of another type.
 */
package com.welnero.welnero.adapters.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

public class InvitationAdapter$InvitationViewHolder_ViewBinding implements Unbinder {
  private InvitationAdapter.InvitationViewHolder target;

  @UiThread
  public InvitationAdapter$InvitationViewHolder_ViewBinding(
      InvitationAdapter.InvitationViewHolder target, View source) {
    this.target = target;

    target.inviteeName = Utils.findRequiredViewAsType(source, R.id.tv_invitee_name, "field 'inviteeName'", TextView.class);
    target.inviteFriend = Utils.findRequiredViewAsType(source, R.id.btn_invite_friend, "field 'inviteFriend'", Button.class);
  }

  @Override
  public void unbind() {
    InvitationAdapter.InvitationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind sees a null target and throws at the check above.
    this.target = null;

    target.inviteeName = null;
    target.inviteFriend = null;
  }
}
