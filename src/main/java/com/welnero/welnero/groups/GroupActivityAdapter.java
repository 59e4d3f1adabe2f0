/*
 * Shows group activity items (accepted requests, join requests, questions, answers and likes) in a
 * RecyclerView. Each bind starts a chain of one-shot Firebase reads in the view holder: the group,
 * then the group post if the item names one, then that post's author, then the acting user. Each
 * step stores what it found on the GroupActivity and calls the next step even when the snapshot is
 * empty. Only the last read calls setup, which builds linked text, the image and the action
 * buttons, and it drops the result if the holder has since been bound to another item. Request
 * rows get accept and reject buttons that write to the database directly.
 */
package com.welnero.welnero.groups;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.jaychang.st.SimpleText;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.UserProfileActivity;
import com.welnero.welnero.custom.UserIcon;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.Group;
import com.welnero.welnero.models.GroupActivity;
import com.welnero.welnero.models.GroupPost;
import com.welnero.welnero.models.feeds.PostUser;

import java.util.Date;
import java.util.List;

public class GroupActivityAdapter extends RecyclerView.Adapter<GroupActivityAdapter.GroupActivityViewHolder> {
    /**
     * Null until setActivities is called; getItemCount then reports 0.
     */
    private List<GroupActivity> activities;

    @NonNull
    @Override
    public GroupActivityViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new GroupActivityViewHolder(viewGroup.getContext(), inflater.inflate(GroupActivityViewHolder.LAYOUT_RES, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final GroupActivityViewHolder groupActivityViewHolder, int i) {
        // The row's views are changed only by setup, so they keep their previous contents until
        // this item's read chain finishes.
        groupActivityViewHolder.fetchGroup(activities.get(i));
    }

    @Override
    public int getItemCount() {
        return activities == null ? 0 : activities.size();
    }

    /**
     * Keeps the caller's list as given and redraws every row.
     */
    void setActivities(List<GroupActivity> activities) {
        this.activities = activities;
        notifyDataSetChanged();
    }

    static class GroupActivityViewHolder extends RecyclerView.ViewHolder {
        final static int LAYOUT_RES = R.layout.row_group_activity;
        /**
         * Static, so every holder shares one auth instance; it is used to tell whether the
         * signed-in user wrote the post.
         */
        private static final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
        /**
         * Fallback display name when a username is null or empty.
         */
        private final String SOMEONE = "Someone";
        @BindView(R.id.user_image)
        UserIcon userImage;
        @BindView(R.id.group_image)
        ImageView groupImage;
        @BindView(R.id.activity_text)
        TextView activityText;
        @BindView(R.id.activity_time)
        TextView activityTime;
        @BindView(R.id.option_first)
        TextView optionFirst;
        @BindView(R.id.option_first_holder)
        CardView optionFirstHolder;
        @BindView(R.id.option_second)
        TextView optionSecond;
        @BindView(R.id.option_second_holder)
        CardView optionSecondHolder;

        private Context context;
        /**
         * The item most recently passed to fetchGroup; setup compares against it to discard late
         * results.
         */
        private GroupActivity boundActivity;

        GroupActivityViewHolder(Context context, @NonNull View itemView) {
            super(itemView);
            this.context = context;
            // Binding after super fills the @BindView fields from this row's view.
            ButterKnife.bind(this, itemView);
        }

        // Loads group, post, post author and acting user in turn, then renders the row.
        void fetchGroup(final GroupActivity activity) {
            // Recorded before any read starts, so callbacks that arrive after the holder is
            // rebound can be recognised.
            boundActivity = activity;
            FirebaseManager.getInstance().getDatabaseFor(FireKey.Groups)
                    .child(activity.getGroupId())
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            // An empty snapshot leaves the group null; the chain still continues
                            // so the row is still rendered.
                            if (dataSnapshot.getValue() != null) {
                                activity.setGroup(new Group(dataSnapshot));
                            }
                            fetchGroupPost(activity);
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {

                        }
                    });
        }

