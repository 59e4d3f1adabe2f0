/*
 * Runs the signed-in user's main screen. Five tab fragments share one container, and the bottom
 * navigation bar switches between them by hiding the current fragment and showing the chosen one.
 * Per-tab unread counters live under the user's node in the batched database section. Listeners
 * attached in onCreate keep each tab's badge in step with those counters, selecting most tabs
 * writes that tab's counter back to zero, and the listeners are detached in onDestroy. onCreate
 * also enqueues a contacts sync job when contact reading is allowed and asks for media and contact
 * permissions. onActivityResult sends captured media on to sharing or story posting.
 */
package com.welnero.welnero.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import butterknife.ButterKnife;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.ActionBarHideShowListener;
import com.welnero.welnero.R;
import com.welnero.welnero.WelneRoApp;
import com.welnero.welnero.callLogs.CallLogsContainerFragment;
import com.welnero.welnero.camera.CameraActivity;
import com.welnero.welnero.cameraModule.ShareActivity;
import com.welnero.welnero.chatModules.ui.groupChatListing.GroupListFragment;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.fragments.Feeds.FeedFragment;
import com.welnero.welnero.fragments.news.NewsFragment;
import com.welnero.welnero.groups.GroupsFragment;
import com.welnero.welnero.helpers.DeviceStateManager;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.helpers.PermissionCallBack;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.helpers.managers.StoryManager;
import com.welnero.welnero.workmanager.ContactsSync;

import java.util.ArrayList;
import java.util.Objects;

