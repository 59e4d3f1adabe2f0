/*
 * Connects BroadcasterActivity to its layout for ButterKnife. The constructor looks up each
 * annotated view by id under the source view and assigns it to the activity's fields. It also
 * attaches debounced click listeners that forward to the activity's two click methods. unbind
 * reverses this by nulling the fields and detaching the listeners, and a second call throws.
 */
package com.welnero.welnero.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galdalio.broadcaster.SurfaceViewWithAutoAR;
import com.welnero.welnero.R;
import com.welnero.welnero.custom.BroadcastChat;

public class BroadcasterActivity_ViewBinding implements Unbinder {
  private BroadcasterActivity target;

  private View stopBroadcastView;
  private View switchCameraView;

  public BroadcasterActivity_ViewBinding(BroadcasterActivity activity) {
    // The window's decor view is used as the root, so every view from the content layout can be
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  public BroadcasterActivity_ViewBinding(final BroadcasterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.previewSurface = Utils.findRequiredViewAsType(source, R.id.preview_surface, "field 'previewSurface'", SurfaceViewWithAutoAR.class);
    target.tvViewersCount = Utils.findRequiredViewAsType(source, R.id.tv_viewers_count, "field 'tvViewersCount'", TextView.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    target.rvChats = Utils.findRequiredViewAsType(source, R.id.rv_chats, "field 'rvChats'", RecyclerView.class);
    // The one lookup serves both the field and the click method, and the view is kept so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_stop_broadcast, "field 'btnStopBroadcast' and method 'onBtnStopBroadcastClicked'");
    target.btnStopBroadcast = Utils.castView(view, R.id.btn_stop_broadcast, "field 'btnStopBroadcast'", TextView.class);
    stopBroadcastView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onBtnStopBroadcastClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnStopBroadcastClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_camera, "field 'btnSwitchCamera' and method 'onBtnSwitchCameraClicked'");
    target.btnSwitchCamera = Utils.castView(view, R.id.btn_switch_camera, "field 'btnSwitchCamera'", ImageView.class);
    switchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSwitchCameraClicked();
      }
    });
    target.broadcastChat = Utils.findRequiredViewAsType(source, R.id.broadcast_chat, "field 'broadcastChat'", BroadcastChat.class);
    target.animationContainer = Utils.findRequiredViewAsType(source, R.id.animation_container, "field 'animationContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BroadcasterActivity target = this.target;
    // target is null only after a previous unbind, so this marks a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewSurface = null;
    target.tvViewersCount = null;
    target.tvLive = null;
    target.rvChats = null;
    target.btnStopBroadcast = null;
    target.btnSwitchCamera = null;
    target.broadcastChat = null;
    target.animationContainer = null;

    // The listeners are cleared so the views no longer hold references back to the activity.
    stopBroadcastView.setOnClickListener(null);
    stopBroadcastView = null;
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
  }
}
