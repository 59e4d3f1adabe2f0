/*
 * RecyclerView adapter for the group members screen. Each row pairs a PostUser with that user's
 * join time from the members map and shows a caption, username, image and follow button. The
 * button's look follows a live listener on the current user's following entry for that member, and
 * a tap flips that entry. Because holders are reused, every bind detaches the previous listener
 * before attaching a new one, and recycling detaches it as well. setGroup has to be called before
 * rows bind, since the caption reads the group's admins.
 */
package com.welnero.welnero.groups;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.ContactDetailsActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.Group;
import com.welnero.welnero.models.feeds.PostUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupMembersAdapter extends
        RecyclerView.Adapter<GroupMembersAdapter.MembersViewHolder> {
    private static final FirebaseAuth mAuth = FirebaseManager.getInstance()
            .getAuth();
    /**
     * Captured from the parent when a holder is created, then used for Glide, resources and
     * launching screens.
     */
    private Context context;
    /**
     * Supplies the row count; replaced as a whole by setUsers.
     */
    private List<PostUser> users = new ArrayList<>();
    /**
     * Member id to join time; a user with no entry here gets no Joined text.
     */
    private HashMap<String, Long> members = new HashMap<>();
    private Group group;

    @NonNull
    @Override
    public MembersViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
            int viewType) {
        context = parent.getContext();
        return new MembersViewHolder(LayoutInflater.from(context)
                .inflate(MembersViewHolder.LAYOUT_RES, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MembersViewHolder membersViewHolder,
            int i) {
        PostUser user = users.get(i);
        // Null when this user has no entry in the join-time map.
        Long joined = members.get(user.getUid());
        // Runs first so the old listener left on a reused holder is dropped before this row's own
        // is attached.
        configureFollowing(membersViewHolder, user);

        // Caption
        String caption = joined == null ? null : String.format("Joined %s",
                Helper.getInstance().getTimeAgo(joined * 1000));
        // The join time is multiplied by 1000 before getTimeAgo, so a stored 120 becomes 120000.
        // Admins get an Admin. prefix: an admin with a join time shows Admin. Joined followed by
        // the elapsed time, an admin without one shows just Admin., and a non-admin without one
        // gets a null caption.
        if (group.getAdmins() != null && group.getAdmins().contains(user
                .getUid()))
            caption = caption == null ? "Admin." : "Admin. " + caption;
        membersViewHolder.memberCaption.setText(caption);

        // Username
        membersViewHolder.memberUsername.setText(user.getUsername());

        // Image:
        Glide.with(context).load(user.getProfileImageUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_post_user)
                        .centerCrop())
                .into(membersViewHolder.memberImage);

        // A tap only writes the database; the live listener from configureFollowing then restyles
        // the button.
        membersViewHolder.actionFollow.setOnClickListener(view -> handleFollow
                (user));
        // Image, caption and username all open the same contact details screen for this member.
        membersViewHolder.memberImage.setOnClickListener(view ->
                ContactDetailsActivity.newInstance(context, user.getUid()));
        membersViewHolder.memberCaption.setOnClickListener(view ->
                ContactDetailsActivity.newInstance(context, user.getUid()));
        membersViewHolder.memberUsername.setOnClickListener(view ->
                ContactDetailsActivity.newInstance(context, user.getUid()));
    }

    /**
     * Drops any earlier listener, then keeps watching following, current user, member for changes.
     * It stores the reference and listener on the holder so stopFollowing can remove them later. A
     * null value means not following: white Follow text on the selected background. Any value
     * means following: Unfollow on the unselected background in the default button colour.
     */
    private void configureFollowing(MembersViewHolder holder, PostUser user) {
        stopFollowing(holder);
        // With no signed-in user no listener is attached.
        if (mAuth.getUid() == null) return;

        holder.followRef = FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.following)
                .child(mAuth.getUid())
                .child(user.getUid());
        holder.followListener = holder.followRef
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // The signed-in user's own row hides the button whatever the stored value.
                        if (user.getUid().equals(mAuth.getUid())) {
                            holder.actionFollow.setVisibility(View.GONE);
                        } else if (dataSnapshot.getValue() == null) {
                            holder.actionFollow.setTextColor(Color.WHITE);
                            holder.actionFollow.setVisibility(View.VISIBLE);
                            holder.actionFollow.setText(R.string.btn_follow);
                            holder.actionFollow.setBackgroundResource(R.drawable
                                    .bg_btn_segment_selected);
                        } else {
                            holder.actionFollow.setVisibility(View.VISIBLE);
                            holder.actionFollow.setText(R.string.btn_un_follow);
                            holder.actionFollow.setBackgroundResource(R.drawable
                                    .bg_btn_segment_unselected);
                            holder.actionFollow.setTextColor(ResourcesCompat
                                    .getColor(context.getResources(),
                                            R.color.colorButtonDefault,
                                            null));
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    /**
     * Reads the following entry once and inverts it: when absent, true is written; when present,
     * it is removed.
     */
    private void handleFollow(PostUser user) {
        if (mAuth.getUid() == null) return;

        DatabaseReference dbRef = FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.following)
                .child(mAuth.getUid())
                .child(user.getUid());

        dbRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() == null) {
                    dbRef.setValue(true);
                } else {
                    dbRef.removeValue();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * A recycled holder stops listening so the old member's follow state no longer restyles a view
     * that will show someone else.
     */
    @Override
    public void onViewRecycled(@NonNull MembersViewHolder holder) {
        super.onViewRecycled(holder);
        stopFollowing(holder);
    }

    /**
     * Works on a holder that never had a listener because both fields are null-checked; clearing
     * them makes a repeated call do nothing.
     */
    private static void stopFollowing(MembersViewHolder holder) {
        if (holder.followRef != null && holder.followListener != null)
            holder.followRef.removeEventListener(holder.followListener);
        holder.followRef = null;
        holder.followListener = null;
    }

    /**
     * Each setter replaces its reference and redraws every row.
     */
    void setGroup(Group group) {
        this.group = group;
        notifyDataSetChanged();
    }

    /**
     * This sets the users shown in the adapter
     *
     * @param members The list of group users
     */
    void setUsers(List<PostUser> members) {
        // Stored by reference, so this is the same list object the activity fills.
        this.users = members;
        notifyDataSetChanged();
    }

    /**
     * This sets the join times of the group members, keyed by user id
     *
     * @param members       The group members
     */
    void setMembers(HashMap<String, Long> members) {
        // Replaces the join-time map that captions are built from.
        this.members = members;
        notifyDataSetChanged();
    }

    static class MembersViewHolder extends RecyclerView.ViewHolder {
        /**
         * Rows reuse the like-list row layout, whose ids the annotations below look up.
         */
        static final int LAYOUT_RES = R.layout.row_like;

        @BindView(R.id.img_user)
        CircleImageView memberImage;

        @BindView(R.id.tv_username)
        TextView memberUsername;

        @BindView(R.id.tv_caption)
        TextView memberCaption;

        @BindView(R.id.btn_follow_unfollow)
        TextView actionFollow;

        /**
         * The live reference and listener for this holder's follow state, kept so stopFollowing
         * can detach them when the holder is rebound or recycled.
         */
        DatabaseReference followRef;
        ValueEventListener followListener;

        MembersViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
