/*
 * Shared helpers that group post list rows call to render and act on a post. They style its text
 * with clickable hashtags and mentions, show like and answer counts, read and toggle the current
 * user's like and star, open a profile by username, and share the post into chat rooms. Likes are
 * stored under GroupLikes keyed by post then user, while stars are stored under
 * favouriteGroupPosts keyed by user then post, so the two paths nest in opposite orders. The setup
 * methods read the stored state once and record it on the GroupPost with setLiked or setStarred.
 * The toggle methods read those flags to choose between writing and removing, so a row needs its
 * setup callback to have run before a toggle can pick the right branch.
 */
package com.welnero.welnero.groups;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.jaychang.st.SimpleText;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.HashTagActivity;
import com.welnero.welnero.activities.UserProfileActivity;
import com.welnero.welnero.chatModules.base.BaseEmptyCallback;
import com.welnero.welnero.chatModules.repository.Repository;
import com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms;
import com.welnero.welnero.fragments.Feeds.ShareBottomFragment;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.GroupPost;
import com.welnero.welnero.models.IntentShare;
import com.welnero.welnero.models.feeds.PostUser;

import java.util.Date;
import java.util.HashMap;

/**
 * Manages functions common to group post lists
 */
class GroupManager {
    /**
     * One auth instance, fetched when the class loads, supplies the current user id for every
     * like, star and message path below.
     */
    private static final FirebaseAuth mAuth = FirebaseManager.getInstance()
            .getAuth();

    static void setupText(Context context, TextView textView, String text) {
        textView.setText(
                SimpleText.from(text)
                        .allStartWith("#")
                        .textColor(R.color.colorButtonDefault)
                        .onClick(textView, (clickedText, range, tag) ->
                                HashTagActivity.newInstance(context,
                                        clickedText.toString().substring(1)))
                        .allStartWith("@")
                        .textColor(R.color.colorButtonDefault)
                        .onClick(textView, (clickedText, range, tag) ->
                                viewUser(context,
                                        clickedText.toString().substring(1))));
    }

    /**
     * A count of exactly one uses the singular string, two or more pass the number into the plural
     * format, and zero or below hides the label with GONE so it takes no layout space.
     */
    static void displayLikes(Context context, GroupPost groupPost,
            TextView tvLikes) {
        if (groupPost.getLikes() == 1) {
            tvLikes.setVisibility(View.VISIBLE);
            tvLikes.setText(context.getString(R.string.one_like));
        } else if (groupPost.getLikes() > 1) {
            tvLikes.setVisibility(View.VISIBLE);
            tvLikes.setText(context.getString(R.string.likes,
                    groupPost.getLikes()));
        } else {
            tvLikes.setVisibility(View.GONE);
        }
    }

    /**
     * Same three-way rule as the likes label, applied to the comment count with the answer
     * strings: 1 gives the singular text, 5 fills the plural format, 0 hides the view.
     */
    static void displayComments(Context context, GroupPost groupPost,
            TextView tvComment) {
        if (groupPost.getComments() == 1) {
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText(context.getString(R.string.one_answer));
        } else if (groupPost.getComments() > 1) {
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText(context.getString(R.string.answers,
                    groupPost.getComments()));
        } else {
            tvComment.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the current user's entry under this post's likes once, asynchronously, so the post's
     * liked flag and icon are only set when the callback runs.
     */
    static void setupLikedStatus(Context context, GroupPost groupPost,
            ImageView likeToggle) {
        FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.GroupLikes)
                .child(groupPost.getKey())
                .child(mAuth.getUid())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // An absent node gives a null value, which has to be ruled out before the
                        // boolean cast; absent and stored false both count as not liked.
                        if (dataSnapshot.getValue() != null &&
                                (boolean) dataSnapshot.getValue()) {
                            groupPost.setLiked(true);
                            likeToggle.setImageDrawable(context
                                    .getDrawable(R.drawable.ic_thumbs_up_filled));
                        } else {
                            groupPost.setLiked(false);
                            likeToggle.setImageDrawable(context
                                    .getDrawable(R.drawable.ic_thumbs_up));
                        }
                    }

                    // A failed read leaves both the flag and the icon as they were.
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    /**
     * Same single read as the like lookup, but against favourites, whose path is keyed by user
     * first and post second.
     */
    static void setupStarredStatus(Context context, GroupPost groupPost,
            ImageView starToggle) {
        FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.favouriteGroupPosts)
                .child(mAuth.getUid())
                .child(groupPost.getKey())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        if (dataSnapshot.getValue() != null &&
                                (boolean) dataSnapshot.getValue()) {
                            groupPost.setStarred(true);
                            starToggle.setImageDrawable(context
                                    .getDrawable(R.drawable.ic_star_filled));
                        } else {
                            groupPost.setStarred(false);
                            starToggle.setImageDrawable(context
                                    .getDrawable(R.drawable.ic_star));
                        }
                    }

