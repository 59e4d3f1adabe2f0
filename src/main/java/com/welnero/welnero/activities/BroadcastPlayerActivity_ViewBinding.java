package com.welnero.welnero.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalio.broadcaster.SurfaceViewWithAutoAR;
import com.welnero.welnero.R;
import com.welnero.welnero.custom.BroadcastChat;

/**
 * Binds the views and the exit button click. unbind undoes this and may be called only once.
 */
public class BroadcastPlayerActivity_ViewBinding implements Unbinder {
  private BroadcastPlayerActivity target;

  private View btnExitView;

  public BroadcastPlayerActivity_ViewBinding(BroadcastPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the view is missing or has the wrong type.
   */
  public BroadcastPlayerActivity_ViewBinding(final BroadcastPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.videoSurfaceView = Utils.findRequiredViewAsType(source, R.id.video_surface_view, "field 'videoSurfaceView'", SurfaceViewWithAutoAR.class);
    target.tvViewersCount = Utils.findRequiredViewAsType(source, R.id.tv_viewers_count, "field 'tvViewersCount'", TextView.class);
    target.broadcastChat = Utils.findRequiredViewAsType(source, R.id.broadcast_chat, "field 'broadcastChat'", BroadcastChat.class);
    target.animationContainer = Utils.findRequiredViewAsType(source, R.id.animation_container, "field 'animationContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onBtnExitClicked'");
    btnExitView = view;
    // The debouncing listener turns rapid repeated taps into a single onBtnExitClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnExitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BroadcastPlayerActivity target = this.target;
    // A second unbind throws; target is cleared before the fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoSurfaceView = null;
    target.tvViewersCount = null;
    target.broadcastChat = null;
    target.animationContainer = null;

    // Removes the listener so the button no longer holds a reference to the activity.
    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}
