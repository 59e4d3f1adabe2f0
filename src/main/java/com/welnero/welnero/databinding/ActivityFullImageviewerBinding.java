package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jsibbold.zoomage.ZoomageView;
import com.welnero.welnero.R;

/**
 * Full-screen zoomable image. The single ZoomageView is found by its id; the layout has no
 * variables.
 */
public abstract class ActivityFullImageviewerBinding extends ViewDataBinding {
  @NonNull
  public final ZoomageView myZoomageView;

  protected ActivityFullImageviewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZoomageView myZoomageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myZoomageView = myZoomageView;
  }

  /**
   * Inflates activity_full_imageviewer with the default binding component. With attachToRoot true the inflated
   * root is added to root.
   */
  @NonNull
  public static ActivityFullImageviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullImageviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFullImageviewerBinding>inflateInternal(inflater, R.layout.activity_full_imageviewer, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityFullImageviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullImageviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFullImageviewerBinding>inflateInternal(inflater, R.layout.activity_full_imageviewer, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of activity_full_imageviewer.
   */
  public static ActivityFullImageviewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullImageviewerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFullImageviewerBinding)bind(component, view, R.layout.activity_full_imageviewer);
  }
}
