/*
 * Lets the user pick people to share with in a bottom sheet, drawing on their contacts and, unless
 * onlyContacts is set, their chat rooms. Each list is read once, and each callback sets its own
 * fetched flag and checks the other's, so manageShareList runs once both have arrived. In
 * onlyContacts mode the chat-room flag is set up front, so contacts alone trigger it. The merged
 * list is sorted by name and shown through ShareUserAdapter; Done passes the selected entries to
 * the OnShareListener and dismisses.
 */
package com.welnero.welnero.fragments.Feeds;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.adapters.Feeds.ShareUserAdapter;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.IntentShare;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ShareBottomFragment extends BottomSheetDialogFragment {

    public static final String TAG = "ShareBottomFragment";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_users)
    RecyclerView rvUsers;
    @BindView(R.id.btn_done)
    TextView btnDone;
    private Unbinder unbinder;
    private final FirebaseAuth mAuth;
    /**
     * Set only by newInstance(boolean); when true, no chat rooms are read.
     */
    private boolean onlyContacts = false;
    /**
     * Each flag is set by its own fetch callback after its loop completes, and whichever finishes
     * second builds the list.
     */
    private boolean contactsFetched = false;
    private boolean chatRoomsFetched = false;
    /**
     * Uids of contacts to show already selected; read when contacts arrive.
     */
    private List<String> preSelectedUsers = new ArrayList<>();

    /**
     * contactsList and chatRoomsList hold the raw fetch results; intentShareList is the merged
     * list that is shown and scanned on Done.
     */
    private ArrayList<IntentShare> contactsList = new ArrayList<>();
    private ArrayList<IntentShare> chatRoomsList = new ArrayList<>();
    private ArrayList<IntentShare> intentShareList = new ArrayList<>();
    private String title;

    public ShareBottomFragment() {
        mAuth = FirebaseManager.getInstance().getAuth();
    }

    public static ShareBottomFragment newInstance() {
        return new ShareBottomFragment();
    }

    public static ShareBottomFragment newInstance(boolean onlyContacts) {
        ShareBottomFragment fragment = new ShareBottomFragment();
        fragment.onlyContacts = onlyContacts;
        return fragment;
    }

    private OnShareListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_fragment_share, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The title must be set through setTitle before the view is created; later calls do not
        // change the text.
        tvTitle.setText(title);

        if (onlyContacts) {
            chatRoomsFetched = true;
        } else {
            fetchChatRooms();
        }
        fetchContacts();

        return view;
    }

    /**
     * Must be set before Done is tapped, since onBtnDoneClicked calls it without a null check.
     */
    public void setOnShareListener(OnShareListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Must be called before contacts arrive; the given list is stored by reference.
     */
    public void setPreSelectedUsers(List<String> selectedUsers) {
        this.preSelectedUsers = selectedUsers;
    }

    private void fetchChatRooms() {
        // Chat rooms are found by a child named after the current uid whose value is true.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.chatRooms)
                .orderByChild(mAuth.getUid()).equalTo(true)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // If parsing throws, the error is logged and the flag stays unset, so the
                        // list is never built.
                        try {

                            for(DataSnapshot ds : dataSnapshot.getChildren()) {
                                IntentShare intentShare = new IntentShare(ds, false);
                                chatRoomsList.add(intentShare);
                            }

                            chatRoomsFetched = true;
                            if (contactsFetched) {
                                manageShareList();
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "fetchChatRooms:onDataChange", e);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        Log.e(TAG, "fetchChatRooms:onCancelled", databaseError.toException());
                    }
                });
    }

    private void fetchContacts() {
        // Contacts are read from under the current user's id, ordered by their user field.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.contacts).child(mAuth.getUid())
                .orderByChild(FireKey.Contact.user).startAt("").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                try {
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        IntentShare intentShare = new IntentShare(ds, true);
                        // Pre-selected contacts start both selected and marked as pre-selected.
                        if (preSelectedUsers.contains(intentShare.getUid())) {
                            intentShare.setSelected(true);
                            intentShare.setPreSelected(true);
                        }
                        contactsList.add(intentShare);
                    }

                    contactsFetched = true;
                    if (chatRoomsFetched) {
                        manageShareList();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "fetchContacts:onDataChange", e);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e(TAG, "fetchContacts:onCancelled", databaseError.toException());
            }
        });
    }

    /**
     * Builds intentShareList in three passes. Contacts sharing a uid with a chat room get that
     * room's id and are moved across, then removed from contactsList so they are not added twice.
     * Remaining contacts follow, then chat rooms that have a name and are not contacts. Example:
     * contacts A and B plus a room whose uid is A give A (with room id), B, and any named
     * non-contact rooms.
     */
    private void manageShareList() {
        for (IntentShare chatRoom: chatRoomsList) {
            Iterator<IntentShare> iterator = contactsList.iterator();
            while(iterator.hasNext()) {
                IntentShare shareFriend = iterator.next();
                if (shareFriend.getUid().equals(chatRoom.getUid())) {
                    shareFriend.setChatRoomUid(chatRoom.getChatRoomUid());
                    intentShareList.add(shareFriend);
                    iterator.remove();
                }
            }
        }

        intentShareList.addAll(contactsList);

        for (IntentShare intentShare: chatRoomsList) {
            if (intentShare.getName() != null && !intentShare.isContact()) {
                intentShareList.add(intentShare);
            }
        }

        // Sorted by name, so the order of the passes above does not change what is shown.
        Collections.sort(intentShareList, (c1, c2) -> c1.getName().compareTo(c2.getName()));
        ShareUserAdapter adapter = new ShareUserAdapter(getActivity(), intentShareList);
        rvUsers.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views once the sheet's view is destroyed.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_cancel)
    public void onBtnCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.btn_done)
    public void onBtnDoneClicked() {
        // Collects each entry whose selected flag is set at the moment Done is tapped.
        ArrayList<IntentShare> selectedShareUsers = new ArrayList<>();
        for(IntentShare intentShare: intentShareList) {
            if (intentShare.getSelected()) {
                selectedShareUsers.add(intentShare);
            }
        }

        listener.onDone(selectedShareUsers);
        dismiss();
    }

    /**
     * Receives the chosen entries when Done is tapped.
     */
    public interface OnShareListener {
        void onDone(ArrayList<IntentShare> selectedShareUsers);
    }
}
