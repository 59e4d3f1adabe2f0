/*
 * Bottom sheet that lists contacts for forwarding a message and hands the chosen ones to an
 * OnShareListener. onCreateView binds the views and asks ContactsManager for non-blocked contacts,
 * whose list callback replaces userList. Done collects the users whose selected flag is set,
 * reports them with an empty content string and dismisses the sheet. onAttach takes the listener
 * from the host context, so it can overwrite one given earlier through setOnShareListener.
 */
package com.welnero.welnero.chatModules.ui.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welnero.welnero.R;
import com.welnero.welnero.adapters.Feeds.ShareUserAdapter;
import com.welnero.welnero.helpers.managers.ContactsManager;
import com.welnero.welnero.models.feeds.PostUser;

import java.util.ArrayList;
import java.util.List;

public class ForwardMessageFragment extends BottomSheetDialogFragment {
    private List<PostUser> userList;
    private OnShareListener listener;

    @BindView(R.id.btn_done)
    TextView btnDone;
    @BindView(R.id.rv_users)
    RecyclerView rvUsers;

    private ShareUserAdapter shareUserAdapter;
    Unbinder unbinder;

    /**
     * The argument is ignored and no arguments bundle is set.
     */
    public static ForwardMessageFragment newInstance(String unused) {
        return new ForwardMessageFragment();
    }

    public ForwardMessageFragment() {
        // Starting with an empty list means a done tap before contacts arrive reports no users
        // rather than failing.
        this.userList = new ArrayList<PostUser>();
    }

    public void setOnShareListener(OnShareListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_forward_message, container, false);
        unbinder = ButterKnife.bind(this, view);

        configUserList();
        loadUsers();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host context does not implement
        // OnShareListener.
        this.listener = (OnShareListener) context;
    }

    private void loadUsers() {
        ContactsManager.getInstance().getNonBlockedContacts(new ContactsManager.CompletionHandler() {
            @Override
            public void onComplete(List<PostUser> users) {
                // Only the list form of the callback changes state; the single-user and
                // data-change callbacks do nothing.
                userList = users;
            }

            @Override
            public void onComplete(PostUser user) {
            }

            @Override
            public void onDataChange(List<PostUser> users) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears btnDone, rvUsers and both click listeners; a second unbind would throw.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_cancel)
    public void onBtnCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.btn_done)
    public void onBtnDoneClicked() {
        List<PostUser> selectedUsers = new ArrayList<>();
        // Selection is read from each PostUser's own flag, so whatever marks a user selected must
        // change the same objects held in userList.
        for (PostUser user : userList) {
            if (user.isSelected()) {
                selectedUsers.add(user);
            }
        }

        // The listener is called before dismiss, with an empty string as content.
        listener.onDone(selectedUsers, "");
        dismiss();
    }

    private void configUserList() {
    }

    public interface OnShareListener {
        void onDone(List<PostUser> selectedUsers, String content);
    }
}
