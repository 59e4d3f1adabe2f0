/*
 * Lists contacts in a RecyclerView, each row with a name, an avatar, and chat, video and voice
 * call buttons. Each bind attaches a live Firebase listener to the contact's user node. Whenever
 * it fires, the row shows the contact's name and loads the user's profile image. The holder keeps
 * the reference and listener so that a rebind detaches the old one first. Button taps go to an
 * OnContactListener, which must be set before tapping. Blocked contacts get no handlers.
 */
package com.welnero.welnero.adapters;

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
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.Contact;
import com.welnero.welnero.models.feeds.PostUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactListViewHolder> {

    private Context context;

    private List<Contact> contactList;

    /**
     * Receiver for button taps; the click lambdas call it without a null check.
     */
    private OnContactListener listener;

    public void setListener(OnContactListener listener) {
        this.listener = listener;
    }

    public ContactsAdapter(Context context, List<Contact> contactList) {
        this.context = context;
        this.contactList = contactList;
    }

    @NonNull
    @Override
    public ContactListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_contact_call_log, parent, false);

        return new ContactListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactListViewHolder holder, int position) {
        final Contact contact = contactList.get(position);

        // Tests the listener but removes through userRef; both are assigned together below, so a
        // non-null listener implies a matching reference.
        if (holder.userListener != null) {
            holder.userRef.removeEventListener(holder.userListener);
        }
        // Path is the child of the users node for contact.getUser(); the listener fires on attach
        // and on every later change.
        holder.userRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.users).child(contact.getUser());
        holder.userListener = holder.userRef
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        PostUser user = new PostUser(dataSnapshot);

                        // The name comes from the Contact, yet it is set only inside the callback,
                        // so it appears once the first user snapshot arrives.
                        holder.contactName.setText(contact.getName());

                        Glide.with(context.getApplicationContext())
                                .load(user.getProfileImageUrl())
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.ic_post_user)
                                        .centerCrop())
                                .into(holder.contactImage);

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) { }
                });

        // Handlers capture this contact; a blocked contact's buttons do nothing when tapped.
        if(!contact.isBlocked()) {
            holder.buttonCall.setOnClickListener(view -> listener.onCallClicked(contact));

            holder.buttonChat.setOnClickListener(view -> listener.onChatClicked(contact));

            holder.buttonVideo.setOnClickListener(view -> listener.onVideoClicked(contact));
        } else {
            // recycled holders must not keep the actions of a previous contact
            holder.buttonCall.setOnClickListener(null);
            holder.buttonChat.setOnClickListener(null);
            holder.buttonVideo.setOnClickListener(null);
        }


    }

    @Override
    public int getItemCount() {
        // contactList must be non-null for this to work.
        return contactList.size();
    }

    /**
     * Keeps the passed list itself, not a copy, and redraws every row.
     */
    public void updateAndNotifyDataSetChanged(List<Contact> contactList) {
        this.contactList = contactList;
        notifyDataSetChanged();
    }

    /**
     * Inner class, so each holder holds a reference to its adapter.
     */
    class ContactListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_contact_name)
        TextView contactName;
        @BindView(R.id.iv_contact_image)
        CircleImageView contactImage;
        @BindView(R.id.btn_start_chat)
        CircleImageView buttonChat;
        @BindView(R.id.btn_video_call)
        CircleImageView buttonVideo;
        @BindView(R.id.btn_voice_call)
        CircleImageView buttonCall;
        /**
         * Reference and listener are stored as a pair so the next bind can detach the listener
         * from the right node.
         */
        DatabaseReference userRef;
        ValueEventListener userListener;


        ContactListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the contact of the row whose button was tapped; none of its methods is called for
     * blocked contacts.
     */
    public interface OnContactListener {
        void onChatClicked(Contact contact);

        void onVideoClicked(Contact contact);

        void onCallClicked(Contact contact);

    }

}
