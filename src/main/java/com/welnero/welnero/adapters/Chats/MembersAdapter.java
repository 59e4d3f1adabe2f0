/*
 * Lists group members by user id, filling each row from that user's live database record and
 * marking the ids found in the admins list. Each bind detaches the listener a recycled holder
 * still carries before attaching one for the new id. The context used for image loading is taken
 * in onCreateViewHolder, which runs before any bind. Taps on a row report the member's id to the
 * MembersClickListener.
 */
package com.welnero.welnero.adapters.Chats;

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
import com.welnero.welnero.models.feeds.PostUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.MembersViewHolder> {

    private List<String> members;
    /**
     * Starts empty so that contains() works with the one-argument constructor, where no member is
     * shown as an admin.
     */
    private List<String> admins = new ArrayList<>();
    private MembersClickListener listener;
    private Context context;

    public MembersAdapter(List<String> members) {
        this.members = members;
    }

    /**
     * Registers a single admin id. setMembers with two lists later replaces the whole admin list.
     */
    public MembersAdapter(List<String> members, String adminsId) {
        this.members = members;
        this.admins.add(adminsId);
    }

    @NonNull
    @Override
    public MembersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored here because the adapter is constructed without a context, and the database
        // callbacks need one for Glide.
        context = parent.getContext();

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_group_member, parent, false);
        return new MembersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MembersViewHolder holder, int position) {
        String userId = members.get(position);

        // Without this step, the listener from the row this holder showed before would keep
        // writing that user's data into it.
        if (holder.userRef != null)
            holder.userRef.removeEventListener(holder.userListener);
        holder.userRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.users)
                .child(userId);
        holder.userListener = holder.userRef
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        PostUser postUser = new PostUser(snapshot);

                        holder.memberStatus.setText(postUser.getBio());
                        holder.memberName.setText(postUser.getUsername());
                        Glide.with(context.getApplicationContext()).load(postUser.getProfileImageUrl())
                                .apply(new RequestOptions().placeholder(R.drawable.ic_post_user).centerCrop())
                                .into(holder.memberImage);

                        // Checked on every update, because a recycled holder may still show the
                        // indicator from another member.
                        if (admins.contains(userId))
                            holder.adminIndicator.setVisibility(View.VISIBLE);
                        else holder.adminIndicator.setVisibility(View.GONE);
                        
                        // Deactivated users get no click handler. Setting null also clears a
                        // handler left over from an earlier bind.
                        if (!postUser.isDeactivated())
                            holder.itemView.setOnClickListener(v -> {
                                // The listener may be unset, so taps are ignored until setListener
                                // is called.
                                if (listener != null) 
                                    listener.onMemberClick(userId);
                            });
                        else holder.itemView.setOnClickListener(null);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public void setListener(MembersClickListener listener) {
        this.listener = listener;
    }

    public void setMembers(List<String> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    /**
     * Replaces the admin list with the caller's list, which later badge checks read directly.
     */
    public void setMembers(List<String> members, List<String> admins) {
        this.admins = admins;
        this.members = members;
        notifyDataSetChanged();
    }

    static class MembersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_member_name)
        TextView memberName;
        @BindView(R.id.tv_member_status)
        TextView memberStatus;
        @BindView(R.id.tv_admin_indicator)
        TextView adminIndicator;
        @BindView(R.id.iv_member_image)
        CircleImageView memberImage;
        /**
         * Kept so that the next bind can remove this listener from this reference.
         */
        DatabaseReference userRef;
        ValueEventListener userListener;

        MembersViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MembersClickListener {
        void onMemberClick(String userId);
    }
}