public class HomeActivity extends BaseActivity implements ActionBarHideShowListener, PermissionCallBack {
    private final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
    private static final String DEFAULT_TAB_POSITION = "defaultTabPosition";
    /**
     * Last unread chat count seen by the chat counter listener. Because it is static, every
     * instance of this activity shares it. It stays null until the first value arrives, and
     * retainUnreadCount treats null as no badge.
     */
    private static Integer messageBadgeCount;
    /**
     * Node holding this user's unread counters. It is resolved when the activity object is built,
     * so requireNonNull throws a NullPointerException if no user is signed in at that moment.
     */
    private final DatabaseReference badgeRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.batched).child(Objects.requireNonNull(mAuth.getUid()));


    private FragmentManager fragmentManager;
    private final FeedFragment feedFragment;
    private final GroupsFragment groupsFragment;
    private final NewsFragment newsFragment;
    private final GroupListFragment groupListFragment;
    private final CallLogsContainerFragment callLogsFragment;

    // keeps track of active tab
    private Fragment active;

    // Detaches the badge value listeners when this activity is destroyed.
    private final ArrayList<Runnable> badgeListenerRemovals = new ArrayList<>();

    /**
     * Each fragment is created once per activity instance and reused for every tab switch. The
     * feed starts as the active tab, which matches the only fragment that setUpFragmentManager
     * leaves visible.
     */
    public HomeActivity() {
        feedFragment = new FeedFragment();
        groupsFragment = new GroupsFragment();
        newsFragment = new NewsFragment();
        groupListFragment = new GroupListFragment();
        callLogsFragment = new CallLogsContainerFragment();
        fragmentManager = getSupportFragmentManager();
        active = feedFragment;
    }

    /**
     * invoke this activity.
     *
     * @param context Context
     */
    public static void newInstance(Context context) {
        Intent homeIntent = new Intent(context, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task, so this activity becomes the
        // root of a fresh task and Back does not return to earlier screens.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(homeIntent);
    }


    /**
     * invoke this activity on any specific tab at specifice index
     *
     * @param context          Context
     * @param defaultTabPosition index of the tab to open
     */
    public static void newInstance(Context context, int defaultTabPosition) {
        Intent homeIntent = new Intent(context, HomeActivity.class);
        // The extra is a position in the bottom navigation menu, and onCreate reads it. For
        // example, 2 selects the third menu item. A position outside the menu makes getItem throw
        // there.
        homeIntent.putExtra(DEFAULT_TAB_POSITION, defaultTabPosition);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(homeIntent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // started listening user device state
        DeviceStateManager.instance().listen(this, null);

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);
        // The fragments must be in the container before the navigation listener hides and shows
        // them.
        setUpFragmentManager();

        setupWithNavController(bottomNavigationView);
        if (getIntent().hasExtra(DEFAULT_TAB_POSITION)) {
            // The stored position is turned into that menu item's id because setSelectedItemId
            // takes an id, not a position.
            int defaultTabId = bottomNavigationView.getMenu().getItem(getIntent().getIntExtra(DEFAULT_TAB_POSITION, 0)).getItemId();
            // Posted so that the selection runs on the view's message queue after setup. The check
            // skips the call when the requested tab is already selected.
            bottomNavigationView.post(() -> {
                if (defaultTabId != bottomNavigationView.getSelectedItemId()) {
                    bottomNavigationView.setSelectedItemId(defaultTabId);
                }
            });
        }

        welneRoApp.startServices(true);
        welneRoApp.setWasInBackground(false);
        // The sync only runs here if contact reading is already granted. If the user grants it
        // later, onPermissionGranted enqueues the same job.
        if (canReadContacts()) {
            // The job waits until the device has a network connection.
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();

            OneTimeWorkRequest uploadWorkRequest =
                    new OneTimeWorkRequest.Builder(ContactsSync.class)
                            .setConstraints(constraints)
                            .build();

            WorkManager.getInstance(this)
                    .enqueue(uploadWorkRequest);
        }
        String[] PERMISSIONS = {Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_CONTACTS};
        ButterKnife.bind(this);
        // Only four of the five listed permissions are checked. If any of the four is missing, the
        // whole list, including audio recording, is requested with request code 1000.
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                || (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                || (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
                || (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1000);
        }
        // Attaches the database listeners that drive the tab badges. Each registers a removal that
        // onDestroy runs.
        setupBadges(bottomNavigationView);
        // Resets the app-wide counter to zero. onResume, onBackPressed and onDestroy do the same.
        clearAppBadgeCount();
        ((WelneRoApp) getApplication()).listeningCallInForeground();
    }

    /**
     * After the activity is recreated, the fragment manager restores the fragments that were in
     * the container. Removing them first keeps the new instances from stacking over stale ones.
     * The new fragments are then added with all but the feed hidden, so the container holds every
     * tab at once and a tab switch only toggles visibility.
     */
    private void setUpFragmentManager() {
        for (Fragment restored : fragmentManager.getFragments()) {
            if (restored.getId() == R.id.myNavHostFragment) {
                fragmentManager.beginTransaction().remove(restored).commit();
            }
        }
        fragmentManager.beginTransaction().add(R.id.myNavHostFragment, callLogsFragment).hide(callLogsFragment).commit();
        fragmentManager.beginTransaction().add(R.id.myNavHostFragment, groupListFragment).hide(groupListFragment).commit();
        fragmentManager.beginTransaction().add(R.id.myNavHostFragment, newsFragment).hide(newsFragment).commit();
        fragmentManager.beginTransaction().add(R.id.myNavHostFragment, groupsFragment).hide(groupsFragment).commit();
        fragmentManager.beginTransaction().add(R.id.myNavHostFragment, feedFragment).commit();
    }

    /**
     * Shows the chat tab badge in red with the given count, or hides it. For example, 3 shows a
     * red 3, while null (no value received yet) or 0 hides it. The selection listener calls this
     * before showing any tab other than chat.
     */
    private void retainUnreadCount(Integer count, BottomNavigationView bottomNavigationView) {
        BadgeDrawable badge = bottomNavigationView.getOrCreateBadge(R.id.groupListFragment);
        if (count != null && count > 0) {
            badge.setVisible(true);
            bottomNavigationView.getOrCreateBadge(R.id.groupListFragment).setNumber(count);
            bottomNavigationView.getBadge(R.id.groupListFragment).setBackgroundColor(getResources().getColor(R.color.color_red));
        } else {
            badge.setVisible(false);
        }
    }

    /**
     * Switches the visible tab fragment on bottom navigation selection
     * and resets the unread count of the selected tab.
     *
     * @param bottomNavigationView View
     */
    public void setupWithNavController(BottomNavigationView bottomNavigationView) {

        // Each selection first hides the badge of the chosen item. It then hides the active
        // fragment, shows the chosen one and updates active, so the next switch hides the right
        // fragment.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            final BadgeDrawable badgeDrawable = bottomNavigationView.getOrCreateBadge(item.getItemId());
            badgeDrawable.setVisible(false);

            switch (item.getItemId()) {
                case R.id.feedFragment:
                    retainUnreadCount(messageBadgeCount, bottomNavigationView);
                    fragmentManager.beginTransaction().hide(active).show(feedFragment).commit();
                    active = feedFragment;

                    // Writing 0 to this tab's counter makes its badge listener receive 0 and keep
                    // the badge hidden.
                    badgeRef.child(FireKey.Batched.feed).setValue(0);
                    return true;
                case R.id.callLogsFragment:
                    retainUnreadCount(messageBadgeCount, bottomNavigationView);
                    fragmentManager.beginTransaction().hide(active).show(callLogsFragment).commit();
                    active = callLogsFragment;
                    badgeRef.child(FireKey.Batched.call).setValue(0);
                    return true;
                case R.id.groupsFragment:
                    retainUnreadCount(messageBadgeCount, bottomNavigationView);
                    fragmentManager.beginTransaction().hide(active).show(groupsFragment).commit();
                    active = groupsFragment;
                    badgeRef.child(FireKey.Batched.group).setValue(0);
                    return true;
                case R.id.newsFragment:
                    retainUnreadCount(messageBadgeCount, bottomNavigationView);
                    fragmentManager.beginTransaction().hide(active).show(newsFragment).commit();
                    // The news tab also calls getNewsVersion on its fragment each time it is
                    // shown.
                    newsFragment.getNewsVersion();
                    active = newsFragment;
                    badgeRef.child(FireKey.Batched.news).setValue(0);
                    return true;
                // The chat tab neither redraws the chat badge nor resets a counter. Its badge
                // stays hidden from the step above until the chat counter changes and its listener
                // fires.
                case R.id.groupListFragment:

                    fragmentManager.beginTransaction().hide(active).show(groupListFragment).commit();
                    active = groupListFragment;
                    return true;
                default:
                    // Returning false tells the bar not to select an unknown item.
                    return false;
            }

        });

        // A repeat tap on the current tab is passed on only for the feed and groups tabs. The
        // other tabs ignore it.
        bottomNavigationView.setOnNavigationItemReselectedListener(menuItem -> {
            switch (menuItem.getItemId()) {
                case R.id.feedFragment:
                    feedFragment.onNavigationItemReselected(menuItem);
                    break;
                case R.id.groupsFragment:
                    groupsFragment.onNavigationItemReselected(menuItem);
                    break;
            }
        });
    }

    @Override
    public void onResume() {
        clearAppBadgeCount();
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        clearAppBadgeCount();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        clearAppBadgeCount();
        // Runs every stored removal so that no database listener keeps calling into this destroyed
        // activity. Clearing the list keeps the removals from running twice.
        for (Runnable removal : badgeListenerRemovals) {
            removal.run();
        }
        badgeListenerRemovals.clear();
        super.onDestroy();
    }

    /**
     * Starts the camera with CAMERA_REQUEST_CODE, so its result comes back to onActivityResult and
     * opens the share screen.
     */
    public void switchTabToCamera() {
        CameraActivity.newInstance(this, CameraActivity.CAMERA_REQUEST_CODE);
    }

    private void setupBadges(BottomNavigationView bottomNavigationView) {

        // Whenever anything under the counters node changes, each counter key that is missing is
        // created with value 0. This way the keys the badge listeners and the tab resets use all
        // exist.
        ValueEventListener counterListener = badgeRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                if (!dataSnapshot.hasChild(FireKey.Batched.alert)) {
                    badgeRef.child(FireKey.Batched.alert).setValue(0);
                }

                if (!dataSnapshot.hasChild(FireKey.Batched.app)) {
                    badgeRef.child(FireKey.Batched.app).setValue(0);
                }

                if (!dataSnapshot.hasChild(FireKey.Batched.call)) {
                    badgeRef.child(FireKey.Batched.call).setValue(0);
                }
                if (!dataSnapshot.hasChild(FireKey.Batched.chat)) {
                    badgeRef.child(FireKey.Batched.chat).setValue(0);
                }
                if (!dataSnapshot.hasChild(FireKey.Batched.feed)) {
                    badgeRef.child(FireKey.Batched.feed).setValue(0);
                }
                if (!dataSnapshot.hasChild(FireKey.Batched.group)) {
                    badgeRef.child(FireKey.Batched.group).setValue(0);
                }
                if (!dataSnapshot.hasChild(FireKey.Batched.groupAlertBatch)) {
                    badgeRef.child(FireKey.Batched.groupAlertBatch).setValue(0);
                }
                if (!dataSnapshot.hasChild(FireKey.Batched.news)) {
                    badgeRef.child(FireKey.Batched.news).setValue(0);

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
        badgeListenerRemovals.add(() -> badgeRef.removeEventListener(counterListener));

        // One listener per tab. The chat counter drives the groupListFragment badge and also
        // updates messageBadgeCount.
        setupTabBadge(badgeRef.child(FireKey.Batched.feed), bottomNavigationView, R.id.feedFragment);
        setupTabBadge(badgeRef.child(FireKey.Batched.group), bottomNavigationView, R.id.groupsFragment);
        setupTabBadge(badgeRef.child(FireKey.Batched.news), bottomNavigationView, R.id.newsFragment);
        setupTabBadge(badgeRef.child(FireKey.Batched.call), bottomNavigationView, R.id.callLogsFragment);
        setupTabBadge(badgeRef.child(FireKey.Batched.chat), bottomNavigationView, R.id.groupListFragment);

    }


    private void clearAppBadgeCount() {
        // Resets only the app-wide counter. Per-tab counters are reset when their tab is selected.
        badgeRef.child(FireKey.Batched.app).setValue(0);
    }


    /**
     * Attaches a lasting listener to one counter node and mirrors its value onto the badge of the
     * given menu item. A missing value is written back as 0, and that write fires the listener
     * again with 0. The value is parsed as an integer from its string form. For example, 4 shows a
     * red 4 and, for the chat item, sets messageBadgeCount to 4, while 0 hides the badge and sets
     * the count to 0.
     */
    private void setupTabBadge(DatabaseReference badgeRef,
                               final BottomNavigationView bottomNavigationView,
                               final int item) {
        final BadgeDrawable badge = bottomNavigationView.getOrCreateBadge(item);

        ValueEventListener tabListener = badgeRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() == null) {
                    badgeRef.setValue(0);
                    return;
                }
                String unread = dataSnapshot.getValue().toString();
                if (Integer.parseInt(unread) > 0) {
                    if (item == R.id.groupListFragment) {
                        messageBadgeCount = Integer.parseInt(unread);
                    }

                    badge.setVisible(true);
                } else {
                    if (item == R.id.groupListFragment) {
                        messageBadgeCount = 0;
                    }
                    badge.setVisible(false);
                }

                // The number is set even when the badge is hidden, so the badge holds the current
                // value whenever it is shown later.
                bottomNavigationView.getOrCreateBadge(item).setNumber(Integer.parseInt(unread));
                bottomNavigationView.getBadge(item).setBackgroundColor(getResources().getColor(R.color.color_red));

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
        badgeListenerRemovals.add(() -> badgeRef.removeEventListener(tabListener));
    }

    @Override
    public void showToolbar() {
        // getSupportActionBar returns null when the theme provides no action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }

    @Override
    public void hideToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes expect the captured file's path in the media_path extra. A cancelled
        // result, missing data or a missing path does nothing.
        if (resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra("media_path");
            if (requestCode == CameraActivity.CAMERA_REQUEST_CODE) {
                if (path == null)
                    return;
                // The share screen takes a list, so the single path is wrapped in a one-item list.
                final ArrayList<String> pathList = new ArrayList<String>() {{
                    add(path);
                }};
                ShareActivity.Companion.newInstance(this, pathList,"share");
            }
            if (requestCode == CameraActivity.STORY_REQUEST_CODE) {
                if (path == null)
                    return;

                // A story is posted according to its file type. A path that is neither an image
                // nor a video is ignored.
                com.welnero.welnero.chatModules.ui.chat.Type type = Helper.getInstance().getFileType(path);
                if (type == com.welnero.welnero.chatModules.ui.chat.Type.IMAGE) {
                    StoryManager.getInstance().postImageStoryToFirebase(this, path);
                } else if (type == com.welnero.welnero.chatModules.ui.chat.Type.VIDEO) {
                    StoryManager.getInstance().postVideoStoryToFirebase(this, path);
                }
            }
        }
    }

    private boolean canReadContacts() {
        return (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Repeats onCreate's contacts sync once contact reading is allowed, so the sync also runs when
     * permission is granted after startup.
     */
    @Override
    public void onPermissionGranted() {
        if (canReadContacts()) {
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();

            OneTimeWorkRequest uploadWorkRequest =
                    new OneTimeWorkRequest.Builder(ContactsSync.class)
                            .setConstraints(constraints)
                            .build();

            WorkManager.getInstance(this)
                    .enqueue(uploadWorkRequest);
        }
    }
}
