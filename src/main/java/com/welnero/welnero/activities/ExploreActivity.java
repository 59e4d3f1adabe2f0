/*
 * Shows a shuffled feed of the signed-in user's explore posts, and while the search box has focus
 * it shows matching users, hashtags and places instead. Four Firebase listeners stay attached for
 * the activity's life. One fills postList through per-post lookups, and three refill the users,
 * hashTags and geoLocations lists, which search filters locally on each keystroke. Search mode
 * switches between the two RecyclerViews and is driven by the search box's focus. Each query is
 * recorded together with its listener so that onDestroy can detach them.
 */
package com.welnero.welnero.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.adapters.Feeds.SearchAdapter;
import com.welnero.welnero.adapters.PostExploreAdapter;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.KeyboardHelper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.HashTag;
import com.welnero.welnero.models.feeds.Post;
import com.welnero.welnero.models.feeds.PostUser;
import com.welnero.welnero.models.feeds.Suggestion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExploreActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.search_view)
    SearchView searchView;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.rv_explore)
    RecyclerView rvExplore;

    @BindView(R.id.rv_search_results)
    RecyclerView rvSearchResults;

    private PostExploreAdapter postsAdapter;
    private SearchAdapter searchAdapter;
    /**
     * True while the search box has focus. onBackPressed uses it to leave search mode before
     * leaving the screen.
     */
    private boolean isSearching = false;

    /**
     * Posts from the latest explore snapshot that have an image. The adapter is always given a
     * copy, never this list itself.
     */
    private List<Post> postList = new ArrayList<>();
    /**
     * Candidate suggestions, each refilled by its own listener. Search reads them but never
     * changes them.
     */
    private List<Suggestion> users = new ArrayList<>();
    private List<Suggestion> hashTags = new ArrayList<>();
    private List<Suggestion> geoLocations = new ArrayList<>();

    /**
     * Current search results. The same list object is handed to SearchAdapter, so it is cleared
     * and refilled in place rather than replaced.
     */
    private List<Suggestion> searchSuggestions = new ArrayList<>();


    private FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

    /**
     * Counts explore snapshots received. A post lookup started for an older snapshot sees a
     * different value and drops its result.
     */
    private int exploreGeneration = 0;
    /**
     * Parallel lists in which entry i of valueListeners was registered on entry i of
     * listenedQueries. onDestroy depends on that pairing.
     */
    private final List<Query> listenedQueries = new ArrayList<>();
    private final List<ValueEventListener> valueListeners = new ArrayList<>();

    /**
     * Starts the screen from any context. It takes no extras.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, ExploreActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore);
        ButterKnife.bind(this);

        // The search box starts without focus and with the keyboard hidden, so the screen opens on
        // the feed.
        searchView.clearFocus();
        KeyboardHelper.getInstance().hideKeyboard(this);


        actionBar
                .setTitle(R.string.title_explore)
                .setBackEnabled(true, this::onBackPressed);

        // Each loader only registers a listener and returns. The lists fill later, when Firebase
        // delivers data to the callbacks.
        loadUsers();
        configSearch();
        loadExplores();
        loadHashTags();
        loadGeoLocations();
        configExploreList();

        // Refreshing does not reload from the database. It reshuffles the posts already held,
        // stops the spinner at once and shows the new order.
        swipeRefresh.setOnRefreshListener(() -> {
            Collections.shuffle(postList);
            swipeRefresh.setRefreshing(false);
            postsAdapter.setPostList(new ArrayList<>(postList));
        });
    }


    @Override
    public void onBackPressed() {
        // While searching, Back clears the query and returns to the feed instead of closing the
        // screen.
        if (isSearching) {
            searchView.setQuery("", false);
            endSearch();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Leaves search mode. It moves focus away from the search box, hides the keyboard, empties the
     * results and shows the feed again.
     */
    private void endSearch() {
        getRootView().requestFocus();
        KeyboardHelper.getInstance().hideKeyboard(this);
        searchSuggestions.clear();
        rvExplore.setVisibility(View.VISIBLE);
        rvSearchResults.setVisibility(View.GONE);
        actionBar.setTitle(R.string.title_explore);
        searchAdapter.updateAndNotifyDataSetChanged(searchSuggestions);
    }

    /**
     * Enters search mode with an empty result list, so results from an earlier search are not
     * shown before the user types.
     */
    private void restartSearch() {
        searchSuggestions.clear();
        rvExplore.setVisibility(View.GONE);
        actionBar.setTitle(R.string.title_search);
        rvSearchResults.setVisibility(View.VISIBLE);
        searchAdapter.updateAndNotifyDataSetChanged(searchSuggestions);
    }

    private void configSearch() {
        // Focus alone decides the mode: gaining focus starts a search and losing it ends one.
        searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                isSearching = true;
                restartSearch();
            } else {
                isSearching = false;
                endSearch();
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling, since results
                // already update on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Results are rebuilt from scratch on every change. Empty text leaves the list
                // empty instead of matching everything, because every title contains the empty
                // string.
                searchSuggestions.clear();
                if (newText.isEmpty()) {
                    searchAdapter.updateAndNotifyDataSetChanged(searchSuggestions);
                    return true;
                }
                search(newText);
                return true;
            }
        });
    }

    /**
     * Matches case-insensitive substrings against all three candidate lists, in the order users,
     * hashtags, places. Users and hashtags match on their title and places match on their key. For
     * example, the query "Rome" matches the title "rome_trip" because both are lowercased before
     * contains is called.
     */
    private void search(String query) {
        for (Suggestion suggestion : users) {
            if (suggestion.getTitle().toLowerCase().contains(query.toLowerCase()))
                searchSuggestions.add(suggestion);
        }
        for (Suggestion suggestion : hashTags) {
            if (suggestion.getTitle().toLowerCase().contains(query.toLowerCase()))
                searchSuggestions.add(suggestion);
        }
        for (Suggestion suggestion : geoLocations) {
            if (suggestion.getKey().toLowerCase().contains(query.toLowerCase()))
                searchSuggestions.add(suggestion);
        }
        searchAdapter.updateAndNotifyDataSetChanged(searchSuggestions);
    }

    private void configExploreList() {
        postsAdapter = new PostExploreAdapter(this);
        postsAdapter.setListener(post ->
                SinglePostActivity.newInstance(this, post));

        // searchAdapter shares searchSuggestions, the same list that the search methods fill.
        searchAdapter = new SearchAdapter(this, searchSuggestions);
        searchAdapter.setListener(this::handleSuggestionClick);

        rvExplore.setLayoutManager(new LinearLayoutManager(this));
        rvExplore.setAdapter(postsAdapter);
        rvSearchResults.setLayoutManager(new LinearLayoutManager(this));
        rvSearchResults.setAdapter(searchAdapter);
    }

    /**
     * The suggestion type picks the screen. Users and hashtags pass only the key, places pass the
     * whole suggestion, and any other type does nothing.
     */
    private void handleSuggestionClick(Suggestion suggestion) {
        switch (suggestion.getType()) {
            case "user":
                UserProfileActivity.newInstance(this, suggestion.getKey());
                break;
            case "hash":
                HashTagActivity.newInstance(this, suggestion.getKey());
                break;
            case "geo":
                GeoTagActivity.newInstance(this, suggestion);
                break;
        }
    }

    private void loadExplores() {
        // Without a signed-in user there is no explore path, so the feed stays empty.
        if (mAuth.getUid() == null) return;

        // Records each explore entry whose handling has finished, whether or not it succeeded.
        // When its size equals the snapshot's child count, all lookups are done. Every snapshot
        // uses this same list, so it is cleared for each one.
        List<String> fetched = new ArrayList<>();

        Query exploreQuery = FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.explore)
                .child(mAuth.getUid());
        listenedQueries.add(exploreQuery);
        valueListeners.add(exploreQuery
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // This listener stays attached, so each change rebuilds postList and
                        // the count of finished lookups from scratch.
                        final int generation = ++exploreGeneration;
                        postList.clear();
                        fetched.clear();
                        for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                            String postKey = (String) dataSnapshot.getValue();
                            // An entry with no value needs no lookup but still counts as finished,
                            // so the total can still reach the child count.
                            if (postKey == null) {
                                fetched.add(null);
                                continue;
                            }
                            FirebaseManager.getInstance()
                                    .getDatabaseFor(FireKey.posts)
                                    .child(postKey)
                                    .addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(DataSnapshot postSnapshot) {
                                            // A lookup from an older snapshot stops here without
                                            // touching fetched or postList, which now belong to
                                            // the newer snapshot.
                                            if (generation != exploreGeneration) return;
                                            fetched.add(postKey);
                                            Post post = new Post(postSnapshot);
                                            // Only posts whose first media item has a non-empty
                                            // image URL are shown. Other posts still count as
                                            // fetched.
                                            if (post.getMedias() != null && !post.getMedias().isEmpty()
                                                    && post.getMedias().get(0).getImageUrl() != null && !post.getMedias().get(0).getImageUrl().isEmpty()) {
                                                postList.add(post);
                                            }
                                            // Show the shuffled list once every explore entry has been fetched
                                            if (fetched.size() == snapshot.getChildrenCount()) {
                                                Collections.shuffle(postList);
                                                postsAdapter.setPostList(new ArrayList<>(postList));
                                            }
                                        }

                                        @Override
                                        public void onCancelled(DatabaseError error) {
                                            if (generation != exploreGeneration) return;
                                            // A failed lookup counts as finished, so one error
                                            // does not stop the feed from appearing.
                                            fetched.add(postKey);
                                            if (fetched.size() == snapshot.getChildrenCount()) {
                                                Collections.shuffle(postList);
                                                postsAdapter.setPostList(new ArrayList<>(postList));
                                            }
                                        }
                                    });
                        }
                        // Covers snapshots that need no lookups: with zero children, 0 equals 0
                        // and an empty list is shown, and when every entry is null, each one was
                        // already counted in the loop. With three children and one null entry,
                        // fetched is 1 here, so the feed waits for the other two lookups.
                        if (fetched.size() == snapshot.getChildrenCount()) {
                            Collections.shuffle(postList);
                            postsAdapter.setPostList(new ArrayList<>(postList));
                        }
                    }

                    // Errors on the explore listener are ignored, and the last list shown stays on
                    // screen.
                    @Override
                    public void onCancelled(DatabaseError error) {

                    }
                }));
    }

    /**
     * Keeps every user with a non-empty username as a suggestion, and rebuilds the list on each
     * change to the users node.
     */
    private void loadUsers() {
        Query usersQuery = FirebaseManager.getInstance().getDatabaseFor(FireKey.users);
        listenedQueries.add(usersQuery);
        valueListeners.add(usersQuery
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        users.clear();
                        for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                            PostUser postUser = new PostUser(dataSnapshot);
                            if (postUser.getUsername() != null && !postUser.getUsername().isEmpty())
                                users.add(Suggestion.fromUser(postUser));
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {

                    }
                }));
    }

    private void loadHashTags() {
        Query hashTagsQuery = FirebaseManager.getInstance().getDatabaseFor(FireKey.hashTags);
        listenedQueries.add(hashTagsQuery);
        valueListeners.add(hashTagsQuery
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        hashTags.clear();
                        for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                            HashTag hashTag = new HashTag(dataSnapshot);
                            // Hashtags with no name or with no posts are left out of search.
                            if (hashTag.getName() != null && hashTag.getPostCount() > 0 && !hashTag.getName().isEmpty())
                                hashTags.add(Suggestion.fromHash(hashTag));
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {

                    }
                }));
    }

    /**
     * Reads the whole posts node and keeps one suggestion per distinct place. A post counts only
     * when both its location and its typed place are non-empty. Duplicates are detected with
     * contains, which relies on Suggestion's equals.
     */
    private void loadGeoLocations() {
        Query geoQuery = FirebaseManager.getInstance().getDatabaseFor(FireKey.posts);
        listenedQueries.add(geoQuery);
        valueListeners.add(geoQuery
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        geoLocations.clear();
                        for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                            Post post = new Post(dataSnapshot);
                            Suggestion suggestion = Suggestion.fromGeo(post);
                            if (post.getLocation() != null && post.getPlaceTyped() != null
                                    && !post.getLocation().isEmpty() && !post.getPlaceTyped().isEmpty()
                                    && !geoLocations.contains(suggestion))
                                geoLocations.add(suggestion);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {

                    }
                }));
    }

    /**
     * Detaches each listener from the query it was added to, matched by shared index, so that none
     * keeps delivering to a destroyed activity. Single-value post lookups are not tracked here.
     */
    @Override
    protected void onDestroy() {
        for (int i = 0; i < listenedQueries.size(); i++)
            listenedQueries.get(i).removeEventListener(valueListeners.get(i));
        super.onDestroy();
    }
}
