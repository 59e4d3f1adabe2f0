/*
 * Handles taps on a feed post's controls by opening screens, sharing links, or writing to Firebase
 * Realtime Database nodes. Those nodes are keyed by the post key and the signed-in user's uid.
 * Each handler takes its data from the Post passed in, plus the context and auth instance stored
 * by the constructor. The options menu first reads the post's notification node once, then builds
 * labels that reflect the current notify and mute state, and routes the picked index to one
 * private writer. Sharing either builds a link for the system share sheet or sends the post into
 * chosen chat rooms.
 */
package com.welnero.welnero.adapters.Feeds;

import android.actionsheet.demo.com.khoiron.actionsheetiosforandroid.ActionSheet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.CommentsActivity;
import com.welnero.welnero.activities.GeoTagActivity;
import com.welnero.welnero.activities.HashTagActivity;
import com.welnero.welnero.activities.LikesUserActivity;
import com.welnero.welnero.activities.UserProfileActivity;
import com.welnero.welnero.chatModules.base.BaseEmptyCallback;
import com.welnero.welnero.chatModules.repository.Repository;
import com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms;
import com.welnero.welnero.fragments.Feeds.ShareBottomFragment;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.helpers.managers.PostManager;
import com.welnero.welnero.models.IntentShare;
import com.welnero.welnero.models.feeds.Post;
import com.welnero.welnero.models.feeds.PostUser;
import com.welnero.welnero.models.feeds.Suggestion;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Date;

/**
 * Holds no per-post state, so one instance can serve every row; each handler receives the Post it
 * acts on as an argument.
 */
public class OnPostListener {

    /**
     * Used to start screens and to read the string resources for the menus; onBtnShareClicked
     * shows its sheet only when this is an AppCompatActivity.
     */
    public Context context;
    /**
     * Supplies the signed-in uid that keys the per-user database paths written below.
     */
    public FirebaseAuth mAuth;

    public OnPostListener(Context context) {
        this.context = context;
        mAuth = FirebaseManager.getInstance().getAuth();
    }

    void onUserClicked(Post post) {
        UserProfileActivity.newInstance(context, post.getUserId());
    }

    void onHashTagClicked(String hashTag){
        HashTagActivity.newInstance(context, hashTag);
    }

