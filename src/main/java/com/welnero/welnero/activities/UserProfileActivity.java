/*
 * Shows one user's profile, looked up by the key passed in the intent: counts, bio, optional
 * detail rows, follow, message or edit buttons, and a pager of content tabs. onCreate reads the
 * key, reveals the owner-only tab cards, then waits for the Helper lookup before building the
 * pager and filling the views, so most click handlers first check that user is set. Follow state
 * comes from a live listener on the viewer's following node, held in followingRef and
 * followingListener and removed in onDestroy. Segment cards and pager pages share the indices 0 to
 * 3. Sharing builds a long link, then tries to shorten it.
 */
package com.welnero.welnero.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.jaychang.st.SimpleText;
import com.welnero.welnero.R;
import com.welnero.welnero.adapters.FragmentViewPagerAdapter;
import com.welnero.welnero.chatModules.base.BaseEmptyCallback;
import com.welnero.welnero.chatModules.repository.Repository;
import com.welnero.welnero.chatModules.ui.chat.ChatNewActivity;
import com.welnero.welnero.chatModules.ui.contacts.ContactsModel;
import com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.custom.CustomViewPager;
import com.welnero.welnero.custom.UserIcon;
import com.welnero.welnero.fragments.Profile.FavouritesFragment;
import com.welnero.welnero.fragments.Profile.PostsFragment;
import com.welnero.welnero.fragments.Profile.QuestionsFragment;
import com.welnero.welnero.fragments.Profile.StarredFragment;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.feeds.PostUser;

import java.util.ArrayList;

/**
 * Profile screen for any user; the signed-in viewer's own profile gets the edit button and two
 * extra tabs instead of follow and message.
 */
public class UserProfileActivity extends BaseActivity {

