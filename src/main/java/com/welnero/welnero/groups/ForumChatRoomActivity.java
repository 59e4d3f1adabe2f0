/*
 * Lists the current user's forum chat rooms, either the active ones or the archived ones depending
 * on an intent flag, and keeps them live through a database listener. The query filters
 * forumChatRooms on a boolean child named by the user's uid, then sorts the rooms newest first and
 * passes them to the adapter. Search filters the cached list by group name. Edit mode collects
 * tapped room ids, which can then be marked read or archived. Only the active list shows search,
 * the archive link, the add and edit buttons and swipe-to-hide.
 */
package com.welnero.welnero.groups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.chat.ForumChatViewActivity;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.custom.SwipeHelper;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.KeyboardHelper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.ForumChatRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ForumChatRoomActivity extends BaseActivity {

    private static final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

    /**
     * Extra carrying the active flag; onCreate treats a missing extra as active.
     */
    private static final String ACTIVE_KEY = "archived_key";

    @BindView(com.welnero.WelneRo.R.id.tv_title)
    TextView titleView;

    @BindView(R.id.chat_rooms)
    RecyclerView chatRoomsView;

    @BindView(R.id.archive_divider)
    View archiveDivider;

    @BindView(R.id.search_box)
    SearchView searchBox;

    @BindView(R.id.archive_chats)
    TextView archiveChats;


    @BindView(R.id.edit_actions)
    LinearLayout ediActionsHolder;

    @BindView(R.id.btn_edit_list)
    ImageView editListButton;

    @BindView(R.id.btn_add_group)
    ImageView addGroupButton;

    private ForumChatRoomAdapter adapter;

    /**
     * While true, tapping a room toggles its selection instead of opening it.
     */
    private boolean isEditing;
    /**
     * Follows the search box focus, so back clears the search before doing anything else.
     */
    private boolean isSearching;

    private boolean isActive;

    /**
     * Room ids picked in edit mode; replaced with a fresh list each time editing starts.
     */
    private ArrayList<String> selectedRooms = new ArrayList<>();
    /**
     * Full result of the latest query; search builds filtered copies and leaves this list intact.
     */
    private ArrayList<ForumChatRoom> forumChatRooms = new ArrayList<>();

    /**
     * Kept so onDestroy can remove the listener that was attached.
     */
    private Query roomsQuery;
    private ValueEventListener roomsListener;

    public static void newInstance(Context context) {
        // Opens the active list.
        newInstance(context, true);
    }

    public static void newInstance(Context context, boolean active) {
        Intent intent = new Intent(context, ForumChatRoomActivity.class);
        intent.putExtra(ACTIVE_KEY, active);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_chat_room);
        ButterKnife.bind(this);

        // Missing extra means the active list.
        isActive = getIntent().getBooleanExtra(ACTIVE_KEY, true);
        searchBox.setVisibility(isActive ? View.VISIBLE : View.GONE);
        archiveChats.setVisibility(isActive ? View.VISIBLE : View.GONE);

        addGroupButton.setVisibility(isActive ? View.VISIBLE : View.GONE);
        editListButton.setVisibility(isActive ? View.VISIBLE : View.GONE);

        archiveDivider.setVisibility(!isActive ? View.GONE : View.VISIBLE);
        titleView.setText(getString(isActive ? R.string.group_chats : R.string.archived_chats));

        setupAdapter();
        configSearch();
        fetchForumChatRooms();
    }

    private void setupAdapter() {
        adapter = new ForumChatRoomAdapter();
        adapter.setActive(isActive);
        adapter.setEditing(isEditing);

        // Tapping a selected room again removes it: taps on r1, r2, r1 leave [r2]. Outside edit
        // mode, only the active list opens the chat.
        adapter.setListener(roomId -> {
            if (isEditing) {
                if (selectedRooms.contains(roomId))
                    selectedRooms.remove(roomId);
                else selectedRooms.add(roomId);

            } else if (isActive) ForumChatViewActivity.newInstance(this, roomId);
        });

        chatRoomsView.setAdapter(adapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                chatRoomsView.getContext(), DividerItemDecoration.VERTICAL);
        chatRoomsView.addItemDecoration(itemDecoration);

        // Swipe-to-hide is offered only in the active list.
        if (isActive) {
            // The helper attaches itself to the list to provide the swipe-to-hide action.
            new SwipeHelper(this, chatRoomsView) {
                @Override
                public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder,
                                                      List<UnderlayButton> underlayButtons) {
                    // The button's callback value goes straight to the adapter with false, hiding
                    // that room.
                    underlayButtons.add(new UnderlayButton(
                            ForumChatRoomActivity.this.getString(R.string.picker_option_hide),
                            ForumChatRoomActivity.this.getResources().getColor(R.color.color_red),
                            i -> adapter.updateRoomVisibility(i, false)
                    ));
                }
            };
        }
    }

    private void fetchForumChatRooms() {
        // Without a signed-in user nothing is queried, the list stays empty and onDestroy has no
        // listener to remove.
        if (mAuth.getUid() == null) return;
        // Each room stores a boolean under the user's uid: equalTo(true) selects active rooms and
        // equalTo(false) archived ones, and rooms without that child match neither.
        roomsQuery = FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.forumChatRooms)
                .orderByChild(mAuth.getUid()).equalTo(isActive);
        roomsListener = roomsQuery
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // Runs on every change under the query; the list is rebuilt, then sorted
                        // by time descending, so times 100, 300, 200 become 300, 200, 100.
                        forumChatRooms.clear();
                        for(DataSnapshot data : snapshot.getChildren()){
                            forumChatRooms.add(new ForumChatRoom(data));
                        }
                        Collections.sort(forumChatRooms,
                                (o1, o2) -> Long.compare(o2.getTime(), o1.getTime()));

                        adapter.setForumChatRooms(forumChatRooms);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clearing focus also resets isSearching through the focus listener.
        searchBox.clearFocus();
        KeyboardHelper.getInstance().hideKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        if (roomsQuery != null && roomsListener != null)
            roomsQuery.removeEventListener(roomsListener);
        super.onDestroy();
    }

    /**
     * The toolbar back button and the system back share this order: leave search first, then edit
     * mode, and only then close.
     */
    @Override
    @OnClick(R.id.backButton)
    public void onBackPressed() {
        if (isSearching){
            searchBox.clearFocus();
            searchBox.setQuery("", false);

        } else if(isEditing) updateEditing(false);
        else super.onBackPressed();
    }

    private void configSearch() {
        searchBox.setOnQueryTextFocusChangeListener((view, hasFocus) ->
                isSearching = hasFocus);
        searchBox.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query restores the full cache. Otherwise the match is a
                // case-insensitive substring of the group name, so "hik" matches "Hiking Club",
                // and rooms with no name are skipped.
                if (newText.isEmpty())
                    adapter.setForumChatRooms(forumChatRooms);
                else {
                    List<ForumChatRoom> list = new ArrayList<>();
                    for (ForumChatRoom forumChatRoom : forumChatRooms) {
                        if (forumChatRoom.getGroupName() != null
                                && forumChatRoom.getGroupName().toLowerCase()
                                .contains(newText.toLowerCase()))
                            list.add(forumChatRoom);
                    }
                    adapter.setForumChatRooms(list);
                }

                return true;
            }
        });
    }

    /**
     * Turning editing on starts an empty selection; turning it off keeps the old list, but the
     * actions below require isEditing.
     */
    private void updateEditing(boolean editing) {
        isEditing = editing;
        adapter.setEditing(editing);
        ediActionsHolder.setVisibility(editing ? View.VISIBLE : View.GONE);

        if (editing) selectedRooms = new ArrayList<>();
    }

    @OnClick(R.id.btn_edit_list)
    void toggleEditList() {
        updateEditing(!isEditing);
    }

    @OnClick(R.id.btn_add_group)
    void addNewGroup() {
        CreateGroupActivity.newInstance(this);
    }

    @OnClick(R.id.archive_chats)
    void listArchiveChats(){
        // Opens a second screen with the archived rooms; inside the archived list this does
        // nothing.
        if(isActive) newInstance(this, false);
    }

    @OnClick(R.id.mark_all_as_read)
    void markAllAsRead(){
        // Does nothing outside edit mode or without a user; otherwise it zeroes the user's unread
        // count for each selected room and leaves edit mode.
        if(!isEditing || mAuth.getUid() == null) return;
        for(String id : selectedRooms)
            FirebaseManager.getInstance()
                    .getDatabaseFor(FireKey.forumChatRooms)
                    .child(id).child(FireKey.ForumChatRooms.unreadCount).child(mAuth.getUid())
                    .setValue(0);

        updateEditing(false);
    }

    @OnClick(R.id.btn_archive)
    void archiveSelected(){
        if(!isEditing || mAuth.getUid() == null) return;
        // Archiving writes false in two places: under the uid child that the query filters on,
        // which moves the room to the archived list, and under users/uid.
        for(String id : selectedRooms) {
            FirebaseManager.getInstance()
                    .getDatabaseFor(FireKey.forumChatRooms)
                    .child(id).child(mAuth.getUid())
                    .setValue(false);

            FirebaseManager.getInstance()
                    .getDatabaseFor(FireKey.forumChatRooms)
                    .child(id).child(FireKey.ForumChatRooms.users).child(mAuth.getUid())
                    .setValue(false);
        }

        updateEditing(false);
    }
}
