/*
 * Shows the groups the signed-in user belongs to, with pull-to-refresh and a name filter applied
 * on the device. fetchGroups reads the user's entry under FireKey.userToGroupMapping to collect
 * group ids. fetchGroupInfo then issues one read per id under FireKey.Groups and gathers the
 * results into the shared groups list. That list stays unfiltered: the search listener passes
 * either it or a filtered copy to the adapter, and it is replayed after each fetch so the current
 * query stays applied. The fetchGeneration counter makes the code ignore replies from an older
 * refresh.
 */
package com.welnero.welnero.groups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.KeyboardHelper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.Group;

import java.util.ArrayList;
import java.util.List;

public class MyGroupsActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.groups_view)
    RecyclerView groupsView;

    /**
     * Resolved once when the class loads and shared by every instance; fetchGroups reads the
     * current user id from it on each call.
     */
    private static final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

    /**
     * Full result of the latest fetch; the adapter receives either this list itself or a filtered
     * copy of it.
     */
    private List<Group> groups = new ArrayList<>();
    private GroupAdapter adapter;
    /**
     * Kept so fetchGroupInfo can re-run the filter for whatever query is showing once new data has
     * arrived.
     */
    private SearchView.OnQueryTextListener queryTextListener;
    /**
     * Raised by each fetchGroupInfo call; a reply is used only while its captured generation still
     * equals this value, so starting a refresh mid-load discards the earlier replies.
     */
    private int fetchGeneration;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, MyGroupsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_groups);
        ButterKnife.bind(this);
        actionBar.setTitle(getString(R.string.my_groups)).setBackEnabled(true, null);
        // A pull re-runs the whole two-stage fetch; the spinner is stopped either in
        // fetchGroupInfo or in the error path of fetchGroups.
        swipeRefresh.setOnRefreshListener(() -> {
            fetchGroups();
        });
        configSearch();
        // The adapter must exist before fetchGroups, whose callbacks call adapter.setGroups and
        // the search listener.
        setupAdapter();
        fetchGroups();
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardHelper.getInstance().hideKeyboard(this);
    }

    private void configSearch() {
        searchView.setOnQueryTextFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                KeyboardHelper.getInstance().showKeyboard(this);
            } else {
                KeyboardHelper.getInstance().hideKeyboard(this);
            }
        });
        searchView.setOnQueryTextListener(queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView, since filtering
                // already runs on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // An empty query hands the adapter the shared list itself, not a copy.
                if (text.isEmpty()) {
                    adapter.setGroups(groups);
                    return true;
                } else {
                    List<Group> filteredGroups = new ArrayList<>();
                    for (Group group : groups) {
                        // This is a case-insensitive substring match, and a group with no name
                        // never matches. For example, the query "bo" matches "Book Club" because
                        // "book club" contains "bo".
                        if (group.getGroupName() != null && group.getGroupName().toLowerCase().contains(text.toLowerCase())) {
                            filteredGroups.add(group);
                        }
                    }
                    adapter.setGroups(filteredGroups);
                    return true;
                }
            }
        });
    }

    private void setupAdapter() {
        adapter = new GroupAdapter();
        groupsView.setAdapter(adapter);
    }

    private void fetchGroups() {
        // Reads the mapping once rather than listening for changes; each child key is taken as a
        // group id and the children's values are not used.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.userToGroupMapping)
                .child(mAuth.getUid())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        List<String> groupIds = new ArrayList<>();
                        for (DataSnapshot s : snapshot.getChildren()) {
                            if (s.getKey() != null) {
                                groupIds.add(s.getKey());
                            }
                        }
                        fetchGroupInfo(groupIds);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // The per-group reads never start on this path, so the spinner has to be
                        // stopped here.
                        swipeRefresh.setRefreshing(false);
                        Toast.makeText(MyGroupsActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void fetchGroupInfo(List<String> groupIDs) {
        // The shared list is emptied at once, so a filter run before the new replies arrive sees
        // no groups.
        groups.clear();
        final int generation = ++fetchGeneration;
        // A one-element array so the anonymous listeners can decrement it. Each reply, success or
        // failure, lowers it by one, and whichever lands last finishes the refresh. With 3 ids it
        // starts at 3, and the third reply brings it to 0.
        final int[] pending = {groupIDs.size()};
        // No group reads will arrive, so finish the refresh right away
        if (groupIDs.isEmpty()) {
            adapter.setGroups(groups);
            swipeRefresh.setRefreshing(false);
            return;
        }
        for (String id : groupIDs) {
            FirebaseManager.getInstance().getDatabaseFor(FireKey.Groups)
                    .child(id)
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            // A reply from an earlier generation must not touch the list that the
                            // newer fetch has cleared and is refilling.
                            if (generation != fetchGeneration) {
                                return;
                            }
                            // Groups are appended in the order replies arrive, not in the order of
                            // groupIDs.
                            groups.add(new Group(snapshot));
                            if (--pending[0] == 0) {
                                // Replaying the listener with the current query pushes the
                                // complete set to the adapter, filtered or not.
                                queryTextListener.onQueryTextChange(searchView.getQuery().toString());
                                swipeRefresh.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                            // A failed read adds nothing but still counts, so the refresh can
                            // finish with the groups that did load.
                            if (generation == fetchGeneration && --pending[0] == 0) {
                                queryTextListener.onQueryTextChange(searchView.getQuery().toString());
                                swipeRefresh.setRefreshing(false);
                            }
                        }
                    });
        }
    }
}
