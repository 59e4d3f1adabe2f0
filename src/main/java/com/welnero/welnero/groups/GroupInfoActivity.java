/*
 * Shows one group's details screen: it reads the group ID from the launching intent, loads the
 * group record once, then renders its name, image, visibility text and message. Once the group is
 * loaded, two live listeners watch the current user's membership entry and pending join request
 * under that group. Each change rewrites the single action button (join, request, cancel request,
 * leave), and each membership change also rebuilds the posts list. Posts load only for members or
 * in public groups, by reading the group's post-ID index and then each post. The options sheet
 * leads to editing, the member list, a new question or adding members, which writes the chosen
 * user IDs into the membership node.
 */
package com.welnero.welnero.groups;

import android.actionsheet.demo.com.khoiron.actionsheetiosforandroid.ActionSheet;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.fragments.Feeds.ShareBottomFragment;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.Group;
import com.welnero.welnero.models.GroupPost;
import com.welnero.welnero.models.IntentShare;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GroupInfoActivity extends BaseActivity {

    /**
     * Shared across all instances; its getUid() supplies the current user's child key in every
     * membership and request path below.
     */
    private static final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
    /**
     * Intent extra key written by newInstance and read in onCreate.
     */
    private static final String GROUP_ID = "groupID";


    @BindView(R.id.access_description)
    TextView accessDescription;
    @BindView(R.id.access_title)
    TextView accessTitle;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.group_action)
    TextView groupAction;
    @BindView(R.id.group_action_holder)
    CardView groupActionHolder;
    @BindView(R.id.group_image)
    ImageView groupImage;
    @BindView(R.id.group_message)
    TextView groupMessage;
    @BindView(R.id.group_options)
    ImageView groupOptions;
    @BindView(R.id.group_posts)
    RecyclerView postsView;
    @BindView(R.id.visibility_description)
    TextView visibilityDescription;
    @BindView(R.id.visibility_icon)
    ImageView visibilityIcon;
    @BindView(R.id.visibility_title)
    TextView visibilityTitle;

    /**
     * User IDs read by fetchMembers and handed to the share picker in addMember as its
     * pre-selected users.
     */
    private List<String> members = new ArrayList<>();

    private GroupHomeAdapter adapter;
    /**
     * Posts handed to the adapter; cleared and refilled by fetchPosts, and passed as they stand,
     * possibly empty, when a group has no active post IDs.
     */
    private List<GroupPost> groupPosts = new ArrayList<>();
    /**
     * Null until fetchGroupInfo succeeds; showOptions checks it because the options icon can be
     * tapped before the load returns.
     */
    private Group group;
    /**
     * These refs and listeners are kept so onDestroy can detach the two continuous listeners added
     * in prepareOptions and checkJoinRequest.
     */
    private DatabaseReference memberRef;
    private ValueEventListener memberListener;
    private DatabaseReference requestRef;
    private ValueEventListener requestListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info);
        ButterKnife.bind(this);

        // An absent or empty ID leaves nothing to load, so the screen closes; the return keeps the
        // fetches from running with that key.
        String groupID = getIntent().getStringExtra(GROUP_ID);
        if (groupID == null || groupID.isEmpty()) {
            finish();
            return;
        }

        // The two one-shot reads are independent: members is filled whenever its result returns,
        // apart from the render that the group read starts.
        fetchMembers(groupID);
        fetchGroupInfo(groupID);
    }

    @Override
    protected void onDestroy() {
        // The refs stay null if the group never loaded, so only listeners that were actually
        // registered get removed.
        if (memberRef != null) {
            memberRef.removeEventListener(memberListener);
        }
        if (requestRef != null) {
            requestRef.removeEventListener(requestListener);
        }
        super.onDestroy();
    }

    /**
     * Starts the screen for groupID; an empty or null ID makes the new activity finish at once.
     */
    public static void newInstance(Context context, String groupID) {
        Intent intent = new Intent(context, GroupInfoActivity.class);
        intent.putExtra(GROUP_ID, groupID);
        context.startActivity(intent);
    }

    /**
     * Called from the membership listener on each change: a fresh adapter replaces the old one.
     * Posts are fetched only for a member or a public group; a non-member of a private group gets
     * the list hidden and no post read.
     */
    private void setupAdapter(boolean isMember) {
        adapter = new GroupHomeAdapter(false);
        postsView.setAdapter(adapter);
        // Called on every membership change; add the divider only once
        if (postsView.getItemDecorationCount() == 0) {
            postsView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }

        if (isMember || !group.isPrivate()) {
            fetchGroupPosts(group.getKey());
            postsView.setVisibility(View.VISIBLE);
        } else {
            postsView.setVisibility(View.GONE);
        }
    }

    private void fetchMembers(String groupID) {
        FirebaseManager.getInstance().getDatabaseFor(FireKey.GroupPostUserIds)
                .child(groupID)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        members.clear();
                        // Each child key under the group's membership node is a user ID; the
                        // values are not read here.
                        for (DataSnapshot dt: snapshot.getChildren()){
                            if (dt.getKey() != null) {
                                members.add(dt.getKey());
                            }
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) { }
                });
    }

    private void fetchGroupInfo(String groupID) {
        FirebaseManager.getInstance().getDatabaseFor(FireKey.Groups)
                .child(groupID)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // A missing group record closes the screen rather than rendering empty
                        // fields.
                        if (snapshot.getValue() == null) {
                            finish();
                            return;
                        }
                        // Set before renderLayout, which reads it and starts the listeners that
                        // need its key.
                        group = new Group(snapshot);
                        renderLayout();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        Toast.makeText(GroupInfoActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    private void renderLayout() {
        actionBar.setTitle(group.getGroupName())
                .setBackEnabled(true, null);

        Glide.with(getApplicationContext())
                .load(group.getImageUrl())
                .into(groupImage);

        // Both listeners write the same action button; the request listener changes it only while
        // a pending request exists, turning it into a cancel button.
        prepareOptions();
        checkJoinRequest();

        if (group.isPrivate()) {
            visibilityTitle.setText(getString(R.string.title_private));
            visibilityDescription.setText(getString(R.string.group_private));
        } else {
            visibilityTitle.setText(getString(R.string.title_public));
            visibilityDescription.setText(getString(R.string.group_public));
        }

        // The access text is the same for every group.
        accessTitle.setText(getString(R.string.visible));
        accessDescription.setText(getString(R.string.group_visible));
        groupMessage.setText(group.getGroupMessage());
    }

    private void prepareOptions() {
        // Points at this user's entry under the group's membership node; any non-null value there
        // counts as membership.
        memberRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.GroupPostUserIds)
                .child(group.getKey())
                .child(mAuth.getUid());
        memberListener = memberRef.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // Any value counts, such as the seconds timestamp written by joinGroup or
                        // submitMembers.
                        boolean isMember = snapshot.getValue() != null;
                        setupAdapter(isMember);
                        if (snapshot.getValue() != null) {
                            // Stored on the group so showOptions can offer member-only entries
                            // without another read.
                            group.setMember(true);
                            groupAction.setOnClickListener(v -> confirmGroupLeave());
                            groupAction.setText(getString(R.string.leave_group));
                            groupAction.setTextColor(getResources().getColor(android.R.color.black));
                            groupActionHolder.setCardBackgroundColor(getResources().getColor(R.color.light_grey));
                        } else {
                            // Non-members of a private group see a request label, those of a
                            // public group a direct join.
                            String text = group.isPrivate() ? getString(R.string.request_join) : getString(R.string.join_group);
                            group.setMember(false);
                            groupAction.setText(text);
                            groupAction.setOnClickListener(v -> joinGroup());
                            groupAction.setTextColor(getResources().getColor(android.R.color.white));
                            groupActionHolder.setCardBackgroundColor(getResources().getColor(R.color.blue));
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) { }
                });
    }

    private void fetchGroupPosts(String key) {
        FirebaseManager.getInstance().getDatabaseFor(FireKey.groupedPostIds)
                .child(key)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // With no index for this group the adapter still receives groupPosts,
                        // holding whatever was last loaded or nothing.
                        if (!snapshot.hasChildren()) {
                            adapter.setGroupPostList(groupPosts);
                            return;
                        }
                        List<String> ids = new ArrayList<>();
                        for (DataSnapshot dt: snapshot.getChildren()) {
                            // Only IDs whose value is true are kept; inserting at index 0 reverses
                            // snapshot order, so children a, b, c give [c, b, a].
                            if (dt.getValue() != null && (Boolean) dt.getValue()) {
                                ids.add(0, dt.getKey());
                            }
                        }
                        if (ids.isEmpty()) {
                            adapter.setGroupPostList(groupPosts);
                        } else {
                            fetchPosts(ids);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) { }
                });
    }

    private void fetchPosts(List<String> ids) {
        // Cleared before the reads so each batch is counted from zero.
        groupPosts.clear();

        for (String id: ids) {
            FirebaseManager.getInstance().getDatabaseFor(FireKey.groupPosts)
                    .child(id)
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            // Posts are added in completion order, not ids order; the adapter is
                            // updated once the count reaches ids.size(), e.g. after the third of
                            // three reads.
                            groupPosts.add(new GroupPost(snapshot));
                            if (groupPosts.size() == ids.size()) {
                                adapter.setGroupPostList(groupPosts);
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) { }
                    });
        }
    }

    private void checkJoinRequest() {
        // Watches this user's pending request entry under the group.
        requestRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.groupUserRequest)
                .child(group.getKey())
                .child(mAuth.getUid());
        requestListener = requestRef.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // Only a present request changes the button; when the request is removed
                        // the button keeps whatever was last set.
                        if (snapshot.getValue() != null) {
                            groupAction.setText(getString(R.string.cancel_request));
                            groupAction.setOnClickListener(v -> cancelJoinRequest());
                            groupAction.setTextColor(getResources().getColor(android.R.color.black));
                            groupActionHolder.setCardBackgroundColor(getResources().getColor(R.color.light_grey));
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) { }
                });
    }

    private void cancelJoinRequest() {
        // Rebinds the click first, so the next tap sends a new request, and resets the button to
        // the request state.
        groupAction.setOnClickListener(v -> joinGroup());
        groupAction.setText(getString(R.string.request_join));
        groupAction.setTextColor(getResources().getColor(android.R.color.white));
        groupActionHolder.setCardBackgroundColor(getResources().getColor(R.color.blue));

        // Deleting the entry fires requestListener with null, which leaves the button as reset
        // above.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.groupUserRequest)
                .child(group.getKey()).child(mAuth.getUid()).removeValue();
    }

    private void joinGroup() {
        String fireKey;

        // A public group is joined by writing straight into the membership node, which the
        // membership listener turns into a leave button; a private group gets a request entry and
        // the cancel handler is bound at once.
        if (!group.isPrivate()) {
            fireKey = FireKey.GroupPostUserIds;
        } else {
            fireKey = FireKey.groupUserRequest;
            groupAction.setOnClickListener(v -> cancelJoinRequest());
        }

        // The value is the current time in whole seconds, e.g. 12,345 ms becomes 12.
        FirebaseManager.getInstance().getDatabaseFor(fireKey)
                .child(group.getKey()).child(mAuth.getUid())
                .setValue(new Date().getTime()/1000L);
    }

    private void confirmGroupLeave() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getString(R.string.confirm_group_leave))
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> leaveGroup())
                .setNegativeButton(getString(R.string.no), null);

        alertDialogBuilder.create().show();
    }

    private void leaveGroup() {
        // Removing this entry makes memberListener fire with null, so the button returns to join
        // or request and the adapter is rebuilt.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.GroupPostUserIds)
                .child(group.getKey()).child(mAuth.getUid()).removeValue();
    }

    /**
     * Opened from the options sheet; shows a picker titled for adding users.
     */
    void addMember() {
        final ShareBottomFragment shareBottomFragment = ShareBottomFragment.newInstance(true);
        shareBottomFragment.setPreSelectedUsers(members);
        shareBottomFragment.setTitle(getResources().getString(R.string.add_user));
        shareBottomFragment.show(getSupportFragmentManager(), ShareBottomFragment.TAG);
        shareBottomFragment.setOnShareListener(intentShares -> {
            List<String> postUserIds = new ArrayList<>();
            for (IntentShare share : intentShares) {
                // Keeps only newly picked contacts, skipping users pre-selected from members.
                if (share.isNotPreSelected() && share.getSelected() && share.isContact()) {
                    postUserIds.add(share.getUid());
                }
            }
            if (!postUserIds.isEmpty()) {
                submitMembers(postUserIds);
            }
        });
    }

    /**
     * Each user gets its own write of a seconds timestamp; the toast shows once the writes are
     * issued, without waiting for them to complete.
     */
    private void submitMembers(List<String> postUserIds) {
        DatabaseReference ref = FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.GroupPostUserIds).child(group.getKey());

        for (String id: postUserIds) {
            ref.child(id).setValue(new Date().getTime()/1000L);
        }

        Toast.makeText(GroupInfoActivity.this, getString(R.string.success), Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.group_options)
    void showOptions() {
        // Ignores taps before fetchGroupInfo has set group.
        if (group == null) {
            return;
        }
        ArrayList<String> options = new ArrayList<>();

        if (group.getAdmins() != null && group.getAdmins().contains(mAuth.getUid())) {
            options.add(getString(R.string.edit_group));
        }

        if (group.isMember()) {
            options.add(getString(R.string.new_question));
            options.add(getString(R.string.add_member));
        }

        // Declared outside the branch because the click handler compares against the exact label
        // built here; stays null when the counts are hidden.
        String members = null;
        if (!group.isPrivate() || group.isMember()) {
            // Exactly one uses the singular string; any other count fills the plural format, e.g.
            // 5 gives the members string with 5.
            members = group.getMemberCount() == 1 ?
                    getString(R.string.one_member) :
                    getString(R.string.members, group.getMemberCount());

            String questions = group.getPostCount() == 1 ?
                    getString(R.string.one_question) :
                    getString(R.string.questions, group.getPostCount());

            options.add(members);
            options.add(questions);
        }

        // A non-admin non-member of a private group has no options, so no sheet appears.
        if (options.isEmpty()) {
            return;
        }

        ActionSheet actionSheet = new ActionSheet(this, options)
                .setCancelTitle(getString(R.string.picker_cancel));

        // Effectively final copy so the lambda below can read it.
        String finalMembers = members;
        // Options are matched by label text, since an entry's index depends on which entries were
        // added above.
        actionSheet.create((option, index) -> {
            if (option.equals(getString(R.string.edit_group))) {
                EditGroupActivity.newInstance(this, group);
            } else if (option.equals(finalMembers)) {
                GroupMembersActivity.newInstance(this, group);
            } else if (option.equals(getString(R.string.new_question))) {
                NewQuestionActivity.newInstance(this, group);
            } else if (option.equals(getString(R.string.add_member))) {
                addMember();
            }
        });
        actionSheet.getTitle().setVisibility(View.GONE);
    }
}
