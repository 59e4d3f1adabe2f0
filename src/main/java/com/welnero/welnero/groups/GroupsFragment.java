package com.welnero.welnero.groups;

import android.actionsheet.demo.com.khoiron.actionsheetiosforandroid.ActionSheet;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.jaychang.st.SimpleText;
import com.welnero.welnero.R;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.GroupPost;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Groups home tab. It shows followed posts and unread badges, and has a composer that posts to the
 * default group or to one picked in the selection sheet.
 */
public class GroupsFragment extends Fragment {

    /**
     * Group id stored with a post when no group is chosen.
     */
    private final String DEFAULT_GROUP = "defaultGroup";

    @BindView(R.id.posts_view) RecyclerView postsView;
    @BindView(R.id.posts_refresh_view) SwipeRefreshLayout postsRefresh;

    @BindView(R.id.post_input) EditText postInput;
    @BindView(R.id.alerts_badge) TextView alertsBadge;
    @BindView(R.id.message_alerts_badge) TextView messageAlertBadge;

    @BindView(R.id.action_as) TextView actionAs;
    @BindView(R.id.action_post) TextView actionPost;
    @BindView(R.id.list_chat_rooms) ImageView listChatRooms;

    @BindView(R.id.group_selection) TextView groupSelection;

    /**
     * False until changed in the action sheet, so posts go out under the user's name by default.
     */
    private boolean anonymous;

    private View view;
    private Unbinder unbinder;
    private String groupId;
    private GroupHomeAdapter adapter;
    private RecyclerView.SmoothScroller smoothScroller;
    private LinearLayoutManager layoutManager;
    private GroupSelectionFragment selectionFragment;
    private final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

