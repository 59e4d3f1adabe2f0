/*
 * Shows the news list for one section in a RecyclerView with swipe-to-refresh and a load-more
 * button. A persistent listener on the user's version node calls fetchNews for each version value.
 * fetchNews reads newsData/<version>/<section> once, keeps entries that have a link, newest first,
 * and shows the first 25. updateList then adds 10 more at a time, either when the user scrolls
 * near the end or taps the button. isFetching blocks overlapping loads, and setFetching and
 * setFetched switch the button, spinner and empty label together.
 */
package com.welnero.welnero.fragments.news;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.NewsViewActivity;
import com.welnero.welnero.adapters.NewsAdapter;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.News;

import java.util.ArrayList;
import java.util.List;

public class NewsSectionFragment extends Fragment {

    @BindView(R.id.btn_load_more)   Button                  btnLoadMore;
    @BindView(R.id.label_fetching)  TextView                labelFetching;
    @BindView(R.id.rv_news)         RecyclerView            newsView;
    @BindView(R.id.swipe_refresh)   SwipeRefreshLayout      swipeRefresh;

    private Unbinder unbinder;
    private NewsAdapter adapter;

    private final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
    /**
     * Version used by the last accepted fetch; swipe-to-refresh reuses it, so a refresh before any
     * version has arrived stops at fetchNews's null check.
     */
    private String version;
    private String section;
    /**
     * True from setFetching until setFetched; while true, fetchNews and scroll paging both return
     * early.
     */
    private boolean isFetching = false;
    /**
     * Holds every kept entry, newest first, while renderedNews is always a leading slice of it
     * handed to the adapter.
     */
    private List<News> fetchedNews = new ArrayList<>();
    private List<News> renderedNews = new ArrayList<>();
    private DatabaseReference versionRef;
    private ValueEventListener versionListener;

    private Context context;

    /**
     * Leaves section null until onCreateView reads it back from the arguments.
     */
    public NewsSectionFragment() { }

    /**
     * The section also goes into the arguments, so a fragment that the system recreates with the
     * no-argument constructor reads it back in onCreateView.
     */
    public NewsSectionFragment(Context context, String section) {
        this.context = context;
        this.section = section;
        Bundle arguments = new Bundle();
        arguments.putString("section", section);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) section = getArguments().getString("section");
        View view = inflater.inflate(R.layout.fragment_news_section, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is created first because every fetch result and every page is passed to
        // adapter.setNewsList.
        configureAdapter();
        listenNewsVersion();
        setupInfiniteScrolling();

        // Shows more items from the list already fetched, with no new read from the database.
        btnLoadMore.setOnClickListener(v -> {
            updateList();
        });

        swipeRefresh.setOnRefreshListener(() -> {
            fetchNews(version);
        });
    }

    @Override
    public void onDestroyView() {
        // Removing the listener stops later version changes from starting fetches after the view
        // is gone; versionRef is null when no user was signed in.
        if (versionRef != null) {
            versionRef.removeEventListener(versionListener);
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    private void configureAdapter() {
        adapter = new NewsAdapter(getContext());

        adapter.setListener(news -> {
            NewsViewActivity.newInstance(getContext(), news);
        });

        newsView.setAdapter(adapter);

        // Decorations
        try {
            // If adding the divider throws, the exception is recorded and the list still works
            // without dividers.
            newsView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void listenNewsVersion() {
        if (mAuth.getUid() == null) return;

        versionRef = FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.news)
                .child(mAuth.getUid());
        // Fires once with the current value and again on each change, so choosing a new version
        // reloads this tab unless a fetch is already running.
        versionListener = versionRef.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (snapshot.hasChild("version")) {
                            Object versionValue = snapshot.child("version").getValue();

                            if (versionValue != null) {
                                fetchNews(versionValue.toString());
                            }
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) { }
                });
    }

    private void fetchNews(String version) {
        // A version that arrives while a fetch is running is dropped here, not queued.
        if (section == null || version == null || isFetching) return;

        setFetching();

        this.version = version;

        FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.newsData)
                .child(this.version)
                .child(section)
                .orderByChild(FireKey.NewsData.date)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // Clearing first makes each fetch or refresh replace the lists instead of
                        // appending to them.
                        fetchedNews.clear();

                        for (DataSnapshot data : snapshot.getChildren()) {
                            if (data == null) continue;

                            News news = new News(data, version, section);

                            // Entries with a null or empty link are skipped, and inserting at
                            // index 0 reverses the ascending date order, so the latest date comes
                            // first.
                            if (news.getLink() != null && !news.getLink().isEmpty())
                                fetchedNews.add(0, news);
                        }

                        renderedNews.clear();

                        // First page of up to 25; for example, 40 kept entries show 25 and leave
                        // the button visible, while 10 entries show all 10 and hide it.
                        int end = Math.min(25, NewsSectionFragment.this.fetchedNews.size());
                        renderedNews.addAll(NewsSectionFragment.this.fetchedNews.subList(0, end));

                        setFetched();

                        adapter.setNewsList(renderedNews);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) { }
                });
    }

    private void setupInfiniteScrolling() {
        newsView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (isFetching || manager == null) return;

                int lastPosition = manager.findLastVisibleItemPosition();

                // Loads more only when the last visible item is within the final two rows; with 25
                // rendered, positions up to 22 return here, and reaching 23 triggers a load.
                if (lastPosition <= renderedNews.size() - 3) return;

                updateList();
            }
        });
    }

    private void updateList() {
        // Once every fetched item is shown, this returns without touching the UI.
        if (renderedNews.size() >= fetchedNews.size()) return;

        // The flag is set and cleared within this one call, so here it only refreshes the button,
        // spinner and label state.
        setFetching();

        int start = renderedNews.size();
        // Pages of up to 10; with 40 fetched and 25 shown this adds items 25 to 34, and the next
        // call adds 35 to 39.
        int end = Math.min(start + 10, fetchedNews.size());

        renderedNews.addAll(fetchedNews.subList(start, end));

        adapter.setNewsList(renderedNews);

        setFetched();
    }

    private void setFetching() {
        isFetching = true;

        // The view fields are null after unbind, yet a database callback can still arrive and
        // reach these methods, hence the null checks.
        if (btnLoadMore != null) {
            btnLoadMore.setEnabled(false);
            btnLoadMore.setText(R.string.loading);
            btnLoadMore.setVisibility(View.VISIBLE);
        }

        if (swipeRefresh != null) swipeRefresh.setRefreshing(true);
    }

    private void setFetched() {
        isFetching = false;

        if (btnLoadMore != null) {
            btnLoadMore.setEnabled(true);
            btnLoadMore.setText(R.string.load_more);

            // The button stays visible only while some fetched items are not yet shown.
            if (renderedNews.size() < fetchedNews.size())
                btnLoadMore.setVisibility(View.VISIBLE);
            else
                btnLoadMore.setVisibility(View.GONE);
        }

        if (swipeRefresh != null) swipeRefresh.setRefreshing(false);

        // An empty list hides the RecyclerView and shows the fetching label instead.
        if (newsView != null) newsView.setVisibility(renderedNews.isEmpty() ? View.GONE : View.VISIBLE);
        if (labelFetching != null) labelFetching.setVisibility(renderedNews.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
