package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welnero.welnero.R;

/**
 * Pager of the chat's images and videos with a back icon above it. There are no variables;
 * the activity fills the pager itself.
 */
public abstract class ActivityImagevideosliderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager viewpager;

  protected ActivityImagevideosliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.viewpager = viewpager;
  }

  /**
   * Inflates activity_imagevideoslider with the default binding component. With attachToRoot true the inflated
   * root is added to root.
   */
  @NonNull
  public static ActivityImagevideosliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagevideosliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImagevideosliderBinding>inflateInternal(inflater, R.layout.activity_imagevideoslider, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityImagevideosliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagevideosliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityImagevideosliderBinding>inflateInternal(inflater, R.layout.activity_imagevideoslider, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of activity_imagevideoslider.
   */
  public static ActivityImagevideosliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagevideosliderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImagevideosliderBinding)bind(component, view, R.layout.activity_imagevideoslider);
  }
}
