package com.welnero.welnero.activities.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

/**
 * ButterKnife binder for AccountActivity. It looks up the action bar and wires each row to its
 * click handler; unbind reverses both.
 */
public class AccountActivity_ViewBinding implements Unbinder {

    private AccountActivity target;

    private View view7f0803a8;
    private View view7f0803a9;

    /**
     * Binds against the window's decor view, so the content view must already be set.
     */
    public AccountActivity_ViewBinding(AccountActivity target) {

        this(target, target.getWindow().getDecorView());
    }

    public AccountActivity_ViewBinding(final AccountActivity target, View source) {

        this.target = target;

        View view;
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);

        view = Utils.findRequiredView(source, R.id.setting_sign_out, "method 'signOut'");
        view7f0803a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.signOut(); }
        });

        view = Utils.findRequiredView(source, R.id.setting_deactivate, "method 'deactivateAccount'");
        view7f0803a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.deactivateAccount(); }
        });
    }

    @Override public void unbind() {

        AccountActivity target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;

        view7f0803a8.setOnClickListener(null);  view7f0803a8 = null;
        view7f0803a9.setOnClickListener(null);  view7f0803a9 = null;
    }
}
