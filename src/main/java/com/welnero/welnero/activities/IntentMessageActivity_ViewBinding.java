package com.welnero.welnero.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

public class IntentMessageActivity_ViewBinding implements Unbinder {
  private IntentMessageActivity target;

  public IntentMessageActivity_ViewBinding(IntentMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntentMessageActivity_ViewBinding(IntentMessageActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.intentShareView = Utils.findRequiredViewAsType(source, R.id.rv_shares, "field 'intentShareView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntentMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.intentShareView = null;
  }
}
