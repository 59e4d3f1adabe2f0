/*
 * Binds the share sheet's views into a ShareBottomFragment and sends taps on its done and cancel
 * buttons to the fragment's handler methods. The constructor looks up each required view under the
 * given root, stores it in the fragment's fields and attaches click listeners. unbind reverses
 * this by nulling those fields and removing both listeners. A binding can be unbound only once,
 * because a second call finds the target already cleared and throws.
 */
package com.welnero.welnero.fragments.Feeds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.WelneRo.R;

public class ShareBottomFragment_ViewBinding implements Unbinder {
  private ShareBottomFragment target;

  /**
   * Keeps the done button so unbind can still detach its listener after the fragment's own field
   * has been nulled.
   */
  private View view7f0a0052;

  /**
   * Keeps the cancel button, which has no fragment field, so that unbind can remove its listener.
   */
  private View view7f0a00d3;

  @UiThread
  public ShareBottomFragment_ViewBinding(final ShareBottomFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.welnero.welnero.R.id.btn_done, "field 'btnDone' and method 'onBtnDoneClicked'");
    target.btnDone = Utils.castView(view, com.welnero.welnero.R.id.btn_done, "field 'btnDone'", TextView.class);
    view7f0a0052 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // call onBtnDoneClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnDoneClicked();
      }
    });
    target.rvUsers = Utils.findRequiredViewAsType(source, com.welnero.welnero.R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
    // The cancel button is looked up only to receive clicks and is never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onBtnCancelClicked'");
    view7f0a00d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareBottomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail at the check above
    // instead of touching the views again.
    this.target = null;

    target.tvTitle = null;
    target.btnDone = null;
    target.rvUsers = null;

    view7f0a0052.setOnClickListener(null);
    view7f0a0052 = null;
    view7f0a00d3.setOnClickListener(null);
    view7f0a00d3 = null;
  }
}
