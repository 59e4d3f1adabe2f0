/*
 * Shows the users who follow, or are followed by, the user whose key arrives in the "user_key"
 * extra, with a search box that narrows the list by username. onCreate binds views, picks the
 * title from the "follow_type" extra, wires the search and the adapter, then attaches a long-lived
 * listener on that user's followers or following node. Each snapshot of that node clears userList
 * and fetches every listed profile once, and loadGeneration ties each profile response to the
 * snapshot that asked for it so stale answers are dropped. The follow button on a row toggles the
 * signed-in user's own following entry for that row's user.
 */
package com.welnero.welnero.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.adapters.Feeds.UserRowAdapter;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.KeyboardHelper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.feeds.PostUser;

import java.util.ArrayList;
import java.util.List;

public class FollowUsersActivity extends BaseActivity {

    private static final String TAG = "FollowUsersActivity";
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.rv_follow_users)
    RecyclerView rvFollowUsers;
    private FirebaseAuth mAuth;
    private FollowType followType;
    private String currentUserKey;
    private UserRowAdapter userRowAdapter;
    /**
     * Every loaded profile, appended in the order the single-value profile responses arrive; the
     * adapter is built on this list.
     */
    private List<PostUser> userList;
    /**
     * Search results, rebuilt from userList on every query change; the same list object is cleared
     * and refilled.
     */
    private List<PostUser> filteredUserList;
    /**
     * Kept together with followListener so onDestroy can detach exactly the listener attached in
     * loadFollowUsersFor.
     */
    private DatabaseReference followRef;
    private ValueEventListener followListener;
    /**
     * Incremented at the start of each node snapshot and in onDestroy; a profile callback proceeds
     * only if the value it captured still matches. Example: snapshots A and B arrive back to back,
     * A captures 1 and B captures 2, so late profiles requested by A see 2 and are discarded
     * instead of mixing into B's list.
     */
    private int loadGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_users);
        ButterKnife.bind(this);

        mAuth = FirebaseManager.getInstance().getAuth();
        userList = new ArrayList<>();
        filteredUserList = new ArrayList<>();

        Intent intent = getIntent();
        currentUserKey = intent.getStringExtra("user_key");
        followType = (FollowType) intent.getSerializableExtra("follow_type");
        int title;
        // Only FOLLOWERS is tested, so any other value, including null when the extra is absent,
        // gets the following title here and the following node in loadFollowUsersFor.
        if (followType == FollowType.FOLLOWERS) {
            title = R.string.title_followers;
        } else {
            title = R.string.title_following;
        }
        actionBar.setTitle(title).setBackEnabled(true, null);

        // Clearing the search view's focus and hiding the keyboard keeps the screen from opening
        // with the keyboard shown.
        searchView.clearFocus();
        KeyboardHelper.getInstance().hideKeyboard(this);

        // configUserList must run before loadFollowUsersFor, because the profile callbacks call
        // userRowAdapter.
        configSearch();
        configUserList();
        loadFollowUsersFor(currentUserKey, followType);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The home item finishes the screen, but the return value still comes from the superclass
        // in every case.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Bumping the generation makes every profile request still in flight discard its result
        // when it lands after destruction.
        loadGeneration++;
        if (followRef != null && followListener != null) {
            followRef.removeEventListener(followListener);
        }
        super.onDestroy();
    }

    private void configSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterUsers(newText);
                return true;
            }
        });
    }

    /**
     * Rebuilds filteredUserList as a case-insensitive substring match on username and hands it to
     * the adapter. Example: query "an" keeps "Dana" and "ANNA" but not "Bob"; users with a null or
     * empty username are never kept, and an empty query keeps all others.
     */
    private void filterUsers(final String newText) {
        filteredUserList.clear();

        for (PostUser user : userList) {
            if (user.getUsername() != null && !user.getUsername().isEmpty()
                    && user.getUsername().toLowerCase().contains(newText.toLowerCase())) {
                filteredUserList.add(user);
            }
        }
        // The adapter now shows the filtered list; the profile callback in loadFollowUsersFor
        // switches it back to userList once the query is empty.
        userRowAdapter.updateAndNotifyDataSetChanged(filteredUserList);
    }

    private void configUserList() {
        userRowAdapter = new UserRowAdapter(FollowUsersActivity.this, userList);
        rvFollowUsers.setLayoutManager(new LinearLayoutManager(this));
        rvFollowUsers.setAdapter(userRowAdapter);
        userRowAdapter.setListener(new UserRowAdapter.OnLikesListener() {
            @Override
            public void onUserImgClicked(final PostUser user) {
                final Intent intent = new Intent(getApplicationContext(), UserProfileActivity.class);
                intent.putExtra("user_key", user.getUid());
                startActivity(intent);

            }

            // Reads the signed-in user's whole following node once and checks whether the tapped
            // user is a child: if so the entry is removed, otherwise it is written as true, so
            // repeated taps alternate. Nothing on this screen is refreshed here; a change shows
            // only if the node listener in loadFollowUsersFor is watching that same node.
            @Override
            public void onBtnFollowUnFollowClicked(final PostUser user) {
                //follow or un follow desired user
                FirebaseManager.getInstance().getDatabaseFor(FireKey.following).child(mAuth.getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull final DataSnapshot dataSnapshot) {

                        final DatabaseReference mRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.following).child(mAuth.getUid()).child(user.getUid());
                        if (dataSnapshot.hasChild(user.getUid())) {
                            mRef.removeValue();
                        } else {
                            mRef.setValue(true);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull final DatabaseError databaseError) {

                    }
                });


            }
        });
    }

    /**
     * The node name is picked like the title in onCreate. Each child key under that user's node is
     * treated as a user id and looked up once under users.
     */
    private void loadFollowUsersFor(String currentUserKey, FollowType followType) {
        String key = "";
        if (followType == FollowType.FOLLOWERS) {
            key = FireKey.followers;
        } else {
            key = FireKey.following;
        }
        // This listener stays attached until the screen is destroyed. Every change under the node
        // clears userList and fetches each profile again.
        followRef = FirebaseManager.getInstance().getDatabaseFor(key).child(currentUserKey);
        followListener = followRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull final DataSnapshot dataSnapshot) {
                // Each snapshot gets a fresh generation, captured by all the profile requests it
                // starts.
                final int generation = ++loadGeneration;
                userList.clear();

                for (DataSnapshot eachSnapShot : dataSnapshot.getChildren()) {
                    FirebaseManager.getInstance().getDatabaseFor(FireKey.users).child(eachSnapShot.getKey()).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull final DataSnapshot dataSnapshot) {
                            // Drops responses from an older snapshot or from after onDestroy, so
                            // they never reach userList.
                            if (generation != loadGeneration) {
                                return;
                            }
                            PostUser user = new PostUser(dataSnapshot);

                            // Profiles arrive one by one, so the adapter is refreshed after each
                            // append, keeping any active search filter.
                            userList.add(user);

                            // Adapter and search view are touched through runOnUiThread so the
                            // refresh happens on the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // With a query present, the list is re-filtered, so the new
                                    // profile appears only if its username matches.
                                    String query = searchView.getQuery().toString();
                                    if (query.isEmpty()) {
                                        userRowAdapter.updateAndNotifyDataSetChanged(userList);
                                    } else {
                                        filterUsers(query);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onCancelled(@NonNull final DatabaseError databaseError) {

                        }
                    });
                }
            }

            @Override
            public void onCancelled(@NonNull final DatabaseError databaseError) {

            }
        });
    }

    /**
     * Sent to this screen as a Serializable intent extra under "follow_type".
     */
    enum FollowType {
        FOLLOWERS,
        FOLLOWING
    }
}
