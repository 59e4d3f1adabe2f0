/*
 * Shows stories full screen, one at a time, for a list of user ids. Each user's stories get a
 * segmented progress bar. Control runs from onCreate to loadStories, whose callback picks the
 * starting index and calls displayStory. displayStory chooses owner or viewer controls, positions
 * the progress bar, loads the poster's name and photo, and passes the media to displayMediaFor,
 * which starts the timer once the image or video is ready. currentIndex and storyList are shared
 * by every navigation and action handler, and an index past either end finishes the activity.
 * Typing a reply, holding the screen or opening a menu pauses the progress bar and the video
 * player.
 */
package com.welnero.welnero.activities;

import android.actionsheet.demo.com.khoiron.actionsheetiosforandroid.ActionSheet;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.camera.CameraActivity;
import com.welnero.welnero.cameraModule.ShareActivity;
import com.welnero.welnero.chatModules.base.BaseEmptyCallback;
import com.welnero.welnero.chatModules.repository.Repository;
import com.welnero.welnero.chatModules.ui.chat.Type;
import com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.fragments.Feeds.ShareBottomFragment;
import com.welnero.welnero.fragments.stories.ViewerFragment;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.helpers.KeyboardHelper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.helpers.managers.StoryManager;
import com.welnero.welnero.models.IntentShare;
import com.welnero.welnero.models.feeds.PostUser;
import com.welnero.welnero.models.feeds.Story;

import de.hdodenhof.circleimageview.CircleImageView;

import im.ene.toro.exoplayer.ExoCreator;
import im.ene.toro.exoplayer.Playable;
import im.ene.toro.exoplayer.ToroExo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import jp.shts.android.storiesprogressview.StoriesProgressView;

/**
 * Owners of a story see its viewer count and get save, forward, share and delete options. Other
 * users can reply into a one-to-one chat or open the poster's profile.
 */
public class StoryActivity extends BaseActivity {

