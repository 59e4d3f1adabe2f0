/*
 * Connects ViewerFragment's annotated fields and its cancel click to views inside the inflated
 * sheet, and undoes both in unbind.
 */
package com.welnero.welnero.fragments.stories;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.WelneRo.R;

public class ViewerFragment_ViewBinding implements Unbinder {
    private ViewerFragment target;

    /**
     * Holds the cancel button so unbind can detach its click listener.
     */
    private View view7f0800b1;

    public ViewerFragment_ViewBinding(final ViewerFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is absent from the source layout, so a layout that drops
        // one of these views fails at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnDone = Utils.findRequiredViewAsType(source, com.welnero.welnero.R.id.btn_done, "field 'btnDone'", TextView.class);
        target.rvViewers = Utils.findRequiredViewAsType(source, com.welnero.welnero.R.id.rv_users, "field 'rvViewers'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onBtnCancelClicked'");
        view7f0800b1 = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not run
        // onBtnCancelClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ViewerFragment target = this.target;
        // Clearing target first makes a second unbind call throw instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.btnDone = null;
        target.rvViewers = null;

        view7f0800b1.setOnClickListener(null);
        view7f0800b1 = null;
    }
}
