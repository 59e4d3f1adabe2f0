/*
 * Binds a NewsSettingActivity's action bar and two text views from its view tree into the
 * activity's fields, and sends clicks on the change_version and change_notification rows to
 * openVersionSelector and openNotificationSelector. The one-argument constructor searches the
 * window's decor view. unbind clears every field and both click listeners, and it may run only
 * once.
 */
package com.welnero.welnero.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

public class NewsSettingActivity_ViewBinding implements Unbinder {
  private NewsSettingActivity target;

  private View view7f080106;

  private View view7f080105;

  public NewsSettingActivity_ViewBinding(NewsSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsSettingActivity_ViewBinding(final NewsSettingActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.currentVersion = Utils.findRequiredViewAsType(source, R.id.current_version, "field 'currentVersion'", TextView.class);
    target.currentNotification = Utils.findRequiredViewAsType(source, R.id.current_notification, "field 'currentNotification'", TextView.class);
    // findRequiredView throws if the id is absent, so the layout must contain both rows. The row
    // is kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.change_version, "method 'openVersionSelector'");
    view7f080106 = view;
    // ButterKnife's debouncing listener ignores a second click posted before the first is handled,
    // so a double tap opens the selector once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openVersionSelector();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_notification, "method 'openNotificationSelector'");
    view7f080105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNotificationSelector();
      }
    });
  }

  @Override
  public void unbind() {
    NewsSettingActivity target = this.target;
    // A null target marks the binding as already released, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.currentVersion = null;
    target.currentNotification = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    view7f080106.setOnClickListener(null);
    view7f080106 = null;
    view7f080105.setOnClickListener(null);
    view7f080105 = null;
  }
}
