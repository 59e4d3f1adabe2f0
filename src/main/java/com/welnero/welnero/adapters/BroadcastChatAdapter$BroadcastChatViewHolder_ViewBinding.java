/*
 * Finds a broadcast chat row's container and message text view inside the row view and stores them
 * on the view holder. Either lookup throws when its id is missing from the row layout. unbind sets
 * both fields back to null and throws if the bindings were already cleared.
 */
package com.welnero.welnero.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

public class BroadcastChatAdapter$BroadcastChatViewHolder_ViewBinding implements Unbinder {
    private BroadcastChatAdapter.BroadcastChatViewHolder target;

    @UiThread
    public BroadcastChatAdapter$BroadcastChatViewHolder_ViewBinding(BroadcastChatAdapter.BroadcastChatViewHolder target,
                                               View source) {
        this.target = target;

        target.chatContainer = Utils.findRequiredViewAsType(source, R.id.chat_container, "field 'chatContainer'", LinearLayout.class);
        target.tvChatMsg = Utils.findRequiredViewAsType(source, R.id.tv_chat_msg, "field 'tvChatMsg'", TextView.class);
    }

    @Override
    public void unbind() {
        BroadcastChatAdapter.BroadcastChatViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatContainer = null;
        target.tvChatMsg = null;
    }
}
