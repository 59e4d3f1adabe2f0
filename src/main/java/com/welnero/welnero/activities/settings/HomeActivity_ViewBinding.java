/*
 * Connects HomeActivity's annotated fields and click methods to views in its layout, and removes
 * those links again. The constructor looks up each id under a root view, fails if an id is
 * missing, and assigns the four display views straight into the activity's fields. Each of the
 * eleven settings rows gets a debouncing click listener that calls the matching HomeActivity
 * method. Each row view is kept in a field only so unbind can clear its listener. unbind may run
 * once; it nulls the activity's fields and every kept row, so the kept views and their listeners
 * no longer reference the activity.
 */
package com.welnero.welnero.activities.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * cleared.
     */
    private HomeActivity target;
    
    /**
     * One field per clickable row, holding the view whose listener unbind must later remove; each
     * is paired with its row in the constructor.
     */
    private View view7f0803a6;
    private View viewWallpaper;
    private View viewBlocked;
    private View view7f08039f;
    private View view7f0803a4;
    private View view7f0803a2;
    private View view7f0803a0;
    private View view7f0803a1;
    private View view7f0803a7;
    private View view7f0803a5;
    private View view7f0803a3;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public HomeActivity_ViewBinding(HomeActivity target) {

        this(target, target.getWindow().getDecorView());
    }

    public HomeActivity_ViewBinding(final HomeActivity target, View source) {

        this.target = target;

        // Reused for each row in turn: the row is looked up, stored in its own field, then given
        // its listener.
        View view;
        // findRequiredViewAsType throws with the quoted description if the id is missing or the
        // view has another type, so a layout change shows up here at bind time.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);

        target.userImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'userImage'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
        target.userStatus = Utils.findRequiredViewAsType(source, R.id.tv_user_status, "field 'userStatus'", TextView.class);

        view = Utils.findRequiredView(source, R.id.setting_profile, "method 'profileSetting'");
        view7f0803a6 = view;
        // The debouncing listener drops taps that arrive before the runnable it posts after each
        // handled tap has run, so a fast double tap on a row calls its method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.profileSetting(); }
        });

        view = Utils.findRequiredView(source, R.id.setting_account, "method 'accountSetting'");
        view7f08039f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.accountSetting(); }
        });

        view = Utils.findRequiredView(source, R.id.setting_notification, "method 'notificationSetting'");
        view7f0803a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.notificationSetting(); }
        });

        view = Utils.findRequiredView(source, R.id.setting_wallpaper, "method 'chatWallpaper'");
        viewWallpaper = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.chatWallpaper(); }
        });

        view = Utils.findRequiredView(source, R.id.setting_blocked, "method 'blockedContacts'");
        viewBlocked = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.blockedContacts(); }
        });

        // The string and the call must match the method name exactly as it stands in HomeActivity;
        // renaming the method there needs the same change here.
        view = Utils.findRequiredView(source, R.id.setting_invite, "method 'inviteToWelneRo'");
        view7f0803a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.inviteToWelneRo(); }
        });

        view = Utils.findRequiredView(source, R.id.setting_contact, "method 'contactUs'");
        view7f0803a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.contactUs(); }
        });

        view = Utils.findRequiredView(source, R.id.setting_faq, "method 'viewFAQ'");
        view7f0803a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.viewFAQ(); }
        });

        view = Utils.findRequiredView(source, R.id.setting_terms, "method 'viewTerms'");
        view7f0803a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.viewTerms(); }
        });

        view = Utils.findRequiredView(source, R.id.setting_privacy, "method 'viewPrivacyPolicy'");
        view7f0803a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.viewPrivacyPolicy(); }
        });

        view = Utils.findRequiredView(source, R.id.setting_libraries, "method 'viewLibraryLicense'");
        view7f0803a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) { target.viewLibraryLicense(); }
        });
    }

    /**
     * Runs once per binding: the first call nulls target, so a second call hits the guard and
     * throws.
     */
    @Override public void unbind() {

        HomeActivity target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be released even if the activity object
        // lives on.
        target.actionBar = null;

        target.userImage = null;
        target.userName = null;
        target.userStatus = null;

        // Clearing each listener breaks the link from the view to the anonymous listener that
        // holds target; each line is independent, so the order of rows here does not matter.
        view7f0803a6.setOnClickListener(null);  view7f0803a6 = null;
        viewWallpaper.setOnClickListener(null);  viewWallpaper = null;
        viewBlocked.setOnClickListener(null);  viewBlocked = null;
        view7f08039f.setOnClickListener(null);  view7f08039f = null;
        view7f0803a4.setOnClickListener(null);  view7f0803a4 = null;
        view7f0803a2.setOnClickListener(null);  view7f0803a2 = null;
        view7f0803a0.setOnClickListener(null);  view7f0803a0 = null;
        view7f0803a1.setOnClickListener(null);  view7f0803a1 = null;
        view7f0803a7.setOnClickListener(null);  view7f0803a7 = null;
        view7f0803a5.setOnClickListener(null);  view7f0803a5 = null;
        view7f0803a3.setOnClickListener(null);  view7f0803a3 = null;
    }
}