    /**
     * Downloads the whole users node once and compares each child's username with the tag,
     * ignoring case, so "Ann" matches "ann". Every match opens a profile, and a failed read does
     * nothing.
     */
    void onMentionUserClicked(String username){

        FirebaseManager.getInstance().getDatabaseFor(FireKey.users)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        for (DataSnapshot userSnapshot: dataSnapshot.getChildren()) {
                            PostUser user = new PostUser(userSnapshot);
                            if(username.toLowerCase().equals(user.getUsername().toLowerCase())){
                                UserProfileActivity.newInstance(context, user.getUid());
                            }
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    void onAddressClicked(Post post) {
        GeoTagActivity.newInstance(context, Suggestion.fromGeo(post));
    }

    /**
     * Compares the author id with the signed-in uid. When no one is signed in the uid is null,
     * equals returns false, and the others' menu is chosen.
     */
    void onOptionsClicked(Post post) {
        if(post.getUserId().equals(mAuth.getUid())){
            displayMyPostActionsFor(post);
        }else{
            displayOthersPostActionsFor(post);
        }
    }

    /**
     * Builds a long Dynamic Link pointing at this post, with the title, caption and image as
     * social preview tags, then asks the service to shorten it. The share sheet gets the short
     * link on success and falls back to the long link on failure, so sharing goes ahead either
     * way.
     */
    void onBtnDynamicShareClicked(Context context, Post post) {
        String populatedText = post.getPopulateText();
        // The title is the first word (the author's name); a one-word text is the title whole.
        int space = populatedText.indexOf(' ');
        String title = space < 0 ? populatedText : populatedText.substring(0, space);
        // A post without an image passes null to setImageUrl instead of going through Uri.parse,
        // which needs a non-null string.
        String image = post.getImageUrl();
        Uri dynamicLongLink =  FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://www.social.example/data?type=post&id="+post.getKey()))
                .setDomainUriPrefix("https://links.social.example/")
                // Open links with this app on Android
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder().build())
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()

                        .setTitle(title)
                        .setDescription(post.getCaption())
                        .setImageUrl(image == null ? null : Uri.parse(image))
                        .build()
                )
                .buildDynamicLink().getUri();

        // The completion listener is tied to the Activity, so the Tasks API drops it once that
        // Activity stops; the given context must be an Activity for this cast.
        FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(dynamicLongLink)
                .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                .addOnCompleteListener((Activity) context, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {

                        if (task.isSuccessful()) {
                            // Short link created
                            Uri shortLink = task.getResult().getShortLink();
                            dynamicPostShare(context, shortLink);
                        } else {
                            dynamicPostShare(context, dynamicLongLink);
                        }

                    }
                });

    }

    /**
     * Sends the link as plain text through ACTION_SEND; concatenating with an empty string turns
     * the Uri into its text form.
     */
    private void dynamicPostShare(Context context, Uri uri) {
        Intent intent = new Intent();
        String msg = uri + "";
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        intent.setType("text/plain");
        context.startActivity(intent);
    }

    /**
     * votedClicked true means the user has already liked the post, so the like is undone. Only the
     * local Post count changes here, while the database gets just the per-user entry
     * likes/postKey/uid. Example: 5 likes with votedClicked false becomes 6 and writes true; a
     * second tap with true returns to 5 and removes the entry. With no user signed in, nothing
     * changes.
     */
    void onBtnLikeClicked(Post post, boolean votedClicked) {
        if(mAuth.getUid() != null){
            DatabaseReference likeRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.likes)
                    .child(post.getKey())
                    .child(mAuth.getUid());

            if(votedClicked) {
                post.setLikes(post.getLikes() - 1);
                likeRef.removeValue();
            } else {
                post.setLikes(post.getLikes() + 1);
                likeRef.setValue(true);
            }

        }

    }

    /**
     * Uses the same toggle rule as likes, keyed user first (favouritePosts/uid/postKey) so one
     * user's favourites sit under one node; no local counter is kept.
     */
    void onBtnFavouriteClicked(Post post, boolean favouriteClicked) {
        if (mAuth.getUid() == null) return;
        DatabaseReference favouriteRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.favouritePosts)
                .child(mAuth.getUid())
                .child(post.getKey());

        if(favouriteClicked) {
            favouriteRef.removeValue();
        } else {
            favouriteRef.setValue(true);
        }
    }

    void onLikesCountClicked(Post post) {
        LikesUserActivity.newInstance(context, post);
    }

    /**
     * Passes only the post key, under the post_key extra.
     */
    void onBtnCommentClicked(Post post) {
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra("post_key", post.getKey());
        context.startActivity(intent);
    }

    /**
     * Opens the share sheet and, once targets are picked, sends the post as a chat message to each
     * one.
     */
    void onBtnShareClicked(Post post) {

        ShareBottomFragment shareBottomFragment = ShareBottomFragment.newInstance();
        // Without an AppCompatActivity there is no support fragment manager, so the sheet is not
        // shown, though the listener below is still attached.
        if (context instanceof AppCompatActivity) {
            shareBottomFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), ShareBottomFragment.TAG);
        }
        shareBottomFragment.setOnShareListener(intentShares -> {
            for (IntentShare intentShare : intentShares) {
                Repository repository = new Repository();
                // A target that already names a chat room gets the post directly. A plain user
                // target first needs the one-to-one room shared with that user.
                if (intentShare.getChatRoomUid() != null) {
                    PostManager.getInstance().sendPostMessageTo(post, intentShare.getChatRoomUid());
                } else {
                    // The lookup is asynchronous; if no such room exists or the lookup fails,
                    // nothing is sent to that user.
                    repository.isThereOneToOneGroup(intentShare.getUid(), new BaseEmptyCallback<ChatRooms>() {
                        @Override
                        public void onSuccess(@NotNull ChatRooms chatRoom) {
                            PostManager.getInstance().sendPostMessageTo(post, chatRoom.getChatRoomId());
                        }

                        @Override
                        public void onEmptyObject(@NotNull String error) {

                        }

                        @Override
                        public void onError(@NotNull String error) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Own-post menu: a notification toggle and delete, labelled from one read of
     * postNotifications/postKey.
     */
    private void displayMyPostActionsFor(Post post) {

        // One-element array so the label can be set inside the anonymous listener, whose captured
        // locals must be effectively final.
        final String[] pushNotificationTitle = new String[1];

        FirebaseManager.getInstance().getDatabaseFor(FireKey.postNotifications)
                .child(post.getKey())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        // Default label when there is no entry: notifications count as off.
                        pushNotificationTitle[0] = context.getString(R.string.picker_option_turn_on_notification);
                        Object notificationObj = dataSnapshot
                                .child(FireKey.PostNotification.notification)
                                .child(mAuth.getUid())
                                .getValue();

                        boolean isNotified = false;

                        if (notificationObj != null) {
                            // The stored value is cast straight to boolean, so the entry is
                            // expected to hold a Boolean.
                            isNotified = (boolean) notificationObj;
                            pushNotificationTitle[0] =
                                    isNotified
                                            ? context.getString(R.string.picker_option_turn_off_notification)
                                            : context.getString(R.string.picker_option_turn_on_notification);
                        }

                        String finalPushNotificationTitle = pushNotificationTitle[0];

                        // The order of these adds is the index the switch below dispatches on.
                        ArrayList<String> options = new ArrayList<String>() {{
                            add(finalPushNotificationTitle);
                            add(context.getString(R.string.picker_option_delete));
                        }};

                        ActionSheet actionSheet = new ActionSheet(context, options)
                                .setCancelTitle(context.getString(R.string.picker_cancel));

                        // Copied to a final local because the lambda below captures it.
                        boolean finalIsNotified = isNotified;

                        // which is the zero-based position of the picked option in the list above.
                        actionSheet.create((option, which) -> {

                            switch (which) {
                                case 0:
                                    setNotificationFor(post, finalIsNotified);
                                    break;
                                case 1:
                                    deletePost(post);
                                    break;
                            }
                        });


                        // Hides the sheet's title view so only the options and the cancel button
                        // show.
                        actionSheet.getTitle().setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    /**
     * Works like the own-post menu but offers mute, report and unfollow in place of delete. Its
     * labels reflect both the notify flag and a stored mute timestamp.
     */
    private void displayOthersPostActionsFor(Post post) {

        final String[] pushNotificationTitle = new String[1];
        final String[] muteTitle = new String[1];

        FirebaseManager.getInstance().getDatabaseFor(FireKey.postNotifications)
                .child(post.getKey())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        // The reply arrives later, so it returns early if the context is gone or no
                        // user is signed in.
                        if (context == null || mAuth.getUid() == null) return;

                        pushNotificationTitle[0] = context.getString(R.string.picker_option_turn_on_notification);
                        Object notificationObj = dataSnapshot
                                .child(FireKey.PostNotification.notification)
                                .child(mAuth.getUid())
                                .getValue();

                        boolean isNotified = false;

                        if (notificationObj != null) {

                            isNotified = (boolean) notificationObj;

                            pushNotificationTitle[0] =
                                    isNotified
                                            ? context.getString(R.string.picker_option_turn_off_notification)
                                            : context.getString(R.string.picker_option_turn_on_notification);
                        }

                        muteTitle[0] = context.getString(R.string.picker_option_mute);
                        Object muteObj = dataSnapshot
                                .child(FireKey.PostNotification.muted)
                                .child(mAuth.getUid())
                                .getValue();

                        // Stays false when no mute entry exists, so the label reads mute.
                        Boolean isMuted = false;
                        if (muteObj != null) {
                            long currentTime = (new Date()).getTime();
                            // Muted for one day (in seconds) from the stored timestamp
                            isMuted = (currentTime / 1000 - ((Number) muteObj).doubleValue()) < 86400;
                            // Example: a stored 1000000 with now at 1003600 seconds gives 3600 <
                            // 86400, so the post counts as muted and the label reads unmute. From
                            // 86400 seconds on, the label reads mute again, even though the entry
                            // is still stored.
                            muteTitle[0] = isMuted ? context.getString(R.string.picker_option_unmute) : context.getString(R.string.picker_option_mute);
                        }

                        String finalPushNotificationTitle = pushNotificationTitle[0];
                        String finalMuteTitle = muteTitle[0];
                        // Indices 0 to 3 in the switch below follow this add order.
                        ArrayList<String> options = new ArrayList<String>() {{
                            add(finalPushNotificationTitle);
                            add(finalMuteTitle);
                            add(context.getString(R.string.picker_option_report));
                            add(context.getString(R.string.picker_option_unfollow));
                        }};

                        ActionSheet actionSheet = new ActionSheet(context, options)
                                .setCancelTitle(context.getString(R.string.picker_cancel));

                        boolean finalIsNotified = isNotified;
                        boolean finalIsMuted = isMuted;
                        actionSheet.create((option, which) -> {

                            switch (which) {
                                case 0:
                                    setNotificationFor(post, finalIsNotified);
                                    break;
                                case 1:
                                    setMutedFor(post, finalIsMuted);
                                    break;
                                case 2:
                                    reportPost(post);
                                    break;
                                case 3:
                                    unfollowPost(post);
                                    break;
                            }
                        });


                        actionSheet.getTitle().setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    /**
     * Writes the inverse of the flag read when the menu opened, so the toggle flips from that
     * earlier state.
     */
    private void setNotificationFor(Post post, boolean isNotified) {
        DatabaseReference postNotificationEntryRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.postNotifications)
                .child(post.getKey())
                .child(FireKey.PostNotification.notification)
                .child(mAuth.getUid());

        if (isNotified) {
            postNotificationEntryRef.setValue(false);
        } else {
            postNotificationEntryRef.setValue(true);
        }
    }

    /**
     * Muting stores the current time in whole seconds, which is where the one-day window in
     * displayOthersPostActionsFor is measured from; unmuting deletes the entry.
     */
    private void setMutedFor(Post post, boolean isMuted) {
        DatabaseReference postNotificationEntryRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.postNotifications)
                .child(post.getKey())
                .child(FireKey.PostNotification.muted)
                .child(mAuth.getUid());

        if (isMuted) {
            postNotificationEntryRef.removeValue();
        } else {
            postNotificationEntryRef.setValue(new Date().getTime() / 1000);
        }
    }

    /**
     * Removes only the posts/postKey node.
     */
    private void deletePost(Post post) {
        FirebaseManager.getInstance().getDatabaseFor(FireKey.posts)
                .child(post.getKey())
                .removeValue();
    }

    /**
     * Records the reporter's uid under reportedPosts/postKey, so repeated reports by one user
     * overwrite a single entry.
     */
    private void reportPost(Post post) {
        FirebaseManager.getInstance().getDatabaseFor(FireKey.reportedPosts)
                .child(post.getKey())
                .child(mAuth.getUid())
                .setValue(true);
    }

    /**
     * Unfollows the post's author, not the post, by removing following/uid/authorId.
     */
    private void unfollowPost(Post post) {
        FirebaseManager.getInstance().getDatabaseFor(FireKey.following)
                .child(mAuth.getUid())
                .child(post.getUserId())
                .removeValue();
    }
}
