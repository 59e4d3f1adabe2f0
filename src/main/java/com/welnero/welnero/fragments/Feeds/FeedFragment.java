/*
 * Builds the home feed from several live database reads and one PostManager query. The broadcast,
 * normal-story and suggestion reads and the post query each rewrite one of three lists, then pass
 * the same list objects to the adapter. The two story listeners share a completion callback, so
 * after either one changes, the merged story list is reordered in place before it is handed over.
 * Every live read is registered through listen(), so onDestroyView can detach them. Swipe refresh
 * re-runs the post query, a camera result uploads a story, and reselecting the feed tab scrolls
 * back to the top.
 */
package com.welnero.welnero.fragments.Feeds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.AlertsActivity;
import com.welnero.welnero.activities.BroadcasterActivity;
import com.welnero.welnero.activities.ExploreActivity;
import com.welnero.welnero.activities.HomeActivity;
import com.welnero.welnero.activities.UserProfileActivity;
import com.welnero.welnero.adapters.Feeds.OnPostListener;
import com.welnero.welnero.adapters.Feeds.OnSuggestedUserListener;
import com.welnero.welnero.adapters.Feeds.PostAdapter;
import com.welnero.welnero.camera.CameraActivity;
import com.welnero.welnero.chatModules.ui.chat.Type;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.CompletionHandler;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.helpers.managers.PostManager;
import com.welnero.welnero.helpers.managers.StoryManager;
import com.welnero.welnero.models.feeds.Broadcast;
import com.welnero.welnero.models.feeds.FeedStory;
import com.welnero.welnero.models.feeds.Post;
import com.welnero.welnero.models.feeds.PostUser;

import im.ene.toro.PlayerSelector;
import im.ene.toro.widget.Container;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Feed screen whose single adapter shows stories, posts and suggested users. Every Firebase
 * listener here stays registered while the view exists and pushes all three lists again on each change.
 */
public class FeedFragment extends Fragment {
    private static boolean enableScrolling = true;

    /**
     * These three lists are never swapped for new objects: removeStories, sortStoriesList and the
     * post callback clear and refill them in place, so the instances given to the PostAdapter
     * constructor stay the ones later updated.
     */
    private List<Post> postList = new ArrayList<>();
    private List<FeedStory> storyList = new ArrayList<>();
    private List<String> suggestedUserKeyList = new ArrayList<>();

    private PostAdapter postAdapter;
    private LinearLayoutManager layoutManager;

    @BindView(R.id.rv_posts)
    Container rvPosts;
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private FirebaseAuth mAuth;
    private Unbinder unbinder;

    /**
     * Built in onCreateView and reused by onNavigationItemReselected for each scroll to the top.
     */
    private RecyclerView.SmoothScroller smoothScroller;

    /**
     * Parallel lists: the listener at index i is attached to the reference at index i, and
     * onDestroyView relies on that pairing to detach each one, so add to them only through
     * listen().
     */
    private final List<DatabaseReference> listenedRefs = new ArrayList<>();
    private final List<ValueEventListener> valueListeners = new ArrayList<>();

    /**
     * Auth is taken in the constructor, but each method reads getUid() when it runs, and several
     * return early when it is null.
     */
    public FeedFragment() {
        mAuth = FirebaseManager.getInstance().getAuth();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nested_feed, container, false);
        // Binding must happen before onViewCreated touches actionBar, rvPosts and swipeRefresh;
        // the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // SNAP_TO_START aligns the target item's top with the list's top, so scrolling to position
        // 0 shows the first item fully.
        smoothScroller = new LinearSmoothScroller(getActivity()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // configPostList creates postAdapter, which the story, suggestion and post callbacks all
        // call into.
        configFeedActionBar();
        getAllStoriesList();
        getSuggestedUserList();
        configPostList();
        // Null means nothing runs after the load; swipe refresh passes a callback here to stop its
        // spinner.
        getPostList(null);
        configSwipeRefresh();
        setupAlertBadge();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why delayed runnables and listener
        // callbacks check actionBar, rvPosts or swipeRefresh first.
        unbinder.unbind();
        // Detaches each recorded listener from its paired reference, so no callback writes into
        // the lists after the view is gone; a new view registers fresh listeners in onViewCreated.
        for (int i = 0; i < listenedRefs.size(); i++) {
            listenedRefs.get(i).removeEventListener(valueListeners.get(i));
        }
        listenedRefs.clear();
        valueListeners.clear();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // DEFAULT while visible lets the container choose players to run; NONE while hidden
        // selects none.
        PlayerSelector selector = isVisibleToUser ? PlayerSelector.DEFAULT : PlayerSelector.NONE;

        Handler handler = new Handler();
        // Applied 500 ms later; the view may have been destroyed in between, hence the rvPosts
        // null check.
        handler.postDelayed(() -> {
            if (rvPosts != null) {
                rvPosts.setPlayerSelector(selector);
            }
        }, 500);
    }

