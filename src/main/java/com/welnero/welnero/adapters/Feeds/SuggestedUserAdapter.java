/*
 * Shows a list of suggested users, given only their keys, with a follow or unfollow button on each
 * row. onBindViewHolder tags the row with the key and asks Helper for the user. When the user
 * arrives, the row is filled only if its tag is still that same key. configUser sets the name and
 * image and wires every click to the listener. It then reads the signed-in user's following node
 * once to decide which of the two buttons is visible. setListener must be called before any row is
 * tapped, because every click handler calls the listener.
 */
package com.welnero.welnero.adapters.Feeds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.feeds.PostUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SuggestedUserAdapter extends RecyclerView.Adapter<SuggestedUserAdapter.SuggestedUserViewHolder> {

    /**
     * Supplies the signed-in uid; a null uid skips the follow-state lookup.
     */
    private FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
    private Context context;
    /**
     * Keys of the suggested users, in display order; getItemCount and binding read this list
     * directly.
     */
    private List<String> userKeyList;
    private OnSuggestedUserListener listener;

    SuggestedUserAdapter(Context context, List<String> userKeyList){
        this.context = context;
        this.userKeyList = userKeyList;
    }

    public void setListener(OnSuggestedUserListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole list reference and redraws every row, with no per-item change events.
     */
    public void updateAndNotifyDataSetChanged(List<String> userKeyList) {
        this.userKeyList = userKeyList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SuggestedUserAdapter.SuggestedUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(SuggestedUserViewHolder.LAYOUT_RES, parent, false);
        return new SuggestedUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestedUserAdapter.SuggestedUserViewHolder holder, int position) {

        String userKey = userKeyList.get(position);
        // The key doubles as the row tag because holders are recycled, and a profile lookup for
        // one position can finish after the holder has been rebound to another key.
        holder.itemView.setTag(userKey);
        Helper.getInstance().getUser(userKey, user -> {
            // The comparison is by reference, so only the exact key string stored by this bind
            // passes; a late callback for an earlier key returns without touching the row.
            if (holder.itemView.getTag() != userKey) return;
            configUser(holder, user);
        });
    }

    private void configUser(@NonNull SuggestedUserViewHolder holder, PostUser user) {
        holder.tvUsername.setText(user.getUsername());

        Glide.with(context.getApplicationContext())
                .load(user.getProfileImageUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_post_user)
                        .centerCrop())
                .into(holder.imgUser);

        // The handlers are set again on each bind so they capture the current user, replacing the
        // ones from the holder's previous row.
        holder.imgUser.setOnClickListener(view -> listener.onImgClicked(user));
        holder.btnClose.setOnClickListener(view -> listener.onCloseClicked(user));
        // Both buttons send the same callback and then swap visibility locally, so the row shows
        // the new state without reading the database again.
        holder.btnFollow.setOnClickListener(view -> {
            listener.onFollowUnfollowClicked(user);
            this.toggleFollowUnFollow(holder);
        });
        holder.btnUnFollow.setOnClickListener(view -> {
            listener.onFollowUnfollowClicked(user);
            this.toggleFollowUnFollow(holder);
        });
        // Without a signed-in user, button visibility stays as the layout or the previous row left
        // it.
        if(mAuth.getUid() == null) return;
        // The tag is captured now so the one-time read can tell whether the holder was rebound
        // before the data arrived.
        Object rowTag = holder.itemView.getTag();

        // Show follow or unfollow depending on whether the current user already follows this one
        FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.following)
                .child(this.mAuth.getUid())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    // Reads the current user's following node once; later taps flip the
                    // buttons locally.
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (holder.itemView.getTag() != rowTag) return;

                        // The following node is keyed by the uids of followed users, so a child
                        // named with this row's uid means the current user already follows them.
                        if(snapshot.hasChild(user.getUid())) {
                            holder.btnUnFollow.setVisibility(View.VISIBLE);
                            holder.btnFollow.setVisibility(View.GONE);
                        } else {
                            holder.btnUnFollow.setVisibility(View.GONE);
                            holder.btnFollow.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
    }

    /**
     * Picks the swap from the follow button's current visibility alone; for example, a VISIBLE
     * follow button becomes GONE and the unfollow button becomes VISIBLE.
     */
    private void toggleFollowUnFollow(SuggestedUserViewHolder holder) {
        if(holder.btnFollow.getVisibility() == View.VISIBLE) {
            holder.btnFollow.setVisibility(View.GONE);
            holder.btnUnFollow.setVisibility(View.VISIBLE);
        } else {
            holder.btnFollow.setVisibility(View.VISIBLE);
            holder.btnUnFollow.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.userKeyList.size();
    }

    static class SuggestedUserViewHolder extends RecyclerView.ViewHolder {
        /**
         * Layout that onCreateViewHolder inflates for each row.
         */
        static final int LAYOUT_RES = R.layout.row_suggested_user;

        @BindView(R.id.img_user) CircleImageView imgUser;
        @BindView(R.id.tv_username) TextView tvUsername;
        @BindView(R.id.btn_follow) TextView btnFollow;
        @BindView(R.id.btn_un_follow) TextView btnUnFollow;
        @BindView(R.id.btn_close) Button btnClose;

        SuggestedUserViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
