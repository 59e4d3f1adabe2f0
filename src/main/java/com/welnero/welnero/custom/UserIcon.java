/*
 * Compound view showing a user's round profile image with a coloured ring, a live marker and an
 * online dot, inflated from layout_user_icon and reached through a ButterKnife-bound holder.
 * configUserIcon is the entry point: it loads the image, may query online status, installs a click
 * handler and then picks a ring state through nested asynchronous lookups, checking for a
 * broadcast first and a story second. The click handler repeats the same broadcast-then-story
 * order at tap time to choose between the broadcast player, the story viewer, the profile screen
 * and a caller-supplied listener. hasRing and noRingClickListener are the state shared between
 * configuration and clicks.
 */
package com.welnero.welnero.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.BroadcastPlayerActivity;
import com.welnero.welnero.activities.StoryActivity;
import com.welnero.welnero.activities.UserProfileActivity;
import com.welnero.welnero.camera.CameraActivity;
import com.welnero.welnero.chatModules.base.BaseEmptyCallback;
import com.welnero.welnero.chatModules.repository.Repository;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.helpers.managers.StoryManager;
import com.welnero.welnero.models.feeds.PostUser;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserIcon extends RelativeLayout {

    /**
     * Fraction of the image width used for the live marker's height and the online dot's size: a
     * 100 px image gives (int) 17.5 = 17 px.
     */
    private static final double SCALE_FACTOR = 0.175;
    private static final double ONLINE_BORDER = 10;

    private UserIconViewHolder holder = null;

    /**
     * Optional; when set, it replaces the profile-screen fallback in the click handler for users
     * with no story to show.
     */
    private ClickListener noRingClickListener = null;

    /**
     * Copied from configUserIcon's hasStory; a story already read opens the story viewer only
     * while this is true.
     */
    private boolean hasRing = false;

    private FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

    private Repository repository = new Repository();

    /**
     * Inflating with this as root attaches the layout's views as children, so v is this view and
     * the holder binds against it.
     */
    private void init() {
        View v = inflate(getContext(), R.layout.layout_user_icon, this);
        holder = new UserIconViewHolder(v);
    }

    public enum Status {
        ADD_STORY, OTHER_BROADCAST, STORY_BROADCAST, READ, NORMAL, UNREAD
    }

    public UserIcon(Context context) {
        super(context);
        this.init();
    }

    public UserIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public UserIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Sizes follow the image's current width and are recomputed on every layout pass; the
        // marker's width is left as the layout sets it.
        holder.liveMark.getLayoutParams().height = (int)(holder.imgUser.getWidth() * SCALE_FACTOR);
        holder.onlineDot.getLayoutParams().width = (int)(holder.imgUser.getWidth() * SCALE_FACTOR);
        holder.onlineDot.getLayoutParams().height = (int)(holder.imgUser.getWidth() * SCALE_FACTOR);
        holder.onlineDot.setBorderWidth(Helper.getInstance().dpToPx(1));
    }


    public void displayOnlineStatusForUser(PostUser user) {
        // Own account: the dot is hidden with no query. When no one is signed in, the check falls
        // through to the query.
        if (mAuth.getUid() != null && mAuth.getUid().equals(user.getUid())) {
            holder.onlineDot.setVisibility(GONE);
            return;
        }
        // The dot shows only when the repository reports true; empty and error results both hide
        // it.
        repository.getOnlineUsers(user.getUid(), new BaseEmptyCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean input) {
                holder.onlineDot.setVisibility(input ? VISIBLE : GONE);
            }

            @Override
            public void onEmptyObject(String message) {
                holder.onlineDot.setVisibility(GONE);
            }

            @Override
            public void onError(String error) {
                holder.onlineDot.setVisibility(GONE);
            }
        });
    }

    /**
     * The stroke is passed unchanged to the ring. An active broadcast gives OTHER_BROADCAST.
     * Otherwise the user's own icon shows READ if hasStory, else ADD_STORY. Other users show
     * UNREAD for an unread story, else READ if hasStory, else NORMAL. Example: another user whose
     * story was already read, with hasStory false, gets NORMAL, a white ring.
     */
    public void configUserIcon(PostUser user, int stroke, boolean hasStory, boolean isUserActivity) {
        this.hasRing = hasStory;
        // In the user-activity case the dot is not queried, and its visibility is left as it was.
        if (!isUserActivity) {
            displayOnlineStatusForUser(user);
        }
        this.setImage(user.getProfileImageUrl());
        this.setOnUserIconClicked(user, isUserActivity);
        Helper.getInstance().getUserBroadcast(user.getUid(), broadcastStory -> {
            if (broadcastStory != null && broadcastStory.getBroadcast() != null) {
                this.setBorderFor(Status.OTHER_BROADCAST, stroke);
            } else {
                Helper.getInstance().getUserStory(user.getUid(), story -> {
                    // The own-account check comes before the story result, so the user's own
                    // unread story never gets the rainbow ring.
                    if (user.getUid().equals(mAuth.getUid())) {
                        setBorderFor(hasStory ? Status.READ : Status.ADD_STORY, stroke);
                        return;
                    }
                    if (story != null && !story.isRead()) {
                        this.setBorderFor(Status.UNREAD, stroke);
                    } else {
                        this.setBorderFor(hasStory ? Status.READ : Status.NORMAL, stroke);
                    }
                });
            }
        });
    }

    public void setNoRingClickListener(ClickListener noRingClickListener) {
        this.noRingClickListener = noRingClickListener;
    }

    private void setImage(String imageUrl) {
        // Uses the application context, so the request follows the application's lifecycle rather
        // than an Activity's; the placeholder shows until the image loads.
        Glide.with(this.getContext().getApplicationContext())
                .load(imageUrl)
                .apply(new RequestOptions().placeholder(R.drawable.ic_post_user).centerCrop())
                .into(holder.imgUser);
    }

    private void setBorderFor(Status status, int strokeWidth) {
        // Each case shows the ring at the same stroke; the cases differ only in colour and the
        // live marker. ADD_STORY and NORMAL look the same, and configUserIcon never picks
        // STORY_BROADCAST.
        switch (status) {
            case ADD_STORY:
            case NORMAL:
                holder.liveMark.setVisibility(GONE);
                holder.rainbowRing.setColor(RainbowRing.RainbowRingColor.WHITE);
                holder.rainbowRing.setStrokeWidth(strokeWidth);
                holder.rainbowRing.setVisibility(VISIBLE);
                break;

            case UNREAD:
                holder.liveMark.setVisibility(GONE);
                holder.rainbowRing.setColor(RainbowRing.RainbowRingColor.RAINBOW);
                holder.rainbowRing.setStrokeWidth(strokeWidth);
                holder.rainbowRing.setVisibility(VISIBLE);
                break;

            case READ:
                holder.liveMark.setVisibility(GONE);
                holder.rainbowRing.setColor(RainbowRing.RainbowRingColor.GRAY);
                holder.rainbowRing.setStrokeWidth(strokeWidth);
                holder.rainbowRing.setVisibility(VISIBLE);
                break;

            case STORY_BROADCAST:
                holder.liveMark.setVisibility(VISIBLE);
                holder.rainbowRing.setColor(RainbowRing.RainbowRingColor.BROADCAST);
                holder.rainbowRing.setStrokeWidth(strokeWidth);
                holder.rainbowRing.setVisibility(VISIBLE);
                break;

            case OTHER_BROADCAST:
                holder.liveMark.setVisibility(VISIBLE);
                holder.rainbowRing.setColor(RainbowRing.RainbowRingColor.RAINBOW);
                holder.rainbowRing.setStrokeWidth(strokeWidth);
                holder.rainbowRing.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Decisions are made at tap time from fresh lookups, not from the ring state set earlier. The
     * own icon opens the camera with the story request code. For others, an active broadcast opens
     * the player. With no story, or a read story and no ring, the listener runs if set, otherwise
     * the profile opens. Any other story opens the viewer.
     */
    private void setOnUserIconClicked(PostUser user, boolean isUserActivity) {
        this.setOnClickListener(v -> {
            if (user.getUid().equals(mAuth.getUid())) {
                CameraActivity.newInstance(this.getContext(), CameraActivity.STORY_REQUEST_CODE);
            } else {
                Helper.getInstance().getUserBroadcast(user.getUid(), broadcastStory -> {
                    if (broadcastStory != null && broadcastStory.getBroadcast() != null) {
                        BroadcastPlayerActivity.newInstance(this.getContext(), broadcastStory.getBroadcast().getUrl(), broadcastStory.getBroadcast().getBroadcastId());
                    } else {
                        Helper.getInstance().getOnceUserStory(user.getUid(), story -> {
                            // Jika tidak ada story
                            if (story == null && noRingClickListener == null){
                                UserProfileActivity.newInstance(this.getContext(), user.getUid());
                            }
                            else if (story == null) {
                                noRingClickListener.onClick();
                            }
                            else if (!hasRing && story.isRead()) {
                                // Kalau sudah dibaca
                                if (noRingClickListener == null) {
                                    UserProfileActivity.newInstance(this.getContext(), user.getUid());
                                }
                                else noRingClickListener.onClick();
                            } else {
                                // The id comes from the story, not from user, and is captured
                                // before the followed users' stories are fetched for the signed-in
                                // account.
                                String userId = story.getUserId();
                                StoryManager.getInstance().getFollowingUserStoriesFor(mAuth.getUid(), (stories) -> {
                                    StoryActivity.newInstance(this.getContext(), userId, stories);
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Holds the four child views; the fields are package-private so the generated binding class
     * can assign and clear them.
     */
    static class UserIconViewHolder {

        @BindView(R.id.rainbow_ring) RainbowRing rainbowRing;
        @BindView(R.id.img_user) CircleImageView imgUser;
        @BindView(R.id.live_mark) ImageView liveMark;
        @BindView(R.id.online_dot) CircleImageView onlineDot;

        static final int LAYOUT_RES = R.layout.layout_user_icon;

        UserIconViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