    public static final String USER_ID_KEY = "user_id_key";
    public static final String USER_IDS_KEY = "user_ids_key";
    /**
     * When this extra is present, onCreate loads only the selected user's stories instead of the
     * id list. Its value is not otherwise read here.
     */
    public static final String STORY_ID_KEY = "story_id_key";
    /**
     * Milliseconds each image story stays on screen before the progress bar advances: 5000 ms is 5
     * seconds.
     */
    private static final int DELAY_TIME_PERIOD = 5000;
    @BindView(R.id.img_story)
    ImageView imageStory;
    @BindView(R.id.img_user)
    CircleImageView imgUser;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.story_progressbar)
    StoriesProgressView storyProgressbar;
    @BindView(R.id.video_story)
    PlayerView videoStory;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_previous)
    View btnPrevious;
    @BindView(R.id.btn_next)
    View btnNext;
    @BindView(R.id.btn_options)
    ImageView btnOptions;
    @BindView(R.id.container_message)
    LinearLayout containerMessage;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.btn_send_message)
    ImageView btnSendMessage;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.tv_viewers_count)
    TextView tv_viewers_count;
    @BindView(R.id.container_viewers)
    LinearLayout containerViewers;
    @BindView(R.id.container_reply)
    LinearLayout containerReply;
    @BindView(R.id.sv_container_media)
    ScrollView svContainerMedia;

    /**
     * User whose first story in the loaded list is shown first.
     */
    private String selectedUserId;
    private FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
    /**
     * Position in storyList of the story on screen. Navigation may move it to -1 or to
     * storyList.size(), and displayStory treats either as the end of the stories.
     */
    private int currentIndex = 0;
    /**
     * Keys of the users who viewed the current owner story, filled by getViewers and handed to
     * ViewerFragment.
     */
    private List<String> viewers = new ArrayList<>();
    /**
     * Stories of every user in storyUserIds in one flat list, replaced as a whole when
     * StoryManager completes.
     */
    private List<Story> storyList = new ArrayList<>();
    private List<String> storyUserIds = new ArrayList<>();
    /**
     * At most one player is held at a time. It is released before a new one is requested and again
     * in onDestroy.
     */
    private SimpleExoPlayer exoPlayer;
    /**
     * STATE_READY can fire again after buffering or a resume. This flag makes the progress bar
     * start only on the first READY of each video and is cleared on every move to another story.
     */
    private boolean isVideoStoryPlaying = false;

    /**
     * Carries no STORY_ID_KEY, so the new activity loads the stories of every id in userIds.
     */
    public static void newInstance(Context context, String userId, ArrayList<String> userIds) {
        Intent intent = new Intent(context, StoryActivity.class);
        intent.putExtra(USER_ID_KEY, userId);
        intent.putStringArrayListExtra(USER_IDS_KEY, userIds);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);
        ButterKnife.bind(this);

        selectedUserId = getIntent().getStringExtra(USER_ID_KEY);
        // With no story id extra, the whole id list is loaded; otherwise only the selected user is
        // added to the initially empty list.
        if (getIntent().getStringExtra(STORY_ID_KEY) == null) {
            storyUserIds = getIntent().getStringArrayListExtra(USER_IDS_KEY);
        } else {
            storyUserIds.add(selectedUserId);
        }

        setupStories();
    }

    private void setupStories() {
        // Turns off the scroll view's own handling so touches reach the overlay views.
        svContainerMedia.setEnabled(false);
        loadStories();

        // Focusing the reply field pauses the story while the user types, and losing focus resumes
        // it.
        etMessage.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                KeyboardHelper.getInstance().showKeyboard(this);
                pauseStory();
            } else {
                resumeStory();
            }
        });

        // Holding the screen pauses the story and releasing it resumes. Focus moves to the root
        // view so the reply field loses focus. ACTION_DOWN returns true because a view only
        // receives the later events of a gesture, including ACTION_UP, if it consumes the down
        // event.
        emptyView.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    pauseStory();
                    etMessage.clearFocus();
                    getRootView().requestFocus();
                    return true;
                case MotionEvent.ACTION_UP:
                    resumeStory();
                    return true;
                // Moves and other actions are left unhandled and change nothing.
                default:
                    return false;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseStory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeStory();
    }

    @Override
    protected void onDestroy() {
        // Releases the player and drops the reference so no callback runs on a destroyed activity.
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the reply field is focused, back does not close the screen. It only runs
        // resumeStory, which hides the keyboard and brings back the reply bar.
        if (!etMessage.hasFocus()) {
            super.onBackPressed();
        }
        resumeStory();
    }

    private void loadStories() {
        // Only the list callback is used here. The single-story and data-change callbacks do
        // nothing.
        StoryManager.getInstance().getStoriesFor(storyUserIds, new StoryManager.CompletionHandler() {
            @Override
            public void onComplete(List<Story> storyList) {
                StoryActivity.this.storyList = storyList;
                // Starts at the first story of the selected user. If that user has none, the index
                // is -1 and displayStory ends the stories at once.
                currentIndex = getSelectedStoryIndex(selectedUserId, StoryActivity.this.storyList);
                displayStory();
            }

            @Override
            public void onComplete(Story newStory) {

            }

            @Override
            public void onDataChange(List<Story> stories) {

            }
        });
    }

    private void gotoNextStory() {
        try {
            storyProgressbar.pause();
            // Cleared so the next video starts its progress bar on its first READY state.
            isVideoStoryPlaying = false;
            ++currentIndex;
            displayStory();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void gotoPreviousStory() {
        try {
            storyProgressbar.pause();
            isVideoStoryPlaying = false;
            --currentIndex;
            displayStory();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Renders storyList[currentIndex], or finishes when the index is out of range. Every
     * navigation path goes through here.
     */
    private void displayStory() {
        resetMediaViews();
        if (currentIndex >= 0 && currentIndex < storyList.size()) {
            Story story = storyList.get(currentIndex);

            // The signed-in user's own stories show the viewers panel. Anyone else's story is
            // marked as read and offers the reply bar.
            if (story.getUserId().equals(mAuth.getUid())) {
                getViewers(story);
                containerMessage.setVisibility(View.GONE);
                containerReply.setVisibility(View.GONE);
                containerViewers.setVisibility(View.VISIBLE);
            } else {
                setStoryAsRead(story);
                containerViewers.setVisibility(View.GONE);
                containerMessage.setVisibility(View.GONE);
                containerReply.setVisibility(View.VISIBLE);
            }

            // The bar has one segment per story of this user and starts at this story's position
            // among them, then pauses until the media is ready. For example, a user with 3 stories
            // whose second is shown gets 3 segments starting at index 1.
            storyProgressbar.setStoriesCount(getTotalUserStory(story));
            storyProgressbar.startStories(getCurrentUserStoryIndex(story));
            storyProgressbar.pause();

            updateUserInfoFor(story);
            displayMediaFor(story);
        } else {
            endStories();
        }
    }

    /**
     * Reads viewedStories/<owner>/<story key> once. It shows the child count and collects the
     * child keys as viewer ids.
     */
    private void getViewers(Story story) {
        FirebaseManager.getInstance().getDatabaseFor(FireKey.viewedStories)
                .child(story.getUserId())
                .child(story.getKey())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // Cleared first so moving between owner stories does not merge their
                        // viewer lists.
                        viewers.clear();
                        tv_viewers_count.setText("" + snapshot.getChildrenCount());
                        for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                            viewers.add(dataSnapshot.getKey());
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {

                    }
                });
    }

    /**
     * The time label is set at once from the story's timestamp. The name and photo arrive later
     * from a single read of the poster's user node.
     */
    private void updateUserInfoFor(Story story) {
        tvTime.setText(Helper.getInstance().getTimeAgo(story.getTime().getTime()));

        FirebaseManager.getInstance().getDatabaseFor(FireKey.users)
                .child(story.getUserId())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        PostUser postUser = new PostUser(snapshot);
                        tvUsername.setText(postUser.getUsername());
                        // Glide is tied to the application context, so the request is not bound to
                        // this activity's lifecycle.
                        Glide.with(getApplicationContext())
                                .load(postUser.getProfileImageUrl())
                                .apply(new RequestOptions().placeholder(R.drawable.ic_post_user).centerCrop())
                                .into(imgUser);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {

                    }
                });
    }

    /**
     * Makes two writes: a read flag under followingStories/<viewer>/<owner>, and the view time in
     * seconds under viewedStories/<owner>/<story key>/<viewer>, the path getViewers reads. Nothing
     * is written when no user is signed in.
     */
    private void setStoryAsRead(Story story) {
        String curUserId = mAuth.getUid();
        if (curUserId == null) return;

        FirebaseManager.getInstance().getDatabaseFor(FireKey.followingStories)
                .child(curUserId)
                .child(story.getUserId())
                .child(FireKey.StoryKey.read).setValue(true);

        FirebaseManager.getInstance().getDatabaseFor(FireKey.viewedStories)
                .child(story.getUserId())
                .child(story.getKey())
                .child(curUserId)
                .setValue(System.currentTimeMillis() / 1000);
    }

    /**
     * An image URL takes precedence over a video URL. A story with neither is skipped by moving
     * straight to the next one.
     */
    private void displayMediaFor(Story story) {
        String imageUrl = story.getImageUrl();
        String videoUrl = story.getVideoUrl();
        if (imageUrl != null && !imageUrl.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
            videoStory.setVisibility(View.GONE);
            imageStory.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(imageUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide handle the failure on its target. The
                            // progress bar stays paused, so this story does not advance by itself.
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imageStory.setImageDrawable(resource);
                            progressBar.setVisibility(View.GONE);
                            storyProgressbar.setStoryDuration(DELAY_TIME_PERIOD);
                            // A listener is installed for each loaded image. The bar's next and
                            // complete events both advance through gotoNextStory, and its previous
                            // event goes back.
                            storyProgressbar.setStoriesListener(new StoriesProgressView.StoriesListener() {
                                @Override
                                public void onNext() {
                                    storyProgressbar.pause();
                                    gotoNextStory();
                                }

                                @Override
                                public void onPrev() {
                                    gotoPreviousStory();
                                }

                                @Override
                                public void onComplete() {
                                    gotoNextStory();
                                }
                            });

                            // Restarts the bar at this story's position among its user's stories,
                            // now with the 5-second duration set.
                            int index = getCurrentUserStoryIndex(story);
                            if (index >= 0 && index < storyList.size()) {
                                storyProgressbar.startStories(index);
                            }
                            return true;
                        }
                    })
                    .into(imageStory);
        } else if (videoUrl != null && !videoUrl.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
            imageStory.setVisibility(View.GONE);
            videoStory.setVisibility(View.VISIBLE);

            // Any earlier player is released before a new one is requested, so only one player
            // decodes at a time.
            ExoCreator creator = ToroExo.with(this).getDefaultCreator();
            MediaSource source = creator.createMediaSource(Uri.parse(videoUrl), null);
            if (exoPlayer != null) {
                exoPlayer.release();
            }
            exoPlayer = ToroExo.with(this).requestPlayer(creator);
            exoPlayer.addListener(new Playable.DefaultEventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    super.onPlayerStateChanged(playWhenReady, playbackState);
                    // Keeps the screen awake only between idle and ended, that is, while buffering
                    // or ready.
                    boolean isKeepScreenOn = playbackState > Player.STATE_IDLE &&
                            playbackState < Player.STATE_ENDED;
                    videoStory.setKeepScreenOn(isKeepScreenOn);
                    switch (playbackState) {
                        case Player.STATE_BUFFERING:
                            break;
                        case Player.STATE_READY:
                            imageStory.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            if (!isVideoStoryPlaying) {
                                // The segment length is set to the video's own duration, so the
                                // bar finishes together with playback.
                                storyProgressbar.setStoryDuration(exoPlayer.getDuration());
                                storyProgressbar.startStories(getCurrentUserStoryIndex(story));
                                isVideoStoryPlaying = true;
                            }
                            break;
                        // The finished video's views are reset before advancing so its last frame
                        // does not linger.
                        case Player.STATE_ENDED:
                            resetMediaViews();
                            gotoNextStory();
                            break;
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    super.onPlayerError(error);
                    Toast.makeText(getApplicationContext(), getString(R.string.error_load_video), Toast.LENGTH_SHORT).show();
                    resetMediaViews();
                    gotoNextStory();
                }
            });
            // Prepares the source, attaches the player to the view, then starts playback. READY
            // then starts the progress bar.
            exoPlayer.prepare(source);
            videoStory.setPlayer(exoPlayer);
            exoPlayer.setPlayWhenReady(true);
        } else {
            gotoNextStory();
        }
    }

    private void resetMediaViews() {
        // Stopping and clearing the media items resets the player, so the previous video cannot
        // keep playing behind the next story. The image view is made the default visible view again.
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.clearMediaItems();
        }

        videoStory.setVisibility(View.GONE);
        imageStory.setVisibility(View.VISIBLE);
    }

    /**
     * The player is paused only while the video view is visible, that is, while a video story is
     * shown.
     */
    private void pauseStory() {
        storyProgressbar.pause();
        if (videoStory.getVisibility() == View.VISIBLE) {
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(false);
            }
        }
    }

    /**
     * Does nothing unless currentIndex points into storyList, so it is harmless before loading
     * completes or after the end.
     */
    private void resumeStory() {
        if (storyList.size() <= 0 || storyList.size() <= currentIndex || currentIndex < 0) {
            return;
        }
        Story story = storyList.get(currentIndex);

        KeyboardHelper.getInstance().hideKeyboard(this);

        // Restores the owner or viewer controls, which also collapses an open message box back to
        // the reply bar.
        if (story.getUserId().equals(mAuth.getUid())) {
            containerViewers.setVisibility(View.VISIBLE);
            containerMessage.setVisibility(View.GONE);
            containerReply.setVisibility(View.GONE);
        } else {
            containerViewers.setVisibility(View.GONE);
            containerMessage.setVisibility(View.GONE);
            containerReply.setVisibility(View.VISIBLE);
        }

        storyProgressbar.resume();

        if (videoStory.getVisibility() == View.VISIBLE) {
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(true);
            }
        }
    }

    /**
     * Stops media and the progress bar, then closes the screen. It runs when navigation passes
     * either end and when the back button is tapped.
     */
    private void endStories() {
        resetMediaViews();

        storyProgressbar.destroy();
        finish();
    }

    /**
     * Counts the stories in storyList that share this story's user. This sets the number of
     * progress segments.
     */
    private int getTotalUserStory(Story story) {
        String userId = story.getUserId();
        final List<Story> stories = new ArrayList<>();
        for (Story st : storyList) {
            if (st.getUserId().equals(userId)) {
                stories.add(st);
            }
        }
        return stories.size();
    }

    /**
     * Gives the story's position among its user's stories, clamped to a valid segment. A story not
     * found gives indexOf -1, and min(-1, n-1) then max(0, ...) yields 0.
     */
    private int getCurrentUserStoryIndex(Story selectedStory) {
        String userId = selectedStory.getUserId();
        final List<Story> stories = new ArrayList<>();
        for (Story st : storyList) {
            if (st.getUserId().equals(userId)) {
                stories.add(st);
            }
        }
        int index = stories.indexOf(selectedStory);
        return Math.max(0, Math.min(index, stories.size() - 1));
    }

    /**
     * Returns the first position of userId in the list, or -1 when the user has no story there.
     */
    private int getSelectedStoryIndex(String userId, List<Story> stories) {
        for (int index = 0; index < stories.size(); ++index) {
            Story story = stories.get(index);
            if (userId.equals(story.getUserId())) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Posts media returned from the camera as a new story, choosing image or video by file type.
     * Other results and types are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra("media_path");
            if (requestCode == CameraActivity.STORY_REQUEST_CODE && path != null) {
                Type type = Helper.getInstance().getFileType(path);
                if (type == Type.IMAGE) {
                    StoryManager.getInstance().postImageStoryToFirebase(this, path);
                } else if (type == Type.VIDEO) {
                    StoryManager.getInstance().postVideoStoryToFirebase(this, path);
                }
            }
        }
    }

    @OnClick({R.id.img_user, R.id.tv_username, R.id.tv_time})
    protected void viewUser() {
        // Pauses first so the story does not advance while the profile is open. A bad index is
        // recorded to Crashlytics instead of crashing.
        pauseStory();
        try {
            UserProfileActivity.newInstance(this, storyList.get(currentIndex).getUserId());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @OnClick(R.id.btn_previous)
    protected void onBtnPreviousClicked() {
        // While typing, the first tap only clears focus, which resumes through the focus listener.
        // Only a second tap navigates.
        if (etMessage.hasFocus()) {
            etMessage.clearFocus();
        } else {
            gotoPreviousStory();
        }
    }

    @OnClick(R.id.btn_next)
    protected void onBtnNextClicked() {
        if (etMessage.hasFocus()) {
            etMessage.clearFocus();
        } else {
            gotoNextStory();
        }
    }

    @OnClick(R.id.btn_back)
    protected void onBtnCloseClicked() {
        endStories();
    }

    @OnClick(R.id.btn_send_message)
    protected void onBtnSendMessageClicked() {
        sendMessage(etMessage.getText().toString());
    }

    /**
     * Sends a text reply to the owner of the story on screen. Empty text, or an index at or past
     * the end, sends nothing.
     */
    private void sendMessage(final String msg) {
        if (msg == null || msg.isEmpty() || currentIndex >= storyList.size()) {
            return;
        }
        etMessage.setText("");
        // The story key is read before the asynchronous lookup, so the reply refers to the story
        // shown when Send was tapped.
        final String storyKey = storyList.get(currentIndex).getKey();

        Repository repository = new Repository();
        // Finds the one-to-one chat room with the story owner. Lookup errors and a missing room
        // show a short message.
        repository.isThereOneToOneGroup(storyList.get(currentIndex).getUserId(), new BaseEmptyCallback<ChatRooms>() {
            @Override
            public void onSuccess(ChatRooms data) {
                String chatRoomId = data.getChatRoomId();

                // The reply stores its time in seconds and carries the story key so the chat can
                // link back to the story.
                HashMap<String, Object> message = new HashMap<String, Object>() {{
                    put(FireKey.Message.isCall, false);
                    put(FireKey.Message.sender, mAuth.getUid());
                    put(FireKey.Message.text, msg);
                    put(FireKey.Message.time, new Date().getTime() / 1000);
                    put(FireKey.Message.story, storyKey);
                }};

                repository.addMessages(chatRoomId, message);

                // After sending, the message box collapses back to the reply bar, and losing focus
                // resumes the story.
                etMessage.setText("");
                etMessage.clearFocus();

                containerMessage.setVisibility(View.GONE);
                containerReply.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String msg) {
                toast("Unable to send message.");
            }

            @Override
            public void onEmptyObject(String message) {
                toast("Unable to send message.");
            }
        });
    }

    @OnClick(R.id.btn_options)
    public void onBtnOptionsClicked() {
        // Returns when the index is at or past the end of the list. Any other failure to read the
        // story is recorded and also returns.
        if (currentIndex >= storyList.size()) {
            return;
        }

        Story story;
        try {
            story = storyList.get(currentIndex);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return;
        }

        pauseStory();

        // Owner actions; their order fixes the indices handled in the switch below.
        ArrayList<String> ownerOptions = new ArrayList<String>() {{
            add(getString(R.string.picker_option_save));
            add(getString(R.string.picker_option_forward));
            add(getString(R.string.picker_option_share_in_post));
            add(getString(R.string.picker_option_delete));
        }};

        // Viewer actions; these are matched by label text, not index.
        ArrayList<String> viewerOptions = new ArrayList<String>() {{
            add(getString(R.string.picker_option_message));
            add(getString(R.string.picker_option_profile));
        }};

        ActionSheet actionSheet;
        if (story.getUserId().equals(mAuth.getUid())) {
            actionSheet = new ActionSheet(this, ownerOptions);
            actionSheet.create((choseItem, index) -> {
                // These indices follow the order of ownerOptions, so the two must change
                // together.
                switch (index) {
                    case 0:
                        // Saving downloads over the network, so it runs on a background thread
                        // while the story resumes at once.
                        AsyncTask.execute(() -> saveStory(story));
                        resumeStory();
                        break;
                    case 1:
                        forwardStory(story);
                        break;
                    case 2:
                        shareStory(story);
                        break;
                    case 3:
                        // Removes the story from the database, then advances. The local storyList
                        // still holds the deleted entry.
                        deleteStory(story);
                        gotoNextStory();
                        break;
                }
            });
        } else {
            actionSheet = new ActionSheet(this, viewerOptions);
            actionSheet.create((choseItem, index) -> {
                // Matches the chosen label against the same string resources used to build
                // viewerOptions.
                if (choseItem.equals(getString(R.string.picker_option_message))) {
                    onContainerReplyClicked();
                } else if (choseItem.equals(getString(R.string.picker_option_profile))) {
                    viewUser();
                }
            });
        }

        // Cancel dismisses the sheet and resumes the story. Forward and share do not resume from
        // here.
        actionSheet.getTitle().setVisibility(View.GONE);
        actionSheet.setCancelTitle(getString(R.string.picker_cancel));
        actionSheet.getCancle().setOnClickListener(view -> {
            if (actionSheet.getAlertDialog() != null) {
                actionSheet.getAlertDialog().dismiss();
            }
            resumeStory();
        });
    }

    /**
     * A like is sent as a heart-emoji reply through the same path as typed text.
     */
    @OnClick(R.id.btn_like)
    void onBtnLikeClicked() {
        sendMessage("❤️");
    }

    /**
     * Swaps the reply bar for the message box. Focusing the field shows the keyboard and pauses
     * through the focus listener.
     */
    @OnClick(R.id.container_reply)
    void onContainerReplyClicked() {
        containerReply.setVisibility(View.GONE);
        containerMessage.setVisibility(View.VISIBLE);
        etMessage.requestFocus();
    }

    @OnClick(R.id.container_viewers)
    void viewViewers() {
        pauseStory();
        ViewerFragment.newInstance(this)
                .setTitle("Viewed By")
                .setViewers(viewers)
                .setListener(() -> resumeStory())
                .show(getSupportFragmentManager(), ViewerFragment.TAG);
    }

    /**
     * Runs on a background thread from the options menu, so its messages go through toast, which
     * posts to the UI thread. It downloads the image URL, decodes it and writes it as a JPEG under
     * Pictures.
     */
    private void saveStory(Story story) {
        Bitmap bitmap = null;
        try {
            InputStream ins;
            URL url = new URL(story.getImageUrl());
            ins = url.openStream();
            bitmap = BitmapFactory.decodeStream(ins);
            ins.close();
        } catch (Exception e) {
            e.printStackTrace();
            toast("Unable to download story.");
            return;
        }

        // decodeStream yields null for data it cannot decode, which is reported like a failed
        // download.
        if (bitmap == null) {
            toast("Unable to download story.");
            return;
        }

        // Saves into Pictures/<app name>/. mkdir creates only that last level, so the Pictures
        // directory must already exist.
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + File.separator
                + getString(R.string.app_name) + File.separator;
        File directory = new File(root);
        if (!directory.exists()) {
            if (!directory.mkdir()) {
                toast("Unable to prepare directory to save.");
                return;
            }
        }

        // The file name has second resolution, so two saves within the same second share one file
        // name. The stream replaces any existing file of that name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.ENGLISH).format(new java.util.Date());
        File file = new File(directory.getPath() + File.separator + "Story-" + timeStamp + ".jpeg");

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        FileOutputStream output = null;
        try {
            // Re-encodes the bitmap as JPEG at quality 100 in memory, then writes the bytes. The
            // false flag overwrites any file of that name.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] byteArray = stream.toByteArray();
            output = new FileOutputStream(file, false);
            output.write(byteArray);
            stream.close();
            toast("Story saved.");
        } catch (IOException e) {
            toast("Unable to decode downloaded story.");
            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * For each recipient picked in the share sheet, sends to its chat room id when one is given,
     * or looks up the one-to-one room first. Failed lookups send nothing and show no message.
     */
    private void forwardStory(Story story) {
        ShareBottomFragment fragment = ShareBottomFragment.newInstance();
        fragment.show(getSupportFragmentManager(), ShareBottomFragment.TAG);
        fragment.setOnShareListener(list -> {
            for (IntentShare user : list) {
                Repository repository = new Repository();
                if (user.getChatRoomUid() != null) {
                    sendMessage(story, user.getChatRoomUid(), repository);
                } else {
                    repository.isThereOneToOneGroup(user.getUid(), new BaseEmptyCallback<ChatRooms>() {
                        @Override
                        public void onSuccess(ChatRooms data) {
                            sendMessage(story, data.getChatRoomId(), repository);
                        }

                        @Override
                        public void onError(String msg) {

                        }

                        @Override
                        public void onEmptyObject(String message) {

                        }
                    });
                }
            }
            // Runs right after the loop, so the story resumes while room lookups may still be
            // pending.
            resumeStory();
        });
    }

    /**
     * Opens the post-sharing screen for this story.
     */
    private void shareStory(Story story) {
        ShareActivity.Companion.newInstance(this, story);
    }

    /**
     * Removes stories/<current user>/<story key>, so it only affects the signed-in user's own
     * stories and is offered only in the owner menu.
     */
    private void deleteStory(Story story) {
        String curUserId = mAuth.getUid();
        if (curUserId == null) return;
        FirebaseManager.getInstance().getDatabaseFor(FireKey.stories)
                .child(curUserId)
                .child(story.getKey())
                .removeValue();
    }

    /**
     * Forwards a story as a chat message. The text label says whether it is a video, and the image
     * field holds the thumbnail for videos or the image URL otherwise. A sent toast appears once
     * for each recipient.
     */
    final void sendMessage(Story story, String chatRoomId, Repository repository) {
        if (mAuth.getUid() == null) return;

        HashMap<String, Object> message = new HashMap<String, Object>() {{
            put(FireKey.Message.isCall, false);
            put(FireKey.Message.sender, mAuth.getUid());
            put(FireKey.Message.text, story.getVideoUrl() != null ? "Video Message" : "Picture Message");
            put(FireKey.Message.time, System.currentTimeMillis() / 1000);
            put(FireKey.Message.videoUrl, story.getVideoUrl());
            put(FireKey.Message.imageUrl, story.getVideoUrl() != null ? story.getThumbNail() : story.getImageUrl());
        }};
        repository.addMessages(chatRoomId, message);
        toast(getString(R.string.label_sent));
    }

    /**
     * Posts to the UI thread so background work such as saveStory can show messages safely.
     */
    private void toast(String msg) {
        runOnUiThread(() -> Toast.makeText(StoryActivity.this, msg, Toast.LENGTH_LONG).show());
    }
}
