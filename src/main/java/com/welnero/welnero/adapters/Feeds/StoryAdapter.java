/*
 * Shows story entries in a RecyclerView, reading each entry's user record from the Firebase users
 * node and drawing the row's icon and name from it. In the main list an extra first row stands for
 * the signed-in user, so positions are shifted by one relative to storyList. Rows for the
 * signed-in user show the my_snaps label and the add icon; other rows show the username.
 */
package com.welnero.welnero.adapters.Feeds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.custom.UserIcon;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.feeds.FeedStory;
import com.welnero.welnero.models.feeds.PostUser;

import java.util.List;

public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.StoryViewHolder> {
    private List<FeedStory> storyList;
    /**
     * When true, position 0 is the signed-in user's own row, and getItemCount adds one for it.
     */
    private boolean isMainStoryList = true;
    private FirebaseAuth mAuth;


    public StoryAdapter(List<FeedStory> storyList, boolean isMainStoryList) {
        this.storyList = storyList;
        this.isMainStoryList = isMainStoryList;
        mAuth = FirebaseManager.getInstance().getAuth();
    }

    public void updateAndNotifyDataSetChanged(List<FeedStory> storyList){
        this.storyList = storyList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(StoryViewHolder.LAYOUT_RES, parent, false);
        return new StoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoryViewHolder holder, int position) {
        // Rows are filled by an asynchronous read, so holders are kept out of reuse. A late result
        // then writes into the row it was started for, not into one already showing another story.
        holder.setIsRecyclable(false);
        FeedStory feedStory;
        // Example with three stories in the main list: position 0 builds a FeedStory from the
        // signed-in uid, and position 2 reads storyList.get(1).
        if (isMainStoryList && position == 0)
            feedStory = new FeedStory(mAuth.getUid());
        else if (isMainStoryList)
            feedStory = storyList.get(position - 1);
        else
            feedStory = storyList.get(position);
        // The user record is read once per bind, and the row is drawn from that read.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.users)
                .child(feedStory.getUserId())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        PostUser postUser = new PostUser(dataSnapshot);
                        configUser(holder, feedStory, postUser);
                    }

                    // On a cancelled read, the row is left without its user data.
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    private void configUser(StoryViewHolder holder, FeedStory feedStory, PostUser postUser) {
        boolean show = true;
        // show is false only when the record belongs to the signed-in user; a null signed-in uid
        // keeps it true.
        if (mAuth.getUid() != null && mAuth.getUid().equals(postUser.getUid())) show = false;
        holder.userIcon.configUserIcon(postUser, 2, show, true);
        if (postUser.getUid().equals(mAuth.getUid())) {
            holder.tvUsername.setText(R.string.my_snaps);
            holder.addIcon.setVisibility(View.VISIBLE);
        } else {
            holder.tvUsername.setText(postUser.getUsername());
            // INVISIBLE rather than GONE keeps the add icon's space in the row.
            holder.addIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Three stories give four rows in the main list and three otherwise.
        if (isMainStoryList)
            return storyList.size() + 1;
        else
            return storyList.size();
    }

    static class StoryViewHolder extends RecyclerView.ViewHolder {

        static final int LAYOUT_RES = R.layout.row_story;

        @BindView(R.id.tv_username)
        TextView tvUsername;

        @BindView(R.id.user_icon)
        UserIcon userIcon;

        @BindView(R.id.img_add_icon)
        ImageView addIcon;

        StoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
