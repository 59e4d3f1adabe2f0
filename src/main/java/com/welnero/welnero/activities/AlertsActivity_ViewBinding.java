package com.welnero.welnero.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

public class AlertsActivity_ViewBinding implements Unbinder {
  private AlertsActivity target;

  /**
   * Looks views up in the window's decor view, so the layout must already be set.
   */
  public AlertsActivity_ViewBinding(AlertsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlertsActivity_ViewBinding(AlertsActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.alertsViewPager = Utils.findRequiredViewAsType(source, R.id.alerts_view_pager, "field 'alertsViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AlertsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tabLayout = null;
    target.alertsViewPager = null;
  }
}
