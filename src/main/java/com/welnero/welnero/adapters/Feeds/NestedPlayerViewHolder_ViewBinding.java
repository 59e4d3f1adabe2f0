/*
 * Binds the five annotated view fields of a NestedPlayerViewHolder by looking up each id in the
 * source view and casting the result to the field's type, so a view that is absent or of another
 * type makes the lookup throw. unbind clears those fields again.
 */
package com.welnero.welnero.adapters.Feeds;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.welnero.welnero.R;

public class NestedPlayerViewHolder_ViewBinding implements Unbinder {
  private NestedPlayerViewHolder target;

  @UiThread
  public NestedPlayerViewHolder_ViewBinding(NestedPlayerViewHolder target, View source) {
    this.target = target;

    target.playerView = Utils.findRequiredViewAsType(source, R.id.player, "field 'playerView'", PlayerView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btnMuteUnmute = Utils.findRequiredViewAsType(source, R.id.btn_mute_unmute, "field 'btnMuteUnmute'", ImageView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NestedPlayerViewHolder target = this.target;
    // unbind may run only once, because the target reference is dropped first and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.btnPlay = null;
    target.progressBar = null;
    target.btnMuteUnmute = null;
    target.tvProgress = null;
  }
}
