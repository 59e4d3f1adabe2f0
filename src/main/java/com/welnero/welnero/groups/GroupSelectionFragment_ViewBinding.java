/*
 * Links GroupSelectionFragment's view fields and click handlers to views in the inflated layout,
 * and removes them again on unbind. The constructor looks up the title, the Done button and the
 * list, and each lookup requires the view to exist with the expected type. The two clickable views
 * are kept so unbind can detach their listeners.
 */
package com.welnero.welnero.groups;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.WelneRo.R;

public class GroupSelectionFragment_ViewBinding implements Unbinder {
  private GroupSelectionFragment target;

  /**
   * Cancel button, kept only so unbind can remove its click listener.
   */
  private View view7f0800b1;

  /**
   * Done button, kept only so unbind can remove its click listener.
   */
  private View view7f0800b8;

  public GroupSelectionFragment_ViewBinding(final GroupSelectionFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the tvDefault field and the onDefault click handler.
    view = Utils.findRequiredView(source, com.welnero.welnero.R.id.btn_done, "field 'tvDefault' and method 'onDefault'");
    target.tvDefault = Utils.castView(view, com.welnero.welnero.R.id.btn_done, "field 'tvDefault'", TextView.class);
    view7f0800b8 = view;
    // A debouncing listener, so rapid repeat taps are not all passed to onDefault.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefault();
      }
    });
    target.groupsView = Utils.findRequiredViewAsType(source, com.welnero.welnero.R.id.rv_users, "field 'groupsView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
    view7f0800b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    GroupSelectionFragment target = this.target;
    // Clearing target first makes any second call to unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDefault = null;
    target.groupsView = null;

    // Removing the listeners means the buttons no longer reference the fragment through their
    // click handlers.
    view7f0800b8.setOnClickListener(null);
    view7f0800b8 = null;
    view7f0800b1.setOnClickListener(null);
    view7f0800b1 = null;
  }
}
