/*
 * Bottom sheet that lets the user pick a group from a list or choose a default, and reports the
 * choice through OnSelection. Callers may call setGroups and setListener before or after the view
 * exists. The values are kept in fields and given to the adapter when onViewCreated builds it, or
 * passed on at once if the adapter already exists. Cancel only closes the sheet. Done calls
 * onDefault and then closes it.
 */
package com.welnero.welnero.groups;

import android.os.Bundle;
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
import com.welnero.welnero.R;

import java.util.ArrayList;
import java.util.List;

public class GroupSelectionFragment extends BottomSheetDialogFragment {

    @BindView(com.welnero.WelneRo.R.id.tv_title) TextView tvTitle;
    @BindView(R.id.btn_done) TextView tvDefault;
    @BindView(R.id.rv_users) RecyclerView groupsView;

    public static final String TAG = "GroupSelectionFragment";

    private Unbinder unbinder;
    private GroupSelectionAdapter adapter;
    private OnSelection listener;
    /**
     * Starts as an empty list so onViewCreated has a non-null list even if setGroups is never
     * called.
     */
    private List<String> groups = new ArrayList<>();

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.bottom_fragment_share, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText(getString(R.string.select_group));
        tvDefault.setText(getString(R.string.title_default));

        // A new adapter is built each time the view is created, and the groups and listener stored
        // earlier are applied to it.
        adapter = new GroupSelectionAdapter();
        adapter.setGroups(groups);
        adapter.setListener(listener);
        groupsView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references. The binding throws if it is unbound a second time.
        unbinder.unbind();
    }

    void setListener(OnSelection listener) {
        this.listener = listener;
        if (adapter != null) adapter.setListener(listener);
    }

    void setGroups(List<String> groups) {
        this.groups = groups;
        if (adapter != null) adapter.setGroups(groups);
    }

    @OnClick(R.id.btn_cancel)
    void onCancel() {
        dismiss();
    }

    @OnClick(R.id.btn_done)
    void onDefault() {
        // With no listener set, tapping Done neither reports a choice nor closes the sheet.
        if (listener != null) {
            listener.onDefault();
            dismiss();
        }
    }

    /**
     * Callback for the sheet's result: either the default option or the id of the tapped group.
     */
    interface OnSelection {
        void onDefault();
        void onGroupSelection(String groupId);
    }
}
