/*
 * Shows one chat group, identified by the "group_id" extra: its name, member count and member
 * list, plus actions for media, notifications, reporting, leaving and inviting members. onCreate
 * attaches a listener on chatRooms/{groupId} only when the id is present, and every snapshot
 * replaces chatRoom and rebuilds the member list and header. onDestroy detaches that same listener
 * from the same path. Inviting writes several paths in one updateChildren call, while leaving
 * removes two entries one after the other.
 */
package com.welnero.welnero.activities;

import android.actionsheet.demo.com.khoiron.actionsheetiosforandroid.ActionSheet;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.settings.ContactUsActivity;
import com.welnero.welnero.activities.settings.NotificationActivity;
import com.welnero.welnero.adapters.Chats.MembersAdapter;
import com.welnero.welnero.chatModules.mediaDocs.MediaDocsActivity;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.fragments.Feeds.ShareBottomFragment;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.ChatRoom;
import com.welnero.welnero.models.IntentShare;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupDetailsActivity extends BaseActivity {
    private static final String GROUP_ID = "group_id";
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.rv_group_members)
    RecyclerView groupMembersView;
    @BindView(R.id.group_members)
    TextView groupMembers;
    @BindView(R.id.leave_group)
    TextView leaveGroup;
    /**
     * Set in the constructor, so the FirebaseManager singleton is read before onCreate runs.
     */
    private final FirebaseAuth mAuth;
    private ChatRoom chatRoom;
    private String groupId;
    /**
     * Assigned inside the addValueEventListener argument so onDestroy can remove the same
     * instance; it stays null when no group id was given, which also skips removal.
     */
    private ValueEventListener groupListener;

    public GroupDetailsActivity() {
        mAuth = FirebaseManager.getInstance().getAuth();
    }

    public static void newInstance(final Context context, final String groupId) {
        final Intent intent = new Intent(context, GroupDetailsActivity.class);
        intent.putExtra(GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_details);
        ButterKnife.bind(this);

        groupId = getIntent().getStringExtra(GROUP_ID);
        // Without an id nothing is loaded, and the screen keeps its inflated defaults.
        if (groupId != null) {
            fetchGroupInformation();
        }
    }

    private void fetchGroupInformation() {
        // This listener stays attached until the screen is destroyed. Every change to the room
        // rebuilds the member list and the header.
        FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.chatRooms)
                .child(groupId)
                .addValueEventListener(groupListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull final DataSnapshot dataSnapshot) {
                        chatRoom = new ChatRoom(dataSnapshot);
                        prepareRecyclerView();
                        configGroup();
                    }

                    @Override
                    public void onCancelled(@NonNull final DatabaseError databaseError) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // groupListener is only non-null when groupId was, so this path matches the one listened
        // on.
        if (groupListener != null) {
            FirebaseManager.getInstance()
                    .getDatabaseFor(FireKey.chatRooms)
                    .child(groupId)
                    .removeEventListener(groupListener);
        }
        super.onDestroy();
    }

    private void prepareRecyclerView() {
        // A fresh adapter is built for every snapshot from the room's users and admin, and the
        // layout manager is replaced as well.
        final MembersAdapter adapter = new MembersAdapter(chatRoom.getUsers(), chatRoom.getGroupAdmin());
        groupMembersView.setLayoutManager(new LinearLayoutManager(this));


        // prepareRecyclerView runs on every change, so the divider is added only on the first run
        // to keep decorations from stacking.
        if (groupMembersView.getItemDecorationCount() == 0) {
            groupMembersView.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
        }

        groupMembersView.setAdapter(adapter);
        adapter.setListener(userId -> {
            // Tapping your own row does nothing; any other member opens their contact details.
            if (!userId.equals(mAuth.getUid())) {
                ContactDetailsActivity.newInstance(this, userId);
            }
        });
    }

    private void configGroup() {
        // Example: four users and a group_members string of "members" give the text "4 members".
        String groupMembersCount = chatRoom.getUsers().size() + " " + getResources().getString(R.string.group_members);

        actionBar.setTitle(chatRoom.getGroupName()).setBackEnabled(true, null);
        groupMembers.setText(groupMembersCount);

        // The admin never sees the leave option; this comparison needs getGroupAdmin to be
        // non-null.
        if (chatRoom.getGroupAdmin().equals(mAuth.getUid())) {
            leaveGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Keys are paths relative to chatRooms/{room key}, so one call sets several nested children
     * together; a failure only shows a toast and logs the message.
     */
    private void updateGroupData(final HashMap<String, Object> childUpdates) {
        FirebaseManager.getInstance().getDatabaseFor(FireKey.chatRooms)
                .child(chatRoom.getKey())
                .updateChildren(childUpdates, (databaseError, databaseReference) -> {
                    if (databaseError != null) {
                        Toast.makeText(this, "Unable to update group. Please try again.", Toast.LENGTH_SHORT).show();
                        Log.e(GroupDetailsActivity.class.getSimpleName(), databaseError.getMessage());
                    }
                });
    }

    @OnClick(R.id.media_and_docs)
    protected void onMediaAndDocsClicked() {
        MediaDocsActivity.Companion.newInstance(this, groupId);
    }

    @OnClick(R.id.group_notification)
    protected void onGroupNotificationClicked() {
        NotificationActivity.newInstance(this);
    }

    @OnClick(R.id.report_group)
    protected void onReportGroupClicked() {
        final ArrayList<String> items = new ArrayList<String>() {{
            add(getString(R.string.option_report_group));
            add(getString(R.string.option_report_leave_group));
        }};

        ActionSheet actionSheet = new ActionSheet(this, items)
                .setTitle(getString(R.string.title_report_group))
                .setCancelTitle(getString(R.string.picker_cancel));
        // Both options open ContactUsActivity for this group; index 0 passes false and index 1
        // passes true.
        actionSheet.create((option, index) -> {
            switch (index) {
                case 0:
                    ContactUsActivity.newInstance(this, groupId, false);
                    break;
                case 1:
                    ContactUsActivity.newInstance(this, groupId, true);
                    break;
            }
        });
    }

    @OnClick(R.id.leave_group)
    protected void onLeaveGroupClicked() {
        final ArrayList<String> items = new ArrayList<String>() {{
            add(getString(R.string.option_leave_group));
        }};

        ActionSheet actionSheet = new ActionSheet(this, items)
                .setTitle(getString(R.string.title_leave_group))
                .setCancelTitle(getString(R.string.picker_cancel));

        actionSheet.create((option, index) -> {
            switch (index) {
                case 0:
                    // Leaving runs two removals in sequence: first chatRooms/{groupId}/{uid},
                    // then, once that completes, whether it succeeded or failed, the users/{uid}
                    // entry in submitLeaveGroup. Because the room listener is still attached, each
                    // removal triggers a rebuild of the member list and header.
                    FirebaseManager.getInstance()
                            .getDatabaseFor(FireKey.chatRooms)
                            .child(groupId)
                            .child(mAuth.getUid())
                            .removeValue()
                            .addOnCompleteListener(task -> submitLeaveGroup());
                    break;
            }
        });
    }

    private void submitLeaveGroup() {
        // Removes the signed-in user from the room's users map; the screen is not closed
        // afterwards.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.chatRooms).child(groupId).child(FireKey.ChatRooms.users)
                .child(mAuth.getUid())
                .removeValue()
                .addOnCompleteListener(task -> {
                    // The toast reflects whether the removal succeeded.
                    if (!task.isSuccessful()) {
                        Toast.makeText(GroupDetailsActivity.this, "Unable to leave group. Please try again.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(GroupDetailsActivity.this, "You have left the group successfully.", Toast.LENGTH_SHORT).show();
                });
    }

    @OnClick(R.id.invite_members)
    protected void onInviteMemberClicked() {
        // chatRoom is null until the first snapshot, and the share sheet needs its user list to
        // mark current members as preselected.
        if (chatRoom == null) {
            return;
        }
        final ShareBottomFragment shareBottomFragment = ShareBottomFragment.newInstance(true);
        final FragmentManager fm = getSupportFragmentManager();

        shareBottomFragment.setTitle(getResources().getString(R.string.select_to_add));
        shareBottomFragment.setPreSelectedUsers(chatRoom.getUsers());
        shareBottomFragment.show(fm, ShareBottomFragment.TAG);

        shareBottomFragment.setOnShareListener(data -> {
            final HashMap<String, Object> childUpdates = new HashMap<>();

            for (final IntentShare intentShare : data) {
                // Only entries that are contacts, selected, and not among the preselected current
                // members are added; everyone else returned by the sheet is skipped.
                if (!intentShare.isNotPreSelected() || !intentShare.getSelected() || !intentShare.isContact()) {
                    continue;
                }
                // Each new member gets three entries: a room-level {uid} flag, users/{uid} set to
                // true and unreadCount/{uid} set to 0. Inviting two people therefore sends six
                // entries in one update, and if nobody qualifies an empty map is still sent.
                childUpdates.put(intentShare.getUid(), true);
                childUpdates.put("/" + FireKey.ChatRooms.users + "/" + intentShare.getUid(), true);
                childUpdates.put("/" + FireKey.ChatRooms.unreadCount + "/" + intentShare.getUid(), 0);
            }

            updateGroupData(childUpdates);
        });
    }
}
