package com.welnero.welnero.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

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
import com.welnero.welnero.adapters.Feeds.UserSuggestionsAdapter;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.custom.SwipeHelper;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists suggested user ids for the signed-in user, paged by key: 30 on first load or refresh, then
 * 20 more per load-more.
 */
public class UserSuggestionsActivity extends BaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_suggestions)
    RecyclerView suggestionsView;
    @BindView(R.id.btn_load_more)
    Button btnLoadMore;

    private UserSuggestionsAdapter suggestionsAdapter;
    /**
     * The two page sizes must differ, because fetchSuggestions tells a refresh from a load-more by
     * the count alone.
     */
    private final int ON_LOAD_MORE = 20;
    private final int INITIAL_FETCH = 30;
    private final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

    private boolean isFetching = false;
    private boolean fetchedAll = false;
    /**
     * Kept in key order without duplicates. The last entry is the cursor for the next page.
     */
    private List<String> suggestionsList = new ArrayList<>();

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, UserSuggestionsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_suggestions);
        ButterKnife.bind(this);

        // Set Action Bar
        actionBar.setTitle(R.string.title_suggestions).setBackEnabled(true, null);

        // Configure adapter
        configureAdapter();

        // Setup Load More
        setupInfiniteScrolling();

        // Load Suggestions
        fetchSuggestions(INITIAL_FETCH);

        // Listeners
        btnLoadMore.setOnClickListener(view -> fetchSuggestions(ON_LOAD_MORE));
        swipeRefresh.setOnRefreshListener(() -> fetchSuggestions(INITIAL_FETCH));
    }

    private void configureAdapter() {
        suggestionsAdapter = new UserSuggestionsAdapter(this, suggestionsList);
        suggestionsView.setAdapter(suggestionsAdapter);

        // Swiping a row exposes one red button that declines the suggestion at that position.
        new SwipeHelper(this, suggestionsView) {
            @Override
            public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {
                underlayButtons.add(new UnderlayButton(
                        getString(R.string.picker_option_delete), getResources().getColor(R.color.color_red),
                        pos -> suggestionsAdapter.declineSuggestion(pos)));
            }
        };
    }

    private void setupInfiniteScrolling() {
        suggestionsView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast assumes the list's layout manager is a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (layoutManager != null && !isFetching && !fetchedAll) {
                    // Loads more once the last loaded item is visible. The isFetching and
                    // fetchedAll checks above stop repeated scroll events from starting more
                    // requests.
                    if (layoutManager.findLastVisibleItemPosition() == suggestionsList.size() - 1) {
                        fetchSuggestions(ON_LOAD_MORE);
                    }
                }
            }
        });
    }

    private void fetchSuggestions(int count) {
        // Without a signed-in user there is no node to read, so the screen closes.
        if (mAuth.getUid() == null) {
            finish();
            return;
        }
        // Here && binds tighter than ||. Any call is ignored while a fetch runs, but once
        // everything is fetched only load-more is ignored, and a refresh still runs.
        if (isFetching || count == ON_LOAD_MORE && fetchedAll) return;
        setFetching();

        Query query = FirebaseManager.getInstance().getDatabaseFor(FireKey.suggestedUsers)
                .child(mAuth.getUid())
                .orderByKey()
                .limitToFirst(count);

        // startAt is inclusive, so the previous last key comes back as the first child of the
        // page. The contains check below drops it.
        if (!suggestionsList.isEmpty() && count == ON_LOAD_MORE)
            query = query.startAt(suggestionsList.get(suggestionsList.size() - 1));

        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A refresh replaces the list instead of appending to it, and may page again.
                if (count == INITIAL_FETCH) { suggestionsList.clear(); fetchedAll = false; }

                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    // Each child value is read as a Boolean, and only keys set to true become
                    // suggestions.
                    if ((Boolean) snapshot.getValue()) {
                        if (!suggestionsList.contains(snapshot.getKey()))
                            suggestionsList.add(snapshot.getKey());
                    }
                }

                // A page shorter than requested means the end was reached. For example, asking for
                // 20 and getting 12 sets fetchedAll.
                if (dataSnapshot.getChildrenCount() < count) fetchedAll = true;

                suggestionsAdapter.setSuggestionsList(suggestionsList);
                setFetched();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                setFetched();
                Toast.makeText(UserSuggestionsActivity.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The button is disabled while a request is in flight, so a second tap cannot start another.
     */
    private void setFetching() {
        isFetching = true;
        btnLoadMore.setEnabled(false);
        swipeRefresh.setRefreshing(true);
        btnLoadMore.setText(R.string.loading);
        btnLoadMore.setVisibility(View.VISIBLE);
    }

    private void setFetched() {
        isFetching = false;
        btnLoadMore.setEnabled(true);
        swipeRefresh.setRefreshing(false);
        btnLoadMore.setText(R.string.load_more);
        // Once everything is fetched the button stays hidden until setFetching shows it again on
        // the next fetch.
        if (fetchedAll) btnLoadMore.setVisibility(View.GONE);
    }
}
