/*
 * Builds a bottom sheet that lists users and reports cancellation back to its caller. onCreateView
 * restores any saved fields, binds views through the generated ViewerFragment_ViewBinding, and
 * hands the ids to setupViewers, which wires a MembersAdapter into the RecyclerView. The
 * listener's cancelled() is reached from two paths, a system cancel through onCancel and the
 * cancel button. A row tap only dismisses the sheet.
 */
package com.welnero.welnero.fragments.stories;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.UserProfileActivity;
import com.welnero.welnero.adapters.Chats.MembersAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet that lists users; tapping one opens that user's profile and closes the sheet.
 * Title, viewers and listener are plain fields read in onCreateView, so the chained setters must
 * run before the sheet is shown. Title and viewers are saved with the sheet's state and come back
 * when the system recreates it; the listener does not.
 */
public class ViewerFragment extends BottomSheetDialogFragment {
    public static final String TAG = "ViewerFragment";

    /**
     * Set only by newInstance and not saved with state, so a sheet the system recreates through
     * the no-argument constructor has it null.
     */
    private Context context;
    private OnViewerListener listener;
    private Unbinder unbinder;
    private String title;

    @BindView(com.welnero.WelneRo.R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.btn_done)
    TextView btnDone;

    @BindView(R.id.rv_users)
    RecyclerView rvViewers;
    /**
     * Ids shown in the list, handed to MembersAdapter as they are and copied into an ArrayList
     * only when state is saved.
     */
    private List<String> viewers;

    public static ViewerFragment newInstance(Context context) {
        ViewerFragment fragment = new ViewerFragment();
        fragment.context = context;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null bundle means the system recreated the sheet. The saved title and ids then
        // fill the fields the chained setters would have set, which are null on a fresh instance.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            viewers = savedInstanceState.getStringArrayList("viewers");
        }
        View rootView = inflater.inflate(R.layout.bottom_fragment_share, container, false);
        this.unbinder = ButterKnife.bind(this, rootView);
        // The done button stays disabled in this sheet, which closes through cancel or a row tap
        // instead.
        this.btnDone.setEnabled(false);
        this.tvTitle.setText(title);
        this.setupViewers();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        // A Bundle stores only ArrayList, hence the copy. viewers must be non-null by this point,
        // since the copy constructor rejects null.
        outState.putStringArrayList("viewers", new ArrayList<>(viewers));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. The binding throws if unbind runs twice, so this must stay
        // paired with the single bind in onCreateView.
        this.unbinder.unbind();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs when the dialog is cancelled, such as on a back press, but not on a plain dismiss()
        // call.
        super.onCancel(dialog);
        if (listener != null) {
            listener.cancelled();
        }
    }

    public ViewerFragment setListener(OnViewerListener listener) {
        this.listener = listener;
        return this;
    }

    public ViewerFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public ViewerFragment setViewers(List<String> viewers) {
        this.viewers = viewers;
        return this;
    }

    @OnClick(com.welnero.WelneRo.R.id.btn_cancel)
    void onBtnCancelClicked() {
        // dismiss() does not go through onCancel, so the listener is told here directly. The null
        // check lets the sheet work with no listener set.
        dismiss();
        if (listener != null) {
            listener.cancelled();
        }
    }

    private void setupViewers() {
        MembersAdapter adapter = new MembersAdapter(viewers, null);
        this.rvViewers.setLayoutManager(new LinearLayoutManager(getContext()));
        this.rvViewers.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        this.rvViewers.setAdapter(adapter);
        // Each tap opens the profile for the tapped id and then closes the sheet, without calling
        // the listener.
        adapter.setListener(userId -> {
            UserProfileActivity.newInstance(getContext(), userId);
            dismiss();
        });
    }
    // ------------------------------------------------------------------------------------------------
    // Interfaces
    // ------------------------------------------------------------------------------------------------

    public interface OnViewerListener {
        void cancelled();
    }
}