    private void configFeedActionBar() {
        // With no signed-in user or no host activity, the action bar is left unconfigured and no
        // profile listener is added.
        if (mAuth.getUid() == null || getActivity() == null) {
            return;
        }

        actionBar.setTitleLogo(R.drawable.ic_welnero).hideBorderBottom()
                .setSearch(() -> ExploreActivity.newInstance(getActivity()))
                .setAlerts(() -> AlertsActivity.newInstance(getActivity()))
                .setCamera(() -> {
                    // Switching tabs needs a HomeActivity host; under any other activity the
                    // camera button does nothing.
                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).switchTabToCamera();
                    }
                });

        // Live read of the current user's record: each change builds a PostUser and refreshes the
        // avatar, whose tap opens that user's profile.
        listen(FirebaseManager.getInstance().getDatabaseFor(FireKey.users).child(mAuth.getUid()),
                new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        PostUser user = new PostUser(dataSnapshot);
                        // Guards against a change arriving after the views were unbound.
                        if (actionBar != null) {
                            actionBar.setProfileImageWithGlide(user.getProfileImageUrl(), () ->
                                    UserProfileActivity.newInstance(FeedFragment.this.getActivity(), user.getUid()));
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    /**
    Loads broadcasts and normal stories, refreshing the adapter with the sorted stories after each.*/
    private void getAllStoriesList(){
        // Sorting lives in the shared handler, so one ordering rule covers both sources;
        // sortStoriesList also drops the current user's own stories.
        CompletionHandler onStories = () ->
            postAdapter.updateAndNotifyDataSetChanged(sortStoriesList(storyList),postList,suggestedUserKeyList);
        getBroadcastsList(onStories);
        getNormalStoriesList(onStories);
    }

    /**
     * Each live listener in this class goes through here; the pair is recorded before attaching so
     * it can always be removed.
     */
    private void listen(DatabaseReference ref, ValueEventListener listener) {
        listenedRefs.add(ref);
        valueListeners.add(listener);
        ref.addValueEventListener(listener);
    }

    private void getSuggestedUserList(){
        listen(FirebaseManager.getInstance().getDatabaseFor(FireKey.suggestedUsers)
                .child(mAuth.getUid()), new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Rebuilt from scratch on each change: keys whose value is true are kept, then
                // shuffled so suggestions come in a new random order every time.
                suggestedUserKeyList.clear();
                for(DataSnapshot ds : dataSnapshot.getChildren()){
                    if((boolean)ds.getValue())
                        suggestedUserKeyList.add(ds.getKey());
                }
                Collections.shuffle(suggestedUserKeyList);

                // storyList is passed as is, keeping the order the last story callback sorted it
                // into.
                postAdapter.updateAndNotifyDataSetChanged(storyList, postList, suggestedUserKeyList);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    private void getBroadcastsList(final CompletionHandler completionHandler) {
        if (mAuth.getUid() == null) {
            return;
        }

        listen(FirebaseManager.getInstance().getDatabaseFor(FireKey.followingBroadcasts)
                .child(mAuth.getUid()), new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // BROADCAST removal keeps existing normal stories and drops the user's own, so
                // this listener replaces only the broadcast entries. Example: [N1, B1, B2] with a
                // snapshot holding B3 becomes [N1, B3].
                storyList = removeStories(storyList, StoryType.BROADCAST);
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    FeedStory story = new FeedStory(ds);
                    // Having a Broadcast set is what removeStories and sortStoriesList use to tell
                    // broadcasts from normal stories.
                    story.setBroadcast(new Broadcast(ds));
                    storyList.add(story);
                }
                completionHandler.onComplete();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    private void getNormalStoriesList(final CompletionHandler completionHandler){
        if(mAuth.getUid()==null){
            return;
        }

        listen(FirebaseManager.getInstance().getDatabaseFor(FireKey.followingStories).child(mAuth.getUid()),
                new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // Mirror of the broadcast listener: broadcasts survive and the previous
                        // normal stories are replaced.
                        storyList = removeStories(storyList, StoryType.NORMAL);
                        for(DataSnapshot ds : dataSnapshot.getChildren()){
                            FeedStory story = new FeedStory(ds);
                            // Stories with no time are skipped because sortStoriesList calls
                            // compareTo on getTime().
                            if(story.getTime()==null) continue;
                            storyList.add(story);
                        }
                        completionHandler.onComplete();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    private void getPostList(final CompletionHandler completionHandler) {
        // Both list callbacks do the same work; the single-post onComplete is ignored.
        PostManager.getInstance().getFollowingPosts(new PostManager.CompletionHandler() {
            @Override
            public void onComplete(Post post) { }

            @Override
            public void onDataChange(List<Post> posts) {
                // Newest first, comparing p2 to p1: times 5, 9, 7 end up as 9, 7, 5.
                Collections.sort(posts, (p1, p2) -> p2.getTime().compareTo(p1.getTime()));
                // Cleared and refilled rather than reassigned, so postList stays the object the
                // adapter was built with.
                postList.clear();
                postList.addAll(posts);

                postAdapter.updateAndNotifyDataSetChanged(storyList,postList,suggestedUserKeyList);
                if (completionHandler != null)
                    completionHandler.onComplete();
            }

            @Override
            public void onComplete(List<Post> posts) {
                Collections.sort(posts, (p1, p2) -> p2.getTime().compareTo(p1.getTime()));
                postList.clear();
                postList.addAll(posts);

                postAdapter.updateAndNotifyDataSetChanged(storyList,postList,suggestedUserKeyList);
                if (completionHandler != null)
                    completionHandler.onComplete();
            }
        });
    }

    private void configPostList() {

        // Built with the lists as they are now, possibly empty; later callbacks push new contents
        // through updateAndNotifyDataSetChanged.
        postAdapter = new PostAdapter(getActivity(), storyList,postList,
                suggestedUserKeyList, false);
        layoutManager = new LinearLayoutManager(getActivity());

        rvPosts.setAdapter(postAdapter);
        layoutManager.setItemPrefetchEnabled(true);
        rvPosts.setLayoutManager(layoutManager);
        // Keeps up to 20 offscreen item views before they go to the recycled pool, so scrolling
        // back does not rebind them.
        rvPosts.setItemViewCacheSize(20);
        // The adapter also acts as the Toro container's cache manager.
        rvPosts.setCacheManager(postAdapter);

        if (rvPosts != null) {
            // Player selection starts off and is switched to DEFAULT after 500 ms; the runnable
            // rechecks rvPosts in case the view was unbound meanwhile.
            rvPosts.setPlayerSelector(null);
            new Handler().postDelayed(() -> {
                if (rvPosts != null) {
                    rvPosts.setPlayerSelector(PlayerSelector.DEFAULT);
                }
            }, 500);
        }

        postAdapter.setListener(new OnPostListener(getActivity()));

        postAdapter.setSuggestedUserListener(new OnSuggestedUserListener(FeedFragment.this.getActivity()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.i("FeedFragment", "story trying to be added");

        // Cancelled results and results without an Intent are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        // A missing media_path extra leaves mediaPath null, and nothing is posted.
        String mediaPath = data.getStringExtra("media_path");
        switch (requestCode) {

            // camera capture result
            case CameraActivity.STORY_REQUEST_CODE:
                if (mediaPath != null) {
                    // The file type picks the upload: images and videos go to separate
                    // StoryManager calls, and any other type is dropped.
                    Type type = Helper.getInstance().getFileType(mediaPath);
                    if (type == Type.IMAGE) {
                        StoryManager.getInstance().postImageStoryToFirebase(getActivity(), mediaPath);
                    } else if(type == Type.VIDEO) {
                        StoryManager.getInstance().postVideoStoryToFirebase(getActivity(), mediaPath);
                    }
                }
                break;

            default:
                break;

        }

    }

    /**
     * Tells removeStories which kind of story to drop.
     */
    private enum StoryType {
        BROADCAST, NORMAL
    }

    @OnClick(R.id.go_live)
    void goLive(){
        // Bound to the go_live view's click.
        BroadcasterActivity.newInstance(getActivity());
    }

    private void configSwipeRefresh() {
        // A pull reloads only posts; the spinner is hidden in the callback once they arrive, while
        // stories and suggestions already update through their live listeners.
        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.setRefreshing(true);
            getPostList(() -> {
                // The view may have been unbound before posts arrive.
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
            });
        });
    }

    private void setupAlertBadge() {
        if (mAuth.getUid() == null || actionBar == null) {
            return;
        }

        listen(FirebaseManager.getInstance().getDatabaseFor(FireKey.batched).child(mAuth.getUid())
                .child(FireKey.Batched.alert), new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (actionBar == null) {
                    return;
                }

                // A missing node means zero alerts.
                if (dataSnapshot.getValue() == null) {
                    actionBar.setAlertBadge(0);
                    return;
                }

                // The value is read through toString and parsed, so a stored number 3 or text "3"
                // both give a badge of 3.
                String value = dataSnapshot.getValue().toString();
                actionBar.setAlertBadge(Integer.parseInt(value));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    /**
     * Reorders in place and returns the same list: it sorts newest first, drops the user's own
     * stories, then regroups as broadcasts, unread, read, with each group keeping newest-first
     * order. Example: own O(t=9), read R(t=8), unread U(t=5), broadcast B(t=3) becomes [B, U, R].
     */
    private List<FeedStory> sortStoriesList(List<FeedStory> feedStories) {
        Collections.sort(feedStories, (s1, s2) -> s2.getTime().compareTo(s1.getTime()));

        List<FeedStory> feedStoriesUnViewed = new ArrayList<>();
        List<FeedStory> feedStoriesViewed = new ArrayList<>();
        List<FeedStory> feedStoriesBroadcast = new ArrayList<>();

        for (FeedStory feedStory : feedStories) {

            if (feedStory.getUserId().equals(mAuth.getUid())) {
                continue;
            }

            if (feedStory.getBroadcast() != null) {
                feedStoriesBroadcast.add(feedStory);
                continue;
            }

            if (feedStory.isRead()) {
                feedStoriesViewed.add(feedStory);
            } else if (!feedStory.isRead()) {
                feedStoriesUnViewed.add(feedStory);
            }

        }

        feedStories.clear();
        feedStories.addAll(feedStoriesBroadcast);
        feedStories.addAll(feedStoriesUnViewed);
        feedStories.addAll(feedStoriesViewed);

        return feedStories;
    }

    /**
     * Returns the same list holding only stories of the other type, minus the current user's own.
     * Example: BROADCAST on [N1, B1, O], where O is the user's own, leaves [N1].
     */
    private List<FeedStory> removeStories(List<FeedStory> feedStories, StoryType storyType) {
        List<FeedStory> resultList = new ArrayList<>();

        for (FeedStory feedStory : feedStories) {
            if (feedStory.getUserId().equals(mAuth.getUid())) {
                continue;
            }

            if (storyType == StoryType.BROADCAST && feedStory.getBroadcast() == null) {
                resultList.add(feedStory);
            } else if (storyType == StoryType.NORMAL && feedStory.getBroadcast() != null) {
                resultList.add(feedStory);
            }
        }

        feedStories.clear();
        feedStories.addAll(resultList);
        return feedStories;
    }

    /**
     * Reselecting the feed item smooth-scrolls to position 0; other item ids are ignored.
     */
    public void onNavigationItemReselected(@NonNull MenuItem item){
        switch (item.getItemId()){
            case R.id.feedFragment:
                smoothScroller.setTargetPosition(0);
                layoutManager.startSmoothScroll(smoothScroller);
                break;
        }
    }
}
