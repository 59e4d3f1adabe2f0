/*
 * Lists blocked contacts in a RecyclerView. Each bind starts a one-time read of the contact's
 * record under the Firebase users node, then fills in the name and profile image once the reply
 * comes in. The holder's boundUser records which user it currently shows, so a reply that belongs
 * to an earlier bind is dropped. onCancelled does nothing, so a failed read leaves the row showing
 * whatever it had before. Row taps go to the OnContactListener, which must be set before the first
 * tap.
 */
package com.welnero.welnero.adapters.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.Contact;
import com.welnero.welnero.models.feeds.PostUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BlockedContactAdapter extends RecyclerView.Adapter<BlockedContactAdapter.BlockedContactViewHolder> {
    
    private Context context;
    private List<Contact> blockedContactList;
    private OnContactListener listener;

    public BlockedContactAdapter(Context context, List<Contact> blockedContactList) {
        this.context = context;
        this.blockedContactList = blockedContactList;
    }

    public void setListener(OnContactListener listener) {
        this.listener = listener;
    }

    @Override
    public BlockedContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_block_contact, parent, false);
        return new BlockedContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BlockedContactViewHolder holder, int position) {

        final Contact contact = blockedContactList.get(position);
        // Set before the read starts, so if this holder is rebound before the reply arrives, the
        // new value makes the earlier callback stop early.
        holder.boundUser = contact.getUser();

        // The user's record is read once per bind; the callback does not run again on later changes.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.users).child(contact.getUser())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // Example: the holder is bound to user A, then recycled for user B before
                        // A's reply arrives; "A" does not equal "B", so A's data never reaches B's
                        // row.
                        if (!contact.getUser().equals(holder.boundUser)) {
                            return;
                        }
                        // Only the profile image URL is read from the snapshot.
                        PostUser user = new PostUser(dataSnapshot);

                        // The name comes from the local Contact, not from the snapshot, but it is
                        // still set only after the reply, so a slow read leaves the previous name
                        // showing until then.
                        holder.contactName.setText(contact.getName());
                        Glide.with(context.getApplicationContext()).load(user.getProfileImageUrl())
                                .apply(new RequestOptions().placeholder(R.drawable.ic_post_user).centerCrop())
                                .into(holder.contactImage);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {}
                });

        // The lambda captures this bind's contact and replaces the previous handler, so a recycled
        // row reports the right contact.
        holder.itemView.setOnClickListener(view -> {
            listener.onContactClick(contact);
        });

    }

    @Override
    public int getItemCount() {
        return blockedContactList.size();
    }

    /**
     * replaces the blocked contact list and refreshes it
     */
    public void updateAndNotifyDataSetChanged(List<Contact> blockedContactList) {
        // Rows are redrawn from the new list, and each rebind starts a fresh read per visible
        // contact.
        this.blockedContactList = blockedContactList;
        notifyDataSetChanged();
    }

    class BlockedContactViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_contact_name)
        TextView contactName;

        @BindView(R.id.iv_contact_image)
        CircleImageView contactImage;

        /**
         * The user id this holder was last bound to; compared in the read callback to discard
         * stale replies.
         */
        String boundUser;

        BlockedContactViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * RecyclerView item click listener
     */
    public interface OnContactListener{
        void onContactClick(Contact contact);
    }
}