    private List<String> groups = new ArrayList<>();
    private List<GroupPost> groupPosts = new ArrayList<>();
    private int fetchGeneration;
    private DatabaseReference alertBatchRef;
    private ValueEventListener alertBatchListener;
    private DatabaseReference chatBatchRef;
    private ValueEventListener chatBatchListener;

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_groups, container, false);
        unbinder = ButterKnife.bind(this, view);
        Context context = Objects.requireNonNull(getActivity());
        // SNAP_TO_START aligns the target item with the top of the list, so scrolling to 0 lands
        // exactly on the first post.
        smoothScroller = new LinearSmoothScroller(context) {
            @Override protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        // Every new view starts with no group chosen.
        this.groupId = DEFAULT_GROUP;

        // Without a signed-in user, the refresh listener, badges, adapter and selection sheet are
        // all left unset.
        if (mAuth.getUid() == null) return;
        postsRefresh.setOnRefreshListener(this::fetchFollowingPosts);
        setupBadge();
        setupAdapter();
        // This callback runs later on the main thread, after prepareSelection has created
        // selectionFragment.
        fetchUserGroups();
        prepareSelection();
        fetchFollowingPosts();
    }

    @Override
    public void onDestroyView() {
        if (alertBatchRef != null) {
            alertBatchRef.removeEventListener(alertBatchListener);
            chatBatchRef.removeEventListener(chatBatchListener);
        }
        // Unbinding nulls the bound views. Late callbacks check for null before using them.
        unbinder.unbind();
        super.onDestroyView();
    }

    private void setupBadge() {
        if (mAuth.getUid() == null) return;
        // These listeners are removed in onDestroyView. Each callback still checks its badge for
        // null first.
        alertBatchRef = FirebaseManager.getInstance()
            .getDatabaseFor(FireKey.batched)
            .child(mAuth.getUid())
            .child(FireKey.Batched.groupAlertBatch);
        alertBatchListener = alertBatchRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    if (alertsBadge == null) return;
                    if (dataSnapshot.getValue() == null) {
                        alertsBadge.setVisibility(View.GONE);
                        return;
                    }
                    // Counts above 9 show "10+", 1 to 9 show the number, and zero or below hides
                    // the badge. For example, 12 shows "10+" and 3 shows "3".
                    int notificationSize = Integer.parseInt(dataSnapshot.getValue().toString());
                    if (notificationSize > 9) {
                        alertsBadge.setText("10+");
                        alertsBadge.setVisibility(View.VISIBLE);
                    } else if (notificationSize > 0) {
                        alertsBadge.setText("" + notificationSize);
                        alertsBadge.setVisibility(View.VISIBLE);
                    } else {
                        alertsBadge.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) { }
            });

        chatBatchRef = FirebaseManager.getInstance()
            .getDatabaseFor(FireKey.batched)
            .child(mAuth.getUid())
            .child(FireKey.Batched.groupChatBatch);
        chatBatchListener = chatBatchRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    if (messageAlertBadge == null) return;
                    if (dataSnapshot.getValue() == null) {
                        messageAlertBadge.setVisibility(View.GONE);
                        return;
                    }
                    // Same mapping as the alert badge above.
                    int notificationSize = Integer.parseInt(dataSnapshot.getValue().toString());
                    if (notificationSize > 9) {
                        messageAlertBadge.setText("10+");
                        messageAlertBadge.setVisibility(View.VISIBLE);
                    } else if (notificationSize > 0) {
                        messageAlertBadge.setText("" + notificationSize);
                        messageAlertBadge.setVisibility(View.VISIBLE);
                    } else {
                        messageAlertBadge.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) { }
            });
    }

    private void setupAdapter() {
        adapter = new GroupHomeAdapter(true);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setItemPrefetchEnabled(true);

        postsView.setLayoutManager(layoutManager);
        // Keeps up to 20 off-screen rows bound so that scrolling back does not rebind them.
        postsView.setItemViewCacheSize(20);
        postsView.setAdapter(adapter);
        postsView.addItemDecoration(new DividerItemDecoration(
            postsView.getContext(),
            DividerItemDecoration.VERTICAL
        ));
    }

    private void fetchUserGroups() {
        FirebaseManager.getInstance()
            .getDatabaseFor(FireKey.userToGroupMapping)
            .child(mAuth.getUid())
            .addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // Refills the same list in place. Only child keys are used as group ids; their
                    // values are ignored.
                    groups.clear();
                    for (DataSnapshot data : dataSnapshot.getChildren()) {
                        groups.add(data.getKey());
                    }
                    // The sheet gets this same list object, so later refills change its contents
                    // too.
                    selectionFragment.setGroups(groups);
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    Toast.makeText(view.getContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
    }

    private void prepareSelection() {
        selectionFragment = new GroupSelectionFragment();
        selectionFragment.setListener(new GroupSelectionFragment.OnSelection() {
            @Override
            public void onDefault() {
                // Back to the default group, with the label showing the prompt again.
                groupId = DEFAULT_GROUP;
                groupSelection.setText(getString(R.string.select_group));
            }
            @Override
            public void onGroupSelection(String selectedGroupId) {
                groupId = selectedGroupId;
                // Dismissed here because the sheet itself only dismisses after onDefault.
                selectionFragment.dismiss();
                groupSelection.setText(getString(R.string.one_selected));
            }
        });
    }

    private void fetchFollowingPosts() {
        FirebaseManager.getInstance()
            .getDatabaseFor(FireKey.followingGroupPosts)
            .child(mAuth.getUid())
            .addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // Still calls updateList so the refresh spinner stops.
                    if (!dataSnapshot.hasChildren()) {
                        updateList();
                        return;
                    }
                    List<String> posts = new ArrayList<>();
                    for (DataSnapshot data : dataSnapshot.getChildren()) {
                        // Only entries whose value is true are taken as followed posts.
                        if (data.getValue() != null && (boolean) data.getValue()) {
                            // Inserting at the front reverses snapshot order: children a, b, c
                            // become c, b, a.
                            posts.add(0, data.getKey());
                        }
                    }
                    if (posts.isEmpty()) {
                        updateList();
                    } else {
                        fetchGroupPosts(posts);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    updateList();
                    Toast.makeText(view.getContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
    }

    private void fetchGroupPosts(List<String> posts) {
        // Cleared before the requests go out. Responses are appended in arrival order, not in the
        // order of posts.
        groupPosts.clear();
        final int generation = ++fetchGeneration;
        final int[] pending = {posts.size()};
        for (String postId : posts) {
            FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.groupPosts)
                .child(postId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        if (generation != fetchGeneration) return;
                        groupPosts.add(new GroupPost(dataSnapshot));
                        // Refresh once every requested post has loaded or failed
                        if (--pending[0] == 0) updateList();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        if (generation == fetchGeneration && --pending[0] == 0) updateList();
                    }
                });
        }
    }

    private void updateList() {
        if (adapter != null) adapter.setGroupPostList(groupPosts);
        // postsRefresh is null after unbind, so a late callback skips the spinner.
        if (postsRefresh != null) postsRefresh.setRefreshing(false);
    }

    @OnClick(R.id.action_activity)
    void viewActivities() {
        GroupActivitiesActivity.newInstance(getContext());
    }

    @OnClick(R.id.search_discover)
    void searchQuestions() {
        QuestionsSearchActivity.newInstance(getContext());
    }

    @OnClick(R.id.list_chat_rooms)
    void listMessages() {
        ForumChatRoomActivity.newInstance(getContext());
    }

    @OnClick(R.id.action_my_groups)
    void viewGroups() {
        MyGroupsActivity.newInstance(getContext());
    }

    @OnClick(R.id.action_explore_groups)
    void exploreGroups() {
        GroupExploreActivity.newInstance(getContext());
    }

    @OnClick(R.id.action_create_group)
    void createGroup() {
        CreateGroupActivity.newInstance(getContext());
    }

    @OnClick(R.id.group_selection)
    void selectGroups() {
        selectionFragment.show(getParentFragmentManager(), GroupSelectionFragment.TAG);
    }

    @OnClick(R.id.action_as)
    void setPostingAs() {
        ArrayList<String> actions = new ArrayList<String>() {{
            add(getString(R.string.as_anonymous));
            add(getString(R.string.as_me));
        }};

        String cancel = getString(R.string.picker_cancel);
        String title = getString(R.string.title_post_as);
        String visibility = getString(R.string.visibility_status);

        // A blank line separates the visibility text from the title, and only the visibility part
        // is bold.
        SimpleText styled = SimpleText.from(visibility + "\n\n" + title).first(visibility).bold();
        ActionSheet actionSheet = new ActionSheet(getContext(), actions).setCancelTitle(cancel);
        actionSheet.create((choice, position) -> {
            // Positions follow the order of actions: 0 is anonymous, 1 is the user.
            if (position == 0) {
                anonymous = true;
                actionAs.setText(R.string.as_anonymous);
            } else if (position == 1){
                anonymous = false;
                actionAs.setText(R.string.as_me);
            }
        });
        actionSheet.getTitle().setText(styled);
    }

    @OnClick(R.id.action_post)
    void submitQuestion() {
        String question = postInput.getText().toString();
        // Only an empty string is rejected here.
        if (question.isEmpty()) {
            Snackbar.make(view, getString(R.string.enter_question), BaseTransientBottomBar.LENGTH_SHORT).show();
            return;
        }

        // Disabled while the write is in flight so one tap makes one post. It is re-enabled on
        // success or failure.
        actionPost.setEnabled(false);
        HashMap<String,Object> values = new HashMap<String,Object>() {{
            put(FireKey.GroupPosts.anonymous, anonymous);
            put(FireKey.GroupPosts.text, question);
            put(FireKey.GroupPosts.userId, mAuth.getUid());
            put(FireKey.GroupPosts.groupId, groupId);
            // length() counts UTF-16 units, so an emoji outside the basic plane adds 2.
            put(FireKey.GroupPosts.charCount, question.length());
            // Stored in seconds; for example, 1,234,567 ms becomes 1,234 s.
            put(FireKey.GroupPosts.time, new Date().getTime() / 1000);
        }};

        // push() creates a new child with a unique key for each post.
        FirebaseManager.getInstance()
            .getDatabaseFor(FireKey.groupPosts)
            .push()
            .setValue(values)
            .addOnFailureListener(e -> {
                e.printStackTrace();
                actionPost.setEnabled(true);
                Snackbar.make(view, getString(R.string.error_posting), BaseTransientBottomBar.LENGTH_SHORT).show();
            })
            .addOnCompleteListener(task -> {
                // Failures are handled by the failure listener
                if (!task.isSuccessful()) return;
                postInput.setText("");
                actionPost.setEnabled(true);
                groupId = DEFAULT_GROUP;
                groupSelection.setText(getString(R.string.select_group));
                Snackbar.make(view, getString(R.string.complete), BaseTransientBottomBar.LENGTH_SHORT).show();
            });
    }

    public void onNavigationItemReselected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.groupsFragment:
                // Reselecting the groups tab scrolls back to the first post.
                smoothScroller.setTargetPosition(0);
                layoutManager.startSmoothScroll(smoothScroller);
                break;
        }
    }
}
