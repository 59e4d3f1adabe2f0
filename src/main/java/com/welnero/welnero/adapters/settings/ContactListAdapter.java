/*
 * Lists contacts in a RecyclerView and keeps each visible row live. A bind attaches a persistent
 * Firebase listener to that contact's user record, and the listener fills in the bio, name, name
 * color and profile image on every change. The holder stores the reference and listener it
 * attached, so the next bind or onViewRecycled can detach them, leaving at most one listener
 * active per holder. Blocked contacts get a dark grey name and ignore taps; taps on other rows go
 * to the OnContactListener.
 */
package com.welnero.welnero.adapters.settings;

import android.content.Context;
import android.content.res.ColorStateList;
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

public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ContactListViewHolder> {

    private Context context;
    private List<Contact> contactList;
    private OnContactListener listener;

    public ContactListAdapter(Context context, List<Contact> contactList) {
        this.context = context;
        this.contactList = contactList;
    }

    public void setListener(OnContactListener listener) {
        this.listener = listener;
    }

    @Override
    public ContactListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_contact, parent, false);
        return new ContactListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContactListViewHolder holder, int position) {

        final Contact contact = contactList.get(position);

        // addValueEventListener stays attached until the row is rebound or recycled, so the row is
        // filled again on every later change to this user's record.
        if (holder.userRef != null) {
            // Detaches the listener from the holder's previous contact first; otherwise that
            // contact's later updates would keep overwriting this row.
            holder.userRef.removeEventListener(holder.userListener);
        }
        holder.userRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.users).child(contact.getUser());
        // The holder keeps the listener that addValueEventListener returns, so the exact same
        // object can be removed later.
        holder.userListener = holder.userRef
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // Name, bio and image all appear only after the first reply, so a recycled
                        // row shows its previous contact until then.
                        PostUser user = new PostUser(dataSnapshot);

                        holder.contactStatus.setText(user.getBio());
                        holder.contactName.setText(contact.getName());
                        if (contact.isBlocked()) {
                            holder.contactName.setTextColor(context.getResources().getColor(R.color.dark_grey));
                        } else {
                            // A recycled holder may still carry the grey of a blocked contact, so
                            // unblocked rows restore the colors captured when the holder was
                            // created.
                            holder.contactName.setTextColor(holder.defaultNameColors);
                        }

                        Glide.with(context.getApplicationContext()).load(user.getProfileImageUrl())
                                .apply(new RequestOptions().placeholder(R.drawable.ic_post_user).centerCrop())
                                .into(holder.contactImage);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {}
                });

        // Both branches set the click handler, so a holder recycled from an unblocked contact
        // cannot keep a handler while showing a blocked one.
        if (!contact.isBlocked()) {
            holder.itemView.setOnClickListener(view -> {
                listener.onContactClick(contact);
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public void onViewRecycled(@NonNull ContactListViewHolder holder) {
        super.onViewRecycled(holder);
        // A null userRef means the holder was never bound or was already detached; nulling it here
        // lets the next bind skip the removal.
        if (holder.userRef != null) {
            holder.userRef.removeEventListener(holder.userListener);
            holder.userRef = null;
        }
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    /**
     * replaces the contact list and refreshes it
     */
    public void updateAndNotifyDataSetChanged(List<Contact> contactList) {
        // Listeners are not removed here; each visible row detaches its old listener when it
        // rebinds after the notify call.
        this.contactList = contactList;
        notifyDataSetChanged();
    }

    class ContactListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_contact_name)
        TextView contactName;

        @BindView(R.id.tv_contact_status)
        TextView contactStatus;

        @BindView(R.id.iv_contact_image)
        CircleImageView contactImage;

        /**
         * The Firebase reference and listener this holder currently has attached; both are set
         * together in onBindViewHolder and cleared on recycle.
         */
        DatabaseReference userRef;
        ValueEventListener userListener;
        ColorStateList defaultNameColors;

        ContactListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured once, before any bind has changed the color, so it always holds the
            // layout's original name colors.
            defaultNameColors = contactName.getTextColors();
        }

    }

    /**
     * RecyclerView item click listener
     */
    public interface OnContactListener{
        void onContactClick(Contact contact);
    }
}
