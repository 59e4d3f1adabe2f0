/*
 * Shows a list of activity entries, with each row combining the entry's time with data read live
 * from the Firebase database: the post's first image, the acting user's icon and name, and
 * optionally a receiver's name. onBindViewHolder attaches value listeners for these records and
 * keeps each reference and listener on the holder, so the next bind of a recycled holder can
 * detach them first. Once the user has loaded, and the receiver too if there is one,
 * setActivityText builds the row's sentence and makes the names tappable. Taps go to the
 * OnActivityListener given through setListener.
 */
package com.welnero.welnero.adapters.Alerts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.jaychang.st.SimpleText;
import com.welnero.welnero.R;
import com.welnero.welnero.custom.UserIcon;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.Activity;
import com.welnero.welnero.models.feeds.Post;
import com.welnero.welnero.models.feeds.PostUser;

import java.util.List;

public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ActivityViewHolder> {

    /**
     * Receives taps on names and on the post image. It is called without a null check, so it must
     * be set before rows can be tapped.
     */
    private OnActivityListener listener;
    private Context context;
    private List<Activity> activityList;

    public ActivityAdapter(Context context, List<Activity> activityList) {
        this.context = context;
        this.activityList = activityList;
    }

    public void setListener(OnActivityListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps in a new list reference and redraws every row. The adapter reads this list directly,
     * so later changes to it show only after another notify.
     */
    public void updateAndNotifyDataSetChanged(List<Activity> activityList) {
        this.activityList = activityList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ActivityAdapter.ActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(ActivityViewHolder.LAYOUT_RES, parent, false);
        return new ActivityAdapter.ActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityAdapter.ActivityViewHolder holder, int position) {
        Activity activity = activityList.get(position);

        // A recycled holder still carries listeners from the row it showed before. Removing them
        // stops their callbacks from writing an older entry's data into this row.
        if (holder.postRef != null)
            holder.postRef.removeEventListener(holder.postListener);
        if (holder.userRef != null)
            holder.userRef.removeEventListener(holder.userListener);
        if (holder.receiverRef != null)
            holder.receiverRef.removeEventListener(holder.receiverListener);

        // Entries without a post hide the image and attach no post listener. postRef is left
        // pointing at the earlier reference, whose listener is already detached.
        if (activity.getPostId() == null) {
            holder.imgPost.setVisibility(View.GONE);
        } else {
            holder.imgPost.setVisibility(View.VISIBLE);
            holder.postRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.posts)
                    .child(activity.getPostId());
            holder.postListener = holder.postRef
                    .addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            Post post = new Post(snapshot);
                            // Only the first media's image is shown. A post with no media shows
                            // the placeholder.
                            if (post.getMedias().size() > 0)
                                Glide.with(context.getApplicationContext()).load(post.getMedias().get(0).getImageUrl())
                                        .apply(new RequestOptions().placeholder(R.drawable.ic_ph_image).centerCrop())
                                        .into(holder.imgPost);
                            else {
                                // Cancels any earlier Glide load into this view before the
                                // placeholder is set, so an image still in flight cannot replace
                                // it.
                                Glide.with(context.getApplicationContext()).clear(holder.imgPost);
                                holder.imgPost.setImageResource(R.drawable.ic_ph_image);
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {

                        }
                    });
        }

        // The entry's time is read as a long and turned into relative text by the shared Helper.
        long time = activity.getTime().getTime();
        holder.tvTimeAgo.setText(Helper.getInstance().getTimeAgo(time));

        // This listener fires again whenever the user record changes, and each firing redraws the
        // icon and rebuilds the sentence.
        holder.userRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.users)
                .child(activity.getUserId());
        holder.userListener = holder.userRef
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        PostUser postUser = new PostUser(snapshot);
                        holder.userIcon.configUserIcon(postUser, 1, false, false);
                        // Each user update starts a fresh receiver subscription, so the previous
                        // one is detached first to keep listeners from stacking on the same
                        // record.
                        if (holder.receiverRef != null)
                            holder.receiverRef.removeEventListener(holder.receiverListener);
                        // With a receiver, the sentence waits for the receiver record to load.
                        // Without one, it is built at once with a null receiver.
                        if (activity.getReceiverId() != null) {
                            holder.receiverRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.users)
                                    .child(activity.getReceiverId());
                            holder.receiverListener = holder.receiverRef
                                    .addValueEventListener(new ValueEventListener() {

                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                                            PostUser receiverUser = new PostUser(snapshot);
                                            setActivityText(holder, postUser, receiverUser, activity);
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError error) {
                                        }
                                    });
                        } else
                            setActivityText(holder, postUser, null, activity);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });


        // Set on every bind so the lambda captures this row's entry rather than the one the holder
        // showed before.
        holder.imgPost.setOnClickListener(v -> listener.onPostImgClicked(activity));
    }

    /**
     * Builds the sentence from the entry type. For example, type "like" with user "user1" and no
     * receiver gives "user1 liked your post", and with receiver "user2" it gives "user1 liked
     * user2's post". A missing username falls back to "Someone".
     */
    private void setActivityText(ActivityViewHolder holder, PostUser postUser, PostUser receiverUser, Activity activity) {
        SimpleText simpleText;
        String activityText;
        String user = "Someone";
        String receiver = "Someone";

        if (postUser != null && postUser.getUsername() != null)
            user = postUser.getUsername();
        if (receiverUser != null && receiverUser.getUsername() != null)
            receiver = receiverUser.getUsername();

        // An unrecognised type gives an empty sentence, which falls through to the entry's own
        // stored text below.
        switch (activity.getType()) {
            case "like":
                activityText = user + " liked " + (receiverUser != null ? receiver + "'s" : "your") + " post";
                break;
            case "comment":
                activityText = user + " commented on " + (receiverUser != null ? receiver + "'s" : "your") + " post";
                break;
            case "follow":
                activityText = user + " started following " + (receiverUser == null ? "you" : receiver);
                break;
            case "post":
                activityText = user + " added a new post";
                break;
            case "live":
                activityText = user + " started a live broadcast";
                break;
            case "story":
                activityText = user + " added to their story";
                break;
            default:
                activityText = "";
        }

        if (!activityText.isEmpty()) {
            simpleText = SimpleText.from(activityText);

            // first() styles only the first occurrence of the name. Here that makes the acting
            // user's name, which opens the sentence, bold and black, and routes taps on it to
            // onUserClicked.
            if (postUser != null)
                simpleText = SimpleText.from(simpleText)
                        .first(user).bold().textColor(android.R.color.black)
                        .onClick(holder.tvAlertMsg, (text, range, attributes)
                                -> listener.onUserClicked(activity));

            // The receiver's name is likewise made bold and black, and taps on it are routed to
            // onReceiverClicked.
            if (receiverUser != null)
                simpleText = SimpleText.from(simpleText)
                        .first(receiver).bold().textColor(android.R.color.black)
                        .onClick(holder.tvAlertMsg, (text, range, attributes)
                                -> listener.onReceiverClicked(activity));

            holder.tvAlertMsg.setText(simpleText);
        } else holder.tvAlertMsg.setText(activity.getText());
    }

    @Override
    public int getItemCount() {
        return activityList.size();
    }

    static class ActivityViewHolder extends RecyclerView.ViewHolder {
        /**
         * The one layout inflated for every row, since the adapter has a single view type.
         */
        static final int LAYOUT_RES = R.layout.row_activity;

        @BindView(R.id.user_icon)
        UserIcon userIcon;
        @BindView(R.id.tv_alert_msg)
        TextView tvAlertMsg;
        @BindView(R.id.tv_time_ago)
        TextView tvTimeAgo;

        @BindView(R.id.img_post)
        ImageView imgPost;

        /**
         * Each reference is kept together with its listener because removeEventListener needs
         * both. They stay null until the first bind that sets them.
         */
        DatabaseReference postRef;
        ValueEventListener postListener;
        DatabaseReference userRef;
        ValueEventListener userListener;
        DatabaseReference receiverRef;
        ValueEventListener receiverListener;

        ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for taps on the acting user's name, the post image and the receiver's name, each
     * given the tapped entry.
     */
    public interface OnActivityListener {
        void onUserClicked(Activity activity);

        void onPostImgClicked(Activity activity);

        void onReceiverClicked(Activity activity);
    }
}
