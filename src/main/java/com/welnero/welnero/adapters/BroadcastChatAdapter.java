/*
 * Shows live broadcast chat messages in a RecyclerView, each row showing the sender's username
 * followed by the message text. Every row is inflated from one layout. On bind, the adapter reads
 * the sender's user record from the database, and only then configChat styles and fills the row.
 * The holder remembers the message it last bound, so a late result for an earlier message is
 * dropped.
 */
package com.welnero.welnero.adapters;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.jaychang.st.SimpleText;
import com.welnero.welnero.R;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.LiveChat;
import com.welnero.welnero.models.feeds.PostUser;

import java.util.List;

public class BroadcastChatAdapter extends RecyclerView.Adapter<BroadcastChatAdapter.BroadcastChatViewHolder> {

    /**
     * Held by reference, not copied, so changes to the caller's list show only after a notify
     * call.
     */
    private List<LiveChat> chatList;

    public BroadcastChatAdapter(List<LiveChat> chatList) {
        this.chatList = chatList;
    }

    /**
     * Swaps in the new list and redraws every row, which starts a new user lookup for each bound
     * row.
     */
    public void updateAndNotifyDataSetChanged(List<LiveChat> chatList) {
        this.chatList = chatList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BroadcastChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_broadcast_chat, parent, false);
        return new BroadcastChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BroadcastChatViewHolder holder, int position) {
        LiveChat chat = chatList.get(position);
        // Recorded before the lookup starts, so the callbacks can compare by identity against
        // whatever message the holder shows when they arrive.
        holder.boundChat = chat;
        // Text is filled in only after the sender's user record loads; until then the row shows
        // whatever it last held. The record is read once per bind, and a result arriving after
        // the holder was rebound to another message is ignored.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.users).child(chat.getSenderId())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        if (holder.boundChat != chat) return;
                        PostUser user = new PostUser(dataSnapshot);
                        configChat(holder, chat, user);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        // Show the message text without the username.
                        if (holder.boundChat == chat)
                            holder.tvChatMsg.setText(chat.getText());
                    }
                });
    }

    /**
     * Styles the row by message type. SENDER rows align to the end, with the sender background and
     * a blue bold name. RECEIVER rows align to the start, with the receiver background and a bold
     * name. For username user1 and text hi, the row reads "user1 hi" and first() styles the
     * leading user1. Any other type changes nothing.
     */
    private void configChat(BroadcastChatViewHolder holder, LiveChat chat, PostUser user) {

        SimpleText simpleText = null;
        if (chat.getType() == LiveChat.Type.SENDER) {
            simpleText = SimpleText.from(user.getUsername() + " " + chat.getText()).first(user.getUsername()).textColor(R.color.blue).bold();
            holder.tvChatMsg.setBackgroundResource(R.drawable.bg_broadcast_chat_sender);
            holder.chatContainer.setGravity(Gravity.END);
        } else if (chat.getType() == LiveChat.Type.RECEIVER) {
            simpleText = SimpleText.from(user.getUsername() + " " + chat.getText()).first(user.getUsername()).bold();
            holder.chatContainer.setGravity(Gravity.START);
            holder.tvChatMsg.setBackgroundResource(R.drawable.bg_broadcast_chat_receiver);
        }

        if (simpleText != null)
            holder.tvChatMsg.setText(simpleText);
    }

    @Override
    public int getItemCount() {
        return chatList.size();
    }


    static class BroadcastChatViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chat_container)
        LinearLayout chatContainer;
        @BindView(R.id.tv_chat_msg)
        TextView tvChatMsg;
        /**
         * Set in onBindViewHolder and read only by the lookup callbacks to detect that the holder
         * was rebound.
         */
        LiveChat boundChat;

        BroadcastChatViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