        void fetchGroupPost(final GroupActivity activity) {
            // Items without a post id skip the post and author reads and go straight to the acting
            // user.
            if (activity.getPostId() == null) {
                fetchUser(activity);
                return;
            }
            FirebaseManager.getInstance().getDatabaseFor(FireKey.groupPosts)
                    .child(activity.getPostId())
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            if (dataSnapshot.getValue() != null) {
                                activity.setGroupPost(new GroupPost(dataSnapshot));
                            }
                            fetchPostUser(activity);
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {

                        }
                    });
        }

        void fetchPostUser(final GroupActivity activity) {
            // Null when the post read found nothing, so there is no author id to look up.
            if (activity.getGroupPost() == null) {
                fetchUser(activity);
                return;
            }
            FirebaseManager.getInstance().getDatabaseFor(FireKey.users)
                    .child(activity.getGroupPost().getUserId())
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            if (dataSnapshot.getValue() != null) {
                                activity.setPostUser(new PostUser(dataSnapshot));
                            }
                            fetchUser(activity);
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {

                        }
                    });
        }

        /**
         * Last read on every path, always for the acting user's id from the activity.
         */
        void fetchUser(final GroupActivity activity) {
            FirebaseManager.getInstance().getDatabaseFor(FireKey.users)
                    .child(activity.getUserId())
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            if (dataSnapshot.getValue() != null) {
                                activity.setUser(new PostUser(dataSnapshot));
                            }
                            // The only call to setup, so rendering waits for all earlier reads.
                            setup(activity);
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {

                        }
                    });
        }

        void setup(GroupActivity activity) {
            // Reference comparison. Example: a holder is bound to item A, then recycled for item B
            // before A's reads finish; A's callback reaches here with A != boundActivity and
            // returns, so B's row is not overwritten with A's data.
            if (activity != boundActivity) {
                return;
            }
            activityTime.setText(activity.getTime());
            // Holders are recycled, so both buttons are hidden each time and only the accepted and
            // request cases show them again.
            optionFirstHolder.setVisibility(View.GONE);
            optionSecondHolder.setVisibility(View.GONE);
            // A type not listed here only updates the time and hides the buttons; text and images
            // stay as they were.
            switch (activity.getType()) {
                case "accepted":
                    setupAccepts(activity);
                    renderGroupImage(activity.getGroup());
                    break;
                case "request":
                    setupRequests(activity);
                    renderUserImage(activity.getUser(), false);
                    break;
                case "question":
                    setupQuestions(activity);
                    // Questions hide the icon by the post author's flag, answers by the
                    // commenter's flag, because the acting user has that role in each.
                    renderUserImage(activity.getUser(), activity.isPostUserIsAnonymous());
                    break;
                case "answer":
                    setupAnswers(activity);
                    renderUserImage(activity.getUser(), activity.isCommenterIsAnonymous());
                    break;
                case "groupLike":
                    setupGroupLikes(activity);
                    renderUserImage(activity.getUser(), false);
                    break;
            }
        }

        private void renderUserImage(PostUser user, boolean anonymous) {
            groupImage.setVisibility(View.GONE);
            userImage.setVisibility(View.VISIBLE);
            // For an anonymous user the icon is made visible but not reconfigured.
            if (!anonymous) {
                userImage.configUserIcon(user, 1, true, false);
            }
        }

        private void renderGroupImage(Group group) {
            userImage.setVisibility(View.GONE);
            groupImage.setVisibility(View.VISIBLE);
            // Without a group or an image URL the image view is shown but nothing is loaded and no
            // click listener is set.
            if (group != null && group.getImageUrl() != null) {
                groupImage.setOnClickListener(v -> GroupInfoActivity.newInstance(context, group.getKey()));
                RequestOptions placeholder = new RequestOptions().placeholder(R.drawable.ic_tab_groups_selected);
                // The placeholder shows while loading; the image is center-cropped first, then
                // given corners rounded by 16 pixels.
                RequestOptions rounded = placeholder.transform(new CenterCrop(), new RoundedCorners(16));
                Glide.with(context).load(group.getImageUrl()).apply(rounded).into(groupImage);
            }
        }

        /**
         * A missing group is treated like a group without a name.
         */
        private void setupAccepts(GroupActivity activity) {
            optionFirstHolder.setVisibility(View.VISIBLE);
            optionFirst.setText(context.getString(R.string.see_group_activities));
            // Uses the group id stored on the activity, so the button works even when the group
            // read found nothing.
            optionFirstHolder.setOnClickListener(v -> GroupInfoActivity.newInstance(context, activity.getGroupId()));

            String groupName = activity.getGroup() == null ? null : activity.getGroup().getGroupName();
            if (groupName == null || groupName.isEmpty()) {
                activityText.setText(context.getString(R.string.group_activity_accepted));
            } else {
                SimpleText text = SimpleText.from(context.getString(R.string.group_activity_accepted_group, groupName))
                        .first(groupName).bold()
                        .onClick(activityText, (clickedText, range, tag) -> GroupInfoActivity.newInstance(context, activity.getGroupId()));
                activityText.setText(text);
            }
        }


        private void setupAnswers(GroupActivity activity) {
            if (activity.getGroupPost() == null) {
                return;
            }
            // Decides whether the text says "your" or names the post author.
            boolean postUserIsMe = activity.getGroupPost().getUserId().equals(mAuth.getUid());
            String groupName = activity.getGroup() == null ? null : activity.getGroup().getGroupName();
            // For a non-anonymous commenter this reads the user fetched by fetchUser.
            String commenter = activity.isCommenterIsAnonymous() ? context.getString(R.string.as_anonymous) : activity.getUser().getUsername();
            String postUser = activity.isPostUserIsAnonymous() ? context.getString(R.string.as_anonymous) : activity.getPostUser().getUsername();
            postUser = postUser == null || postUser.isEmpty() ? SOMEONE : postUser;
            // Example: author "Sam" gives "Sam's"; the signed-in user's own post gives "your".
            String postUserName = postUserIsMe ? "your" : postUser + "'s";
            SimpleText text;
            if (groupName == null || groupName.isEmpty()) {
                text = SimpleText.from(context.getString(R.string.group_activity_answer, commenter, postUserName));
            } else {
                text = SimpleText.from(context.getString(R.string.group_activity_answer_group, commenter, postUserName, groupName));
            }
            // The first occurrence of the word "question" in the formatted string links to the
            // post.
            text = text.first("question").bold()
                    .onClick(activityText, (clickedText, range, tag) -> GroupPostActivity.newInstance(context, activity.getPostId()));
            // The group name is matched by its last occurrence so that an earlier match elsewhere
            // in the sentence is not picked.
            if (groupName != null && !groupName.isEmpty()) {
                text = text.last(groupName).bold()
                        .onClick(activityText, (clickedText, range, tag) -> GroupInfoActivity.newInstance(context, activity.getGroupId()));
            }
            // The commenter's name is linked to their profile only when they are not anonymous.
            if (!activity.isCommenterIsAnonymous()) {
                text = text.first(commenter).bold()
                        .onClick(activityText, (clickedText, range, tag) -> UserProfileActivity.newInstance(context, activity.getUserId()));
            }
            // The matched text includes the "'s" suffix, such as "Sam's", and links to the
            // author's profile; the signed-in user's own post and anonymous authors get no link.
            if (!postUserIsMe && !activity.isPostUserIsAnonymous()) {
                text = text.first(postUserName).bold()
                        .onClick(activityText, (clickedText, range, tag) -> UserProfileActivity.newInstance(context, activity.getGroupPost().getUserId()));
            }
            activityText.setText(text);
        }

        /**
         * Builds the same sentence shape as setupAnswers from the like strings; unlike
         * setupAnswers it links the liker's name by its last occurrence and does so before the
         * other links.
         */
        private void setupGroupLikes(GroupActivity activity) {
            if (activity.getGroupPost() == null) {
                return;
            }
            boolean postUserIsMe = activity.getGroupPost().getUserId().equals(mAuth.getUid());
            String groupName = activity.getGroup() == null ? null : activity.getGroup().getGroupName();
            String commenter = activity.isCommenterIsAnonymous() ? context.getString(R.string.as_anonymous) : activity.getUser().getUsername();
            String postUser = activity.isPostUserIsAnonymous() ? context.getString(R.string.as_anonymous) : activity.getPostUser().getUsername();
            postUser = postUser == null || postUser.isEmpty() ? SOMEONE : postUser;
            String postUserName = postUserIsMe ? "your" : postUser + "'s";
            SimpleText text;
            if (groupName == null || groupName.isEmpty()) {
                text = SimpleText.from(context.getString(R.string.group_activity_like, commenter, postUserName));
            } else {
                text = SimpleText.from(context.getString(R.string.group_activity_like_group, commenter, postUserName, groupName));
            }
            // The liker's name is linked only when the liker is not anonymous.
            if (!activity.isCommenterIsAnonymous()) {
                text = text.last(commenter).bold()
                        .onClick(activityText, (clickedText, range, tag) -> UserProfileActivity.newInstance(context, activity.getUserId()));
            }
            text = text.first("question").bold()
                    .onClick(activityText, (clickedText, range, tag) -> GroupPostActivity.newInstance(context, activity.getPostId()));
            if (groupName != null && !groupName.isEmpty()) {
                text = text.last(groupName).bold()
                        .onClick(activityText, (clickedText, range, tag) -> GroupInfoActivity.newInstance(context, activity.getGroupId()));
            }
            if (!postUserIsMe && !activity.isPostUserIsAnonymous()) {
                text = text.first(postUserName).bold()
                        .onClick(activityText, (clickedText, range, tag) -> UserProfileActivity.newInstance(context, activity.getGroupPost().getUserId()));
            }
            activityText.setText(text);
        }

        /**
         * For questions the acting user is the asker, so the name comes from getUser but anonymity
         * from the post-author flag.
         */
        private void setupQuestions(GroupActivity activity) {
            String groupName = activity.getGroup() == null ? null : activity.getGroup().getGroupName();
            String name = activity.isPostUserIsAnonymous() ? context.getString(R.string.as_anonymous) : activity.getUser().getUsername();
            name = name == null || name.isEmpty() ? SOMEONE : name;
            SimpleText text;
            if (groupName == null || groupName.isEmpty()) {
                text = SimpleText.from(context.getString(R.string.group_activity_question, name));
            } else {
                text = SimpleText.from(context.getString(R.string.group_activity_question_group, name, groupName));
            }
            // Links the word "question" to the post, then the group name and the asker's name if
            // they are shown.
            text = text.first("question").bold()
                    .onClick(activityText, (clickedText, range, tag) -> GroupPostActivity.newInstance(context, activity.getPostId()));
            if (groupName != null && !groupName.isEmpty()) {
                text = text.last(groupName).bold()
                        .onClick(activityText, (clickedText, range, tag) -> GroupInfoActivity.newInstance(context, activity.getGroupId()));
            }
            if (!activity.isPostUserIsAnonymous()) {
                text = text.first(name).bold()
                        .onClick(activityText, (clickedText, range, tag) -> UserProfileActivity.newInstance(context, activity.getUserId()));
            }
            activityText.setText(text);
        }

        /**
         * The buttons are wired before the null check, so accept and reject still work when the
         * text cannot be built.
         */
        private void setupRequests(GroupActivity activity) {
            optionFirstHolder.setVisibility(View.VISIBLE);
            optionSecondHolder.setVisibility(View.VISIBLE);
            optionFirst.setText(context.getString(R.string.accept));
            optionSecond.setText(context.getString(R.string.reject));
            optionFirstHolder.setOnClickListener(v -> acceptRequest(activity.getGroupId(), activity.getUserId()));
            optionSecondHolder.setOnClickListener(v -> rejectRequest(activity.getGroupId(), activity.getUserId()));

            // With no user or group loaded, the activity text is left unchanged.
            if (activity.getUser() == null || activity.getGroup() == null) {
                return;
            }

            String name = activity.getUser().getUsername();
            String groupName = activity.getGroup().getGroupName();
            name = name == null || name.isEmpty() ? SOMEONE : name;
            SimpleText text;
            if (groupName == null || groupName.isEmpty()) {
                text = SimpleText.from(context.getString(R.string.group_activity_request, name));
            } else {
                text = SimpleText.from(context.getString(R.string.group_activity_request_group, name, groupName));
            }
            // The requester's name is linked by its first occurrence and the group name by its
            // last.
            text = text.first(name).bold()
                    .onClick(activityText, (clickedText, range, tag) -> UserProfileActivity.newInstance(context, activity.getUserId()));
            if (groupName != null && !groupName.isEmpty()) {
                text = text.last(groupName).bold()
                        .onClick(activityText, (clickedText, range, tag) -> GroupInfoActivity.newInstance(context, activity.getGroupId()));
            }
            activityText.setText(text);
        }

        // Removes the pending request and records the join time in seconds.
        private void acceptRequest(String groupId, String userId) {
            // Removing the request first means an accepted user no longer appears as pending.
            rejectRequest(groupId, userId);
            long millis = new Date().getTime();
            // Integer division drops the milliseconds, e.g. 12,999 ms becomes 12 s.
            long seconds = millis / 1000;
            // Membership is stored under the group id, then the user id.
            FirebaseManager.getInstance().getDatabaseFor(FireKey.GroupPostUserIds)
                    .child(groupId)
                    .child(userId)
                    .setValue(seconds);
        }

        private void rejectRequest(String groupId, String userId) {
            // Both buttons call this, so accepting and rejecting delete the same pending-request
            // entry.
            FirebaseManager.getInstance().getDatabaseFor(FireKey.groupUserRequest)
                    .child(groupId)
                    .child(userId)
                    .removeValue();

        }

    }
}
