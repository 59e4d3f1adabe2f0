/*
 * Connects ForwardMessageFragment to its layout: finds the done button, user list and cancel
 * button under the given root, stores the first two in the fragment's fields, and routes clicks on
 * both buttons to the fragment's handlers. DebouncingOnClickListener ignores rapid repeat clicks.
 * The button views are kept so that unbind can detach their listeners.
 */
package com.welnero.welnero.chatModules.ui.chat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.welnero.R;

public class ForwardMessageFragment_ViewBinding implements Unbinder {
  private ForwardMessageFragment target;

  private View btnDoneView;
  private View btnCancelView;

  public ForwardMessageFragment_ViewBinding(final ForwardMessageFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler; castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onBtnDoneClicked'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", TextView.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnDoneClicked();
      }
    });
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
    // The cancel button has no field in the fragment, only a click handler.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onBtnCancelClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForwardMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDone = null;
    target.rvUsers = null;

    // Removing the listeners keeps late clicks from reaching a fragment whose view fields are
    // already null.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
