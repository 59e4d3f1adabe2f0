/*
 * Binds the four child views of the broadcast chat layout into a
 * BroadcastChat.BroadcastChatViewHolder by id and clears them on unbind; the holder reaches this
 * class through ButterKnife.bind.
 */
package com.welnero.welnero.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

public class BroadcastChat$BroadcastChatViewHolder_ViewBinding implements Unbinder {
  private BroadcastChat.BroadcastChatViewHolder target;

  public BroadcastChat$BroadcastChatViewHolder_ViewBinding(
      BroadcastChat.BroadcastChatViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is missing or its view has
    // another type.
    target.rvChats = Utils.findRequiredViewAsType(source, R.id.rv_chats, "field 'rvChats'", RecyclerView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'btnLike'", ImageView.class);
    target.btnSendMessage = Utils.findRequiredViewAsType(source, R.id.btn_send_message, "field 'btnSendMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    BroadcastChat.BroadcastChatViewHolder target = this.target;
    // unbind may run once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChats = null;
    target.etMessage = null;
    target.btnLike = null;
    target.btnSendMessage = null;
  }
}