                    // A failed read leaves the starred flag and icon unchanged.
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    /**
     * Flips the like using the flag recorded by setupLikedStatus. A liked post has its node
     * removed and its local count lowered by one; otherwise true is written and the count raised,
     * so 4 becomes 5. The likes label is not touched here and shows the new number only after
     * displayLikes runs again.
     */
    static void toggleLike(Context context, GroupPost groupPost,
            ImageView likeToggle) {
        DatabaseReference dbRef = FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.GroupLikes)
                .child(groupPost.getKey())
                .child(mAuth.getUid());

        if (groupPost.isLiked()) {
            dbRef.removeValue();
            groupPost.setLiked(false);
            groupPost.setLikes(groupPost.getLikes() - 1);
            likeToggle.setImageDrawable(context.getDrawable(R.drawable.ic_thumbs_up));
        } else {
            dbRef.setValue(true);
            groupPost.setLiked(true);
            groupPost.setLikes(groupPost.getLikes() + 1);
            likeToggle.setImageDrawable(context.getDrawable(R.drawable.ic_thumbs_up_filled));
        }
    }

    /**
     * Same flip for favourites, driven by isStarred; there is no counter to adjust.
     */
    static void toggleStar(Context context, GroupPost groupPost,
            ImageView starToggle) {
        DatabaseReference dbRef = FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.favouriteGroupPosts)
                .child(mAuth.getUid())
                .child(groupPost.getKey());

        if (groupPost.isStarred()) {
            dbRef.removeValue();
            groupPost.setStarred(false);
            starToggle.setImageDrawable(context.getDrawable(R.drawable.ic_star));
        } else {
            dbRef.setValue(true);
            groupPost.setStarred(true);
            starToggle.setImageDrawable(context.getDrawable(R.drawable.ic_star_filled));
        }
    }

    /**
     * Shows the share sheet and, once targets are picked, sends the post into each one. Targets
     * that already carry a chat room id get the message directly. Targets with only a user id
     * first look up the one-to-one room, and that lookup reports its own outcome by toast.
     */
    static void sendPost(Context context, GroupPost groupPost) {
        ShareBottomFragment shareBottomFragment = ShareBottomFragment.newInstance();

        // Any other kind of context gets no sheet.
        if (context instanceof AppCompatActivity)
            shareBottomFragment.show(((AppCompatActivity) context)
                    .getSupportFragmentManager(), ShareBottomFragment.TAG);

        shareBottomFragment.setOnShareListener(intents -> {
            // Set as soon as any target needs a room lookup; those lookups toast when they finish,
            // so the shared Sent toast below appears only when every target was sent directly, and
            // only once however many there were.
            boolean lookedUp = false;
            for (IntentShare intent : intents) {
                Repository repository = new Repository();

                if (intent.getChatRoomUid() != null) {
                    sendMessage(groupPost, intent.getChatRoomUid());
                } else {
                    // Fetch the one-to-one chat room with this user
                    lookedUp = true;
                    // On success the post goes to the returned room; on an empty result or an
                    // error nothing is sent to this user and the repository's message is shown
                    // instead.
                    repository.isThereOneToOneGroup(intent.getUid(),
                            new BaseEmptyCallback<ChatRooms>() {
                                @Override
                                public void onSuccess(ChatRooms object) {
                                    sendMessage(groupPost, object.getChatRoomId());
                                    Toast.makeText(context, "Sent",
                                            Toast.LENGTH_SHORT)
                                            .show();
                                }

                                @Override
                                public void onEmptyObject(String message) {
                                    Toast.makeText(context, message,
                                            Toast.LENGTH_SHORT)
                                            .show();
                                }

                                @Override
                                public void onError(String error) {
                                    Toast.makeText(context, error,
                                            Toast.LENGTH_SHORT)
                                            .show();
                                }
                            });
                }
            }

            if (!lookedUp)
                Toast.makeText(context, "Sent", Toast.LENGTH_SHORT).show();
        });
    }

    static void viewUser(Context context, String username) {
        FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.users)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            PostUser postUser = new PostUser(snapshot);
                            if (username.toLowerCase().equals(postUser
                                    .getUsername().toLowerCase())) {
                                UserProfileActivity.newInstance(context,
                                        postUser.getUid());
                            }
                        }
                    }

                    // A failed read opens nothing.
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    /**
     * Sends a group post as a message to a chat room
     *
     * @param groupPost   The post to be sent
     * @param chatGroupId The chat group to dispatch the post to
     */
    private static void sendMessage(GroupPost groupPost, String chatGroupId) {
        // The message stores only the post key and its character count, is marked as not a call,
        // and carries fixed text. Time is whole seconds from integer division, so 12,345 ms
        // becomes 12.
        HashMap<String, Object> message = new HashMap<String, Object>() {{
            put(FireKey.Message.groupPost, groupPost.getKey());
            put(FireKey.Message.isCall, false);
            put(FireKey.Message.questionLength, groupPost.getCharCount());
            put(FireKey.Message.sender, mAuth.getUid());
            put(FireKey.Message.text, "Group Message");
            put(FireKey.Message.time, new Date().getTime() / 1000);
        }};

        // No callback is passed, so callers learn nothing of the write's outcome.
        new Repository().addMessages(chatGroupId, message);
    }
}
