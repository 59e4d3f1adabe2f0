/*
 * Binds an ImageVideoViewHolder's four view fields to views found by id under a given root view,
 * and clears them again on unbind. The constructor fails through findRequiredViewAsType if any id
 * is missing or has the wrong view type.
 */
package com.welnero.welnero.chatModules.ui.ImageVideoSlider;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jsibbold.zoomage.ZoomageView;
import com.welnero.welnero.R;

public class ImageVideoAdapter$ImageVideoViewHolder_ViewBinding implements Unbinder {
  private ImageVideoAdapter.ImageVideoViewHolder target;

  public ImageVideoAdapter$ImageVideoViewHolder_ViewBinding(ImageVideoAdapter.ImageVideoViewHolder target,
      View source) {
    this.target = target;

    target.mediaImg = Utils.findRequiredViewAsType(source, R.id.media_img, "field 'mediaImg'", ZoomageView.class);
    target.mediaVideo = Utils.findRequiredViewAsType(source, R.id.media_video, "field 'mediaVideo'", PlayerView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ImageVideoAdapter.ImageVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes unbind one-shot: a second call finds target
    // null and throws instead of silently doing nothing.
    this.target = null;

    target.mediaImg = null;
    target.mediaVideo = null;
    target.btnPlay = null;
    target.progressBar = null;
  }
}
