/*
 * Screen that switches between a list of suggested groups and a search over group names. On
 * creation it reads all groups once, ordered by name, into an in-memory list, and reads the
 * signed-in user's explore entries into the explore list. Focus on the search box switches between
 * the two lists. Each text change filters the in-memory groups and hands the matches to the search
 * adapter. Back leaves search mode first and only then closes the screen.
 */
package com.welnero.welnero.groups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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

public class GroupExploreActivity extends BaseActivity {
    private final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.explore_view)
    RecyclerView exploreView;
    @BindView(R.id.search_view)
    RecyclerView searchView;
    @BindView(R.id.search_box)
    SearchView searchBox;

    private GroupExploreAdapter exploreAdapter;
    private GroupSearchAdapter searchAdapter;

    /**
     * Set by startSearch and cleared by endSearch; onBackPressed uses it to choose between leaving
     * search and leaving the screen.
     */
    private boolean searching;

    /**
     * The same list object is given to the explore adapter, which is refilled on each explore
     * read.
     */
    private List<String> exploreGroups = new ArrayList<>();
    /**
     * Filled once by fetchGroups; searches run against this copy and never query the database.
     */
    private List<Group> searchSuggestions = new ArrayList<>();

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, GroupExploreActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_explore);
        ButterKnife.bind(this);

        actionBar.setBackEnabled(true, this::onBackPressed);

        // Sets the starting state: explore list visible, search list hidden, explore title and no
        // keyboard.
        endSearch();
        fetchGroups();
        configSearch();
        // The adapters are created here, before any read result or typed query can use them.
        configAdapters();
        fetchExploreItems();
    }

    @Override
    public void onBackPressed() {
        if (searching) {
            // Clearing with submit false runs onQueryTextChange with an empty query, which returns
            // before filtering, and endSearch then hides the search list.
            searchBox.setQuery("", false);
            endSearch();
        } else {
            super.onBackPressed();
        }
    }

    private void startSearch() {
        searching = true;
        exploreView.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
        actionBar.setTitle(R.string.title_search);
    }

    private void endSearch() {
        searching = false;
        searchView.setVisibility(View.GONE);
        exploreView.setVisibility(View.VISIBLE);
        actionBar.setTitle(R.string.title_explore);
        KeyboardHelper.getInstance().hideKeyboard(this);
    }

    /**
     * A single read, so groups added later are not searchable until the screen is created again.
     */
    private void fetchGroups() {
        FirebaseManager.getInstance().getDatabaseFor(FireKey.Groups)
                .orderByChild(FireKey.Group.groupName)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // Cleared before refilling so the list holds only this read's groups.
                        searchSuggestions.clear();
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            if (snapshot.getValue() != null) {
                                searchSuggestions.add(new Group(snapshot));
                            }
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        Toast.makeText(GroupExploreActivity.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void configSearch() {
        // Focus alone drives the mode: gaining focus shows search results and losing it returns to
        // the explore list.
        searchBox.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                startSearch();
            } else {
                endSearch();
            }
        });
        searchBox.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView handle a submit in its default way.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // An empty query leaves the search list unchanged.
                if (query.isEmpty()) {
                    return true;
                }
                List<Group> results = new ArrayList<>();
                for (Group group : searchSuggestions) {
                    // Case-insensitive substring match, e.g. query "run" matches "Morning
                    // Runners"; groups without a name never match.
                    if (group.getGroupName() != null && group.getGroupName().toLowerCase().contains(query.toLowerCase())) {
                        results.add(group);
                    }
                }
                searchAdapter.setGroups(results);
                return true;
            }
        });
    }

    private void configAdapters() {
        exploreAdapter = new GroupExploreAdapter();
        exploreView.setAdapter(exploreAdapter);
        searchAdapter = new GroupSearchAdapter();
        searchView.setAdapter(searchAdapter);
    }

    private void fetchExploreItems() {
        FirebaseManager.getInstance().getDatabaseFor(FireKey.exploreGroups)
                .child(mAuth.getUid())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        exploreGroups.clear();
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            // Only children whose value is true are added as explore group keys.
                            if (snapshot.getKey() != null && (boolean) snapshot.getValue()) {
                                exploreGroups.add(snapshot.getKey());
                            }
                        }
                        exploreAdapter.setGroups(exploreGroups);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        Toast.makeText(GroupExploreActivity.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
