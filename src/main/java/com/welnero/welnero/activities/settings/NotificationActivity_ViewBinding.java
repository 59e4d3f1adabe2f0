/*
 * Puts the notification settings screen's action bar and four switches into NotificationActivity's
 * fields, and later clears them. The one-argument constructor searches the activity's window decor
 * view, so it must run after the layout is set; the two-argument one searches any given root.
 * unbind sets every field back to null and can run only once.
 */
package com.welnero.welnero.activities.settings;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

public class NotificationActivity_ViewBinding implements Unbinder {
    private NotificationActivity target;

    @UiThread
    public NotificationActivity_ViewBinding(NotificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
        target.callSwitch = Utils.findRequiredViewAsType(source, R.id.switch_call, "field 'callSwitch'", SwitchCompat.class);
        target.chatSwitch = Utils.findRequiredViewAsType(source, R.id.switch_chat, "field 'chatSwitch'", SwitchCompat.class);
        target.liveSwitch = Utils.findRequiredViewAsType(source, R.id.switch_live, "field 'liveSwitch'", SwitchCompat.class);
        target.storySwitch = Utils.findRequiredViewAsType(source, R.id.switch_story, "field 'storySwitch'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        NotificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.callSwitch = null;
        target.chatSwitch = null;
        target.liveSwitch = null;
        target.storySwitch = null;
    }
}
