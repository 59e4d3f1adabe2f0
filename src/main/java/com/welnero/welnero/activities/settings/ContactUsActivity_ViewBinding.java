/*
 * Binds ContactUsActivity's action bar, report field and send button, and routes clicks on that
 * button to saveReport. The button is looked up once and serves both as a field and as a click
 * target. unbind clears the fields and the listener, and throws if repeated.
 */
package com.welnero.welnero.activities.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

public class ContactUsActivity_ViewBinding implements Unbinder {
    private ContactUsActivity target;

    private View saveReportClickView;

    public ContactUsActivity_ViewBinding(ContactUsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContactUsActivity_ViewBinding(ContactUsActivity target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
        target.reportText = Utils.findRequiredViewAsType(source, R.id.et_report, "field 'reportText'", EditText.class);
        View view;
        // One lookup serves both roles, and the description names both the field and the method,
        // so a missing view reports both.
        view = Utils.findRequiredView(source, R.id.btn_save_report, "field 'saveReport' and method 'saveReport'");
        // castView fails if the view is not a Button, so the saveReport field always holds a
        // Button.
        target.saveReport = Utils.castView(view, R.id.btn_save_report, "field 'saveReport'", Button.class);
        saveReportClickView = view;
        // Debouncing stops a quick double tap from calling saveReport twice, which would push two
        // reports.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.saveReport();
            }
        });
    }

    @Override
    public void unbind() {
        ContactUsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.reportText = null;
        target.saveReport = null;

        // Detaching the listener drops the anonymous listener's hold on the activity.
        saveReportClickView.setOnClickListener(null);
        saveReportClickView = null;
    }
}
