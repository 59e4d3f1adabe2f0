/*
 * Abstract binding type for the media player layout, exposing seven view references (play button,
 * close icon, video holder frame, image, video view and two progress bars) as final fields filled
 * once by the subclass constructor. The static inflate overloads route to inflateInternal with the
 * activity_media_player layout id, and the bind overloads attach to a view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil's default component.
 * Callers always get back this abstract type.
 */
package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

public abstract class ActivityMediaPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final FrameLayout flVideoHolder;

  @NonNull
  public final ImageView mediaImg;

  @NonNull
  public final VideoView mediaVideo;

  @NonNull
  public final ProgressBar pbLoadPlayer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * _localFieldCount tells the superclass how many observable fields to track; the implementation
   * in this package passes 0.
   */
  protected ActivityMediaPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPlay, ImageView cross, FrameLayout flVideoHolder, ImageView mediaImg,
      VideoView mediaVideo, ProgressBar pbLoadPlayer, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.cross = cross;
    this.flVideoHolder = flVideoHolder;
    this.mediaImg = mediaImg;
    this.mediaVideo = mediaVideo;
    this.pbLoadPlayer = pbLoadPlayer;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, supplying the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return ViewDataBinding.<ActivityMediaPlayerBinding>inflateInternal(inflater, R.layout.activity_media_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated tree is detached and gets no
    // parent layout parameters.
    return ViewDataBinding.<ActivityMediaPlayerBinding>inflateInternal(inflater, R.layout.activity_media_player, null, false, component);
  }

  public static ActivityMediaPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMediaPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; the result is cast back to
    // this type.
    return (ActivityMediaPlayerBinding)bind(component, view, R.layout.activity_media_player);
  }
}
