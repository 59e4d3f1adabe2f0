/*
 * Lists contacts to invite, one row per contact with its name and an invite button. A tap on the
 * button passes that contact to an OnInvitationListener, which must be set before the first tap.
 * The adapter keeps the caller's list reference, and updateAndNotifyDataSetChanged swaps it and
 * redraws every row.
 */
package com.welnero.welnero.adapters.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnero.welnero.R;
import com.welnero.welnero.models.Contact;

import java.util.List;

public class InvitationAdapter extends RecyclerView.Adapter<InvitationAdapter.InvitationViewHolder> {

    private List<Contact> contactList;
    private OnInvitationListener listener;

    public InvitationAdapter(List<Contact> contactList) {
        this.contactList = contactList;
    }

    public void setListener(OnInvitationListener listener) {
        this.listener = listener;
    }

    @Override
    public InvitationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_invite_friend, parent, false);
        return new InvitationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InvitationViewHolder holder, int position) {

        final Contact contact = contactList.get(position);
        holder.inviteeName.setText(contact.getName());

        // Only the button reacts, not the whole row. The lambda captures the contact bound now and
        // is replaced on every bind, so a recycled row reports its current contact.
        holder.inviteFriend.setOnClickListener(view -> {
            listener.onInviteClick(contact);
        });
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    /**
     * replaces the invitation contact list and refreshes it
     */
    public void updateAndNotifyDataSetChanged(List<Contact> inviteContactList) {
        // Every row is redrawn from the new list on the next layout pass, since no finer change is
        // reported.
        this.contactList = inviteContactList;
        notifyDataSetChanged();
    }

    class InvitationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_invitee_name)
        TextView inviteeName;

        @BindView(R.id.btn_invite_friend)
        Button inviteFriend;

        InvitationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * RecyclerView item click listener
     */
    public interface OnInvitationListener{
        /**
         * Receives the Contact whose invite button was tapped.
         */
        void onInviteClick(Contact contact);
    }

}