    /**
     * Intent extra holding the profiled user's uid; both factory methods set it, and the followers
     * and following handlers use the same string literally when starting FollowUsersActivity.
     */
    public static final String USER_KEY = "user_key";

    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.user_icon)
    UserIcon userIcon;

    @BindView(R.id.btn_edit_profile)
    TextView btnEditProfile;

    @BindView(R.id.btn_message)
    TextView btnMessage;

    @BindView(R.id.btn_posts)
    TextView btnPosts;

    @BindView(R.id.btn_questions)
    TextView btnQuestions;

    @BindView(R.id.btn_followers)
    TextView btnFollowers;

    @BindView(R.id.btn_following)
    TextView btnFollowing;

    @BindView(R.id.tv_bio)
    TextView tvBio;

    @BindView(R.id.btn_follow)
    TextView btnFollow;

    @BindView(R.id.btn_un_follow)
    TextView btnUnFollow;

    @BindView(R.id.btn_segment_posts)
    CardView btnSegmentPosts;

    @BindView(R.id.btn_segment_questions)
    CardView btnSegmentQuestions;

    @BindView(R.id.btn_segment_favourites)
    CardView btnSegmentFavourites;

    @BindView(R.id.btn_segment_starred)
    CardView btnSegmentStarred;

    /**
     * Swiping is turned off in setupViewPager, so pages change only through setSelectedSegment.
     */
    @BindView(R.id.profile_view_pager)
    CustomViewPager profileViewPager;

    @BindView(R.id.action_dynamicShare)
    ImageView profileShare;

    //profileDetails
    @BindView(R.id.profile_details)
    LinearLayout profileDetails;

    @BindView(R.id.profile_work)
    TextView profileWork;

    @BindView(R.id.profile_college)
    TextView profileCollege;

    @BindView(R.id.profile_major)
    TextView profileMajor;

    @BindView(R.id.profile_level)
    TextView profileLevel;

    /**
     * Uid of the profiled user, read once in onCreate; the activity finishes if it is missing.
     */
    private String userKey;
    /**
     * Null until the Helper lookup calls back, so anything that can run earlier must check it.
     */
    private PostUser user;
    private FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
    /**
     * The reference and listener are kept as a pair so the same listener can be detached from the
     * same node later.
     */
    private DatabaseReference followingRef;
    private ValueEventListener followingListener;


    /**
     * Starts the profile in the caller's task, so Back returns to the calling screen.
     */
    public static void newInstance(Context context, String userKey) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra(USER_KEY, userKey);
        context.startActivity(intent);
    }

    /**
     * NEW_TASK with CLEAR_TASK starts the profile as the root of a fresh task and drops the
     * activities already in it, so it can be launched from a non-activity context and Back leaves
     * the app.
     */
    public static void dynamicNewInstance(Context context, String userKey) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(USER_KEY, userKey);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        ButterKnife.bind(this);

        userKey = getIntent().getStringExtra(USER_KEY);
        // Every later step compares or passes userKey, so a launch without the extra ends here
        // rather than failing on a null key.
        if (userKey == null) {
            finish();
            return;
        }

        // Runs before the user is loaded because it needs only the key, so the owner's extra cards
        // show at once.
        configProfileTabs();

        // user is assigned before setupViewPager and configUser because both dereference it.
        Helper.getInstance().getUser(userKey, user -> {
            this.user = user;
            setupViewPager();
            configUser();
        });
    }

    private void configProfileTabs(){
        // When nobody is signed in getUid is null, equals returns false, and the two cards keep
        // their layout visibility.
        if(userKey.equals(mAuth.getUid())){
            btnSegmentFavourites.setVisibility(View.VISIBLE);
            btnSegmentStarred.setVisibility(View.VISIBLE);
        }

    }

    private void configUser() {

        actionBar.setTitle(user.getUsername()).setBackEnabled(true, null);
        configUserButtons();
        userIcon.configUserIcon(user, 1, true, false);
        userIcon.setOnClickListener(v -> onImgUserClicked());
        tvBio.setText(user.getBio());
        btnPosts.setText(String.format("%d", user.getNumberOfPosts()));
        btnFollowers.setText(String.format("%d", user.getFollowers()));
        btnFollowing.setText(String.format("%d", user.getFollowing()));

        // The owner sees getGroupPostCount while other viewers see getGroupIdentifiedPostCount, so
        // the number under Questions depends on who is looking.
        if(userKey.equals(mAuth.getUid())){
            btnQuestions.setText(String.format("%d", user.getGroupPostCount()));
        }
        else{
            btnQuestions.setText(String.format("%d", user.getGroupIdentifiedPostCount()));
        }

        // Detail rows are filled only when the profile is marked visible; otherwise the whole
        // block is removed from the layout.
        if (user.isProfileVisibility()) {
            profileDetails.setVisibility(View.VISIBLE);
            setupProfileDetails();
        }
        else {
            profileDetails.setVisibility(View.GONE);
        }


    }

    private void setupProfileDetails() {
        // Each row reads label, space, value, with the first match of the label made bold; for a
        // label "Work:" and a title "Engineer" the row shows "Work: Engineer" with "Work:" bold. A
        // null or empty value hides the row.
        if (user.getTitle() != null && !user.getTitle().isEmpty()) {
            SimpleText text = SimpleText.from(getString(R.string.tv_work) + " " + user.getTitle())
                    .first(getString(R.string.tv_work))
                    .bold();
            profileWork.setText(text);
            profileWork.setVisibility(View.VISIBLE);
        }
        else {
            profileWork.setVisibility(View.GONE);
        }

        if (user.getCollege() != null && !user.getCollege().isEmpty()) {
            SimpleText text = SimpleText.from(getString(R.string.tv_school) + " " + user.getCollege())
                    .first(getString(R.string.tv_school))
                    .bold();
            profileCollege.setText(text);
            profileCollege.setVisibility(View.VISIBLE);
        }
        else {
            profileCollege.setVisibility(View.GONE);
        }

        if (user.getMajor() != null && !user.getMajor().isEmpty()) {
            SimpleText text = SimpleText.from(getString(R.string.tv_major) + " " + user.getMajor())
                    .first(getString(R.string.tv_major))
                    .bold();
            profileMajor.setText(text);
            profileMajor.setVisibility(View.VISIBLE);
        }
        else {
            profileMajor.setVisibility(View.GONE);
        }
        // The level row has no empty case because it comes from a boolean, so it is always shown
        // whenever the details block is.
        String level = user.isGradSchool() ? "University" : "College";
        SimpleText text = SimpleText.from(getString(R.string.tv_level) + " " + level)
                .first(getString(R.string.tv_level))
                .bold();
        profileLevel.setText(text);
    }

    private void configUserButtons() {
        // Compares the loaded user's uid with the viewer, unlike configProfileTabs, which compares
        // the intent key.
        if (user.getUid().equals(mAuth.getUid())) {
            btnFollow.setVisibility(View.GONE);
            btnUnFollow.setVisibility(View.GONE);
            btnMessage.setVisibility(View.GONE);
            btnEditProfile.setVisibility(View.VISIBLE);
        }

        else {
            btnMessage.setVisibility(View.VISIBLE);
            btnEditProfile.setVisibility(View.GONE);

            // With no signed-in viewer the message button still shows, but the follow buttons are
            // left as the layout set them and no listener is attached.
            if (mAuth.getUid() == null) return;
            // configUser runs again on every change of the user, so the previous listener goes first.
            if (followingListener != null) followingRef.removeEventListener(followingListener);
            // Listens to the viewer's whole following node; the first callback carries the current
            // data and each later one fires on any change, so the buttons track follows made from
            // this screen or elsewhere.
            followingRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.following).child(mAuth.getUid());
            followingListener = followingRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // The profiled uid being a child of the viewer's following node means the
                    // viewer already follows them.
                    if (dataSnapshot.hasChild(user.getUid())) {
                        btnUnFollow.setVisibility(View.VISIBLE);
                        btnFollow.setVisibility(View.GONE);
                    }

                    else {
                        btnUnFollow.setVisibility(View.GONE);
                        btnFollow.setVisibility(View.VISIBLE);
                    }
                }

                // On a failed or denied read the buttons keep whatever state they last had.
                @Override
                public void onCancelled(DatabaseError databaseError) { }
            });
        }
    }

    /**
     * Toggles the follow: one read of the viewer's following node, then removes the profiled uid
     * if present or writes it as true. The live listener from configUserButtons then swaps the
     * buttons, so the action depends on the stored state, not on which button was tapped.
     */
    private void setFollowStatus() {
        FirebaseManager.getInstance().getDatabaseFor(FireKey.following).child(mAuth.getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                DatabaseReference reference = FirebaseManager.getInstance().getDatabaseFor(FireKey.following).child(mAuth.getUid()).child(user.getUid());
                if (dataSnapshot.hasChild(user.getUid())) {
                    reference.removeValue();
                } else {
                    reference.setValue(true);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) { }
        });
    }


    /**
     * Fragment order must match the segment indices in setSelectedSegment: 0 posts, 1 questions, 2
     * favourites and 3 starred, the last two added only for the owner.
     */
    private void setupViewPager() {
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(PostsFragment.newInstance(userKey));
        adapter.addFragment(QuestionsFragment.newInstance(userKey));

        if(user.getUid().equals(mAuth.getUid())) {
            adapter.addFragment(FavouritesFragment.newInstance());
            adapter.addFragment(StarredFragment.newInstance());
        }
        profileViewPager.setAdapter(adapter);
        profileViewPager.setPagingEnabled(false);

        // Keeps the card highlight in step with any page change made on the pager itself.
        profileViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectedSegment(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts on the posts page with its card highlighted.
        setSelectedSegment(0);
    }

    /**
     * Shows the page at the given index, paints its card white and the others light grey, and sets
     * the selected state on the questions, favourites and starred cards; the posts card never gets
     * a selected state. Indices outside 0 to 3 change nothing.
     */
    private void setSelectedSegment(int segmentSelected) {
        int color = getResources().getColor(R.color.light_grey);
        switch (segmentSelected) {
            case 0:
                profileViewPager.setCurrentItem(0);
                btnSegmentPosts.setCardBackgroundColor(Color.WHITE);
                btnSegmentQuestions.setCardBackgroundColor(color);
                btnSegmentFavourites.setCardBackgroundColor(color);
                btnSegmentStarred.setCardBackgroundColor(color);
                btnSegmentQuestions.setSelected(false);
                btnSegmentFavourites.setSelected(false);
                btnSegmentStarred.setSelected(false);
                break;
            case 1:
                profileViewPager.setCurrentItem(1);
                btnSegmentPosts.setCardBackgroundColor(getResources().getColor(R.color.light_grey));
                btnSegmentQuestions.setCardBackgroundColor(Color.WHITE);
                btnSegmentFavourites.setCardBackgroundColor(color);
                btnSegmentStarred.setCardBackgroundColor(color);
                btnSegmentQuestions.setSelected(true);
                btnSegmentFavourites.setSelected(false);
                btnSegmentStarred.setSelected(false);
                break;
            case 2:
                profileViewPager.setCurrentItem(2);
                btnSegmentPosts.setCardBackgroundColor(getResources().getColor(R.color.light_grey));
                btnSegmentQuestions.setCardBackgroundColor(color);
                btnSegmentFavourites.setCardBackgroundColor(Color.WHITE);
                btnSegmentStarred.setCardBackgroundColor(color);
                btnSegmentQuestions.setSelected(false);
                btnSegmentFavourites.setSelected(true);
                btnSegmentStarred.setSelected(false);
                break;
            case 3:
                profileViewPager.setCurrentItem(3);
                btnSegmentPosts.setCardBackgroundColor(getResources().getColor(R.color.light_grey));
                btnSegmentQuestions.setCardBackgroundColor(color);
                btnSegmentFavourites.setCardBackgroundColor(color);
                btnSegmentStarred.setCardBackgroundColor(Color.WHITE);
                btnSegmentQuestions.setSelected(false);
                btnSegmentFavourites.setSelected(false);
                btnSegmentStarred.setSelected(true);
                break;
        }
    }

    /**
     * Reached both through the binding and through the listener configUser sets on the icon; the
     * null check covers taps before the lookup returns.
     */
    @OnClick(R.id.user_icon)
    protected void onImgUserClicked() {
        if (user == null)
            return;
        // Reads the whole stories node once and only checks whether it has a child for this user.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.stories).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.hasChild(user.getUid())) {
                    // The story viewer gets a one-element list, so it shows only this user's
                    // stories.
                    ArrayList<String> usersIds = new ArrayList<String>() {{add(user.getUid());}};
                    StoryActivity.newInstance(UserProfileActivity.this, user.getUid(), usersIds);
                }
                else {
                    showSnackbar("No stories to show", null);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) { }
        });
    }

    @OnClick(R.id.btn_edit_profile)
    protected void onBtnEditProfileClicked() {
        EditProfileActivity.newInstance(this);
    }

    @OnClick(R.id.btn_message)
    protected void onBtnMessageClicked() {
        // Looks for an existing one-to-one room with this user: a found room is opened, an empty
        // result starts creating one, and an error is shown in a snackbar.
        new Repository().isThereOneToOneGroupHere(user.getUid(), new BaseEmptyCallback<ChatRooms>() {
            @Override
            public void onSuccess(ChatRooms object) {
                // Open the existing one-to-one group
                ChatNewActivity.newInstance(UserProfileActivity.this, object, new ContactsModel(), ChatNewActivity.OPEN_EXISTING_CHAT);
            }

            @Override
            public void onError(String error) {
                showSnackbar(error, null);
            }

            @Override
            public void onEmptyObject(String message) {
                // Create new one-to-one
                ChatNewActivity.newInstance(UserProfileActivity.this, user.getUid(), ChatNewActivity.CREATE_ONE_TO_ONE_CHAT, 0);
            }
        });
    }

    @OnClick(R.id.btn_follow)
    protected void onBtnFollowClicked() {
        // Same call as the unfollow button, since setFollowStatus decides from stored data whether
        // to add or remove.
        setFollowStatus();
    }

    @OnClick(R.id.btn_un_follow)
    protected void onBtnUnFollowClicked() {
        setFollowStatus();
    }

    @OnClick(R.id.btn_posts)
    protected void onBtnPostsClicked() {
        // The count buttons double as tab switches: posts to page 0, questions to page 1.
        setSelectedSegment(0);
    }

    @OnClick(R.id.btn_questions)
    protected void onBtnQuestionsClicked() {
        setSelectedSegment(1);
    }

    @OnClick(R.id.btn_followers)
    protected void onBtnFollowersClicked() {
        if (user == null)
            return;
        // Lists followers of the profiled user, not the viewer.
        Intent intent = new Intent(this, FollowUsersActivity.class);
        intent.putExtra("user_key", user.getUid());
        intent.putExtra("follow_type", FollowUsersActivity.FollowType.FOLLOWERS);
        startActivity(intent);
    }

    @OnClick(R.id.btn_following)
    protected void onBtnFollowingClicked() {
        if (user == null)
            return;
        // Same screen as followers, with the FOLLOWING type selecting which list it shows.
        Intent intent = new Intent(this, FollowUsersActivity.class);
        intent.putExtra("user_key", user.getUid());
        intent.putExtra("follow_type", FollowUsersActivity.FollowType.FOLLOWING);
        startActivity(intent);
    }

    @OnClick(R.id.btn_segment_posts)
    protected void onBtnSegmentPostsClicked() {
        setSelectedSegment(0);
    }

    @OnClick(R.id.btn_segment_questions)
    protected void onBtnSegmentQuestionsClicked() {
        setSelectedSegment(1);
    }

    @OnClick(R.id.btn_segment_favourites)
    protected void onBtnSegmentSharedClicked() {
        setSelectedSegment(2);
    }

    @OnClick(R.id.btn_segment_starred)
    protected void onBtnSegmentStarredClicked() {
        setSelectedSegment(3);
    }

    /**
     * Shares the profile: the long link is built locally and carries type=user and the profile key
     * in its deep link, with the username as preview title. Shortening is asynchronous, and the
     * listener is tied to this activity, so it is dropped if the activity stops first.
     */
    @OnClick(R.id.action_dynamicShare)
    protected void dynamicLinkSetup() {
        if (user == null)
            return;

        String postTitle = String.format("Join WelneRo to connect with %s and others you may know", user.getUsername());
        Uri dynamicUrl = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(Uri.parse("https://www.app.example/data?type=user&id=" + userKey))
                .setDomainUriPrefix("https://links.example/")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder()
                        .build())
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle(user.getUsername())
                        .setDescription(postTitle)
                        .setImageUrl(Uri.parse("https://is4-ssl.mzstatic.com/image/thumb/Purple113/v4/75/4e/f7/754ef703-b3da-d076-9d65-709d2a65d4ac/AppIcon-0-0-1x_U007emarketing-0-0-0-7-0-0-sRGB-0-0-0-GLES2_U002c0-512MB-85-220-0-0.png/1200x630wa.png"))
                        .build())
                .buildDynamicLink().getUri();


        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLongLink(dynamicUrl)
                .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                .addOnCompleteListener(UserProfileActivity.this, task -> {
                    // A successful shortening shares the short link; any failure falls back to the
                    // long one, so a share is always attempted.
                    if (task.isSuccessful()) {
                        Uri shortLink = task.getResult().getShortLink();
                        shareProfile(shortLink);
                    } else {
                        shareProfile(dynamicUrl);
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Detaching the live listener here stops later database changes from updating views of a
        // destroyed activity.
        if (followingRef != null && followingListener != null) {
            followingRef.removeEventListener(followingListener);
        }
        super.onDestroy();
    }

    /**
     * Sends the link as plain text with ACTION_SEND, started directly without a chooser; the
     * string concatenation turns the Uri into its text form.
     */
    private void shareProfile(Uri dynamicUrl){
        Intent dynamicLinkIntent = new Intent();
        String dynamicLink = ""+dynamicUrl;
        dynamicLinkIntent.setAction(Intent.ACTION_SEND);
        dynamicLinkIntent.putExtra(Intent.EXTRA_TEXT, dynamicLink);
        dynamicLinkIntent.setType("text/plain");
        startActivity(dynamicLinkIntent);
    }
}
