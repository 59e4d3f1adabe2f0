/*
 * Renders one group post in a feed row and wires up its actions. setup fills in the text, the
 * time, the like and comment counts and, when the post has a recent reply, a preview of that reply
 * with its author. Most of the drawing and each like, star and send action is handed to
 * GroupManager. Tapping the comment icon, the comment count or the details link opens
 * GroupPostActivity for the post key, and tapping the like count opens the list of likers. The
 * share icon builds a deep link to the post, tries to shorten it, then opens the system share
 * sheet with whichever link is available.
 */
package com.welnero.welnero.groups;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.LikesUserActivity;
import com.welnero.welnero.activities.UserProfileActivity;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.GroupPost;

import de.hdodenhof.circleimageview.CircleImageView;

class GroupPostViewHolder extends RecyclerView.ViewHolder {

    public static final int LAYOUT_RES = R.layout.item_group_post;
    @BindView(R.id.recent_reply_holder) RelativeLayout recentReplyHolder;
    @BindView(R.id.action_star_toggle) ImageView starToggle;
    @BindView(R.id.action_send) ImageView sendPost;
    @BindView(R.id.post_text) TextView postText;
    @BindView(R.id.post_time) TextView postTime;
    @BindView(R.id.action_comment) ImageView answerPost;
    @BindView(R.id.post_comments) TextView postComments;
    @BindView(R.id.reply_user_image) CircleImageView replyUserImage;
    @BindView(R.id.reply_user_name) TextView replyUserName;
    @BindView(R.id.reply_text) TextView replyText;
    @BindView(R.id.reply_time) TextView replyTime;
    @BindView(R.id.like_toggle) ImageView likeToggle;
    @BindView(R.id.post_likes) TextView postLikes;
    @BindView(R.id.view_details) TextView viewDetails;
    @BindView(R.id.action_dynamicShare) ImageView dynamicShare;
    private final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

    GroupPostViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }



    /**
     * Call on every bind: views, visibilities and click listeners are set on both sides of each
     * branch, so a recycled row doesn't keep state from the post it showed before.
     */
    void setup(Context context, GroupPost post) {
        // A null or empty reply text means no reply yet, so the preview is hidden and the details
        // link invites the first reply.
        if (post.getReplyText() == null || post.getReplyText().isEmpty()) {
            recentReplyHolder.setVisibility(View.GONE);
            viewDetails.setText(context.getString(R.string.first_to_reply));
        } else {
            recentReplyHolder.setVisibility(View.VISIBLE);
            viewDetails.setText(context.getString(R.string.continue_reading));
            replyText.setText(post.getReplyText());
            replyTime.setText(context.getString(R.string.reply_time, post.getLastReplyTime(context)));
            if (!post.isReplyUserIsAnonymous()) {
                setupReplyUser(context, post);
            } else {
                replyUserName.setText(R.string.as_anonymous);
                // Clearing Glide first cancels any load still pending for this view, so a picture
                // requested for an earlier post can't replace the anonymous placeholder.
                Glide.with(context.getApplicationContext()).clear(replyUserImage);
                replyUserImage.setImageResource(R.drawable.ic_post_user);
            }
        }
        GroupManager.displayLikes(context, post, postLikes);
        GroupManager.displayComments(context, post, postComments);
        if (post.getText() != null && !post.getText().isEmpty()) {
            GroupManager.setupText(context, postText, post.getText());
        } else {
            postText.setText(null);
        }

        postTime.setText(post.getTime(context));

        // Liked and starred status is looked up only when someone is signed in; without a uid the
        // two toggles keep whatever they last showed.
        if (mAuth.getUid() != null) {
            GroupManager.setupLikedStatus(context, post, likeToggle);
            GroupManager.setupStarredStatus(context, post, starToggle);
        }

        dynamicShare.setOnClickListener(v ->setUpDynamicLink(context, post));

        viewDetails.setOnClickListener(v -> GroupPostActivity.newInstance(context, post.getKey()));

        answerPost.setOnClickListener(v -> GroupPostActivity.newInstance(context, post.getKey()));
        postLikes.setOnClickListener(v -> LikesUserActivity.newInstance(context,post));
        postComments.setOnClickListener(v -> GroupPostActivity.newInstance(context, post.getKey()));




        // The like count is redrawn right after the toggle so the number follows the tap.
        likeToggle.setOnClickListener(v -> {
            GroupManager.toggleLike(context, post, likeToggle);
            GroupManager.displayLikes(context, post, postLikes);
        });

        sendPost.setOnClickListener(v -> GroupManager.sendPost(context, post));

        starToggle.setOnClickListener(v -> GroupManager.toggleStar(context, post, starToggle));

        // Anonymous reply authors get no click target, and the listeners from a previously bound
        // post are cleared.
        if (!post.isReplyUserIsAnonymous()) {
            replyUserName.setOnClickListener(v -> UserProfileActivity.newInstance(context, post.getReplyUserId()));
            replyUserImage.setOnClickListener(v -> UserProfileActivity.newInstance(context, post.getReplyUserId()));
        } else {
            replyUserName.setOnClickListener(null);
            replyUserImage.setOnClickListener(null);
        }
    }

    /**
     * The title is appended after a comma only when the profile is visible and the title is
     * non-empty, so ann with the title Nurse shows "ann, Nurse"; otherwise only the username is
     * shown.
     */
    private void setupReplyUser(Context context, GroupPost post) {
        Helper.getInstance().getUser(post.getReplyUserId(), response -> {
            if (response.isProfileVisibility() && !response.getTitle().isEmpty()) {
                replyUserName.setText(response.getUsername() + ", " + response.getTitle());
            } else {
                replyUserName.setText(response.getUsername());
            }
            Glide.with(context.getApplicationContext())
                    .load(response.getProfileImageUrl())
                    .apply(new RequestOptions().centerCrop())
                    .into(replyUserImage);
        });
    }

    /**
     * Builds a long dynamic link whose target carries type=question and the post key as id, with
     * the post text as the preview title, and then asks Firebase for a short form. The completion
     * listener is bound to the context cast to Activity, so context must be an Activity. On
     * success the short link is shared, and on failure the long link is shared instead.
     */
    private void setUpDynamicLink(Context context, GroupPost post) {

        Uri dynamiclink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://www.talkly.example/data?"+"type=question"+"&"+"id="+post.getKey()))
                .setDomainUriPrefix("https://talkly.example/")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder().setTitle(post.getText()).setDescription("Read replies on Talkly").setImageUrl(Uri.parse("https://is4-ssl.mzstatic.com/image/thumb/Purple113/v4/75/4e/f7/754ef703-b3da-d076-9d65-709d2a65d4ac/AppIcon-0-0-1x_U007emarketing-0-0-0-7-0-0-sRGB-0-0-0-GLES2_U002c0-512MB-85-220-0-0.png/1200x630wa.png")).build()).buildDynamicLink().getUri();

        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(dynamiclink)
                .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                .addOnCompleteListener((Activity) context, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if(task.isSuccessful()){
                            shareGroupQuestion(context,task.getResult().getShortLink());
                        }

                        else {
                            shareGroupQuestion(context,dynamiclink);
                        }
                    }
                });

    }

    /**
     * Sends the link as plain text through ACTION_SEND; the string concatenation also turns a null
     * link into the text null instead of throwing.
     */
    private void shareGroupQuestion(Context context,Uri link){
        Intent intent = new Intent();
        String msg = ""+link;
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        intent.setType("text/plain");
        context.startActivity(intent);
    }




}
