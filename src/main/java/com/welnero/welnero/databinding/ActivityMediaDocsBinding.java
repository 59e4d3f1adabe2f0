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

import com.google.android.material.tabs.TabLayout;
import com.welnero.welnero.R;

/**
 * Media and documents screen: back icon, tab strip and the pager with the two lists. It has no
 * variables.
 */
public abstract class ActivityMediaDocsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityMediaDocsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TabLayout slidingTabs, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.slidingTabs = slidingTabs;
    this.viewPager = viewPager;
  }

  /**
   * Inflates activity_media_docs with the default binding component. With attachToRoot true the inflated
   * root is added to root.
   */
  @NonNull
  public static ActivityMediaDocsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaDocsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMediaDocsBinding>inflateInternal(inflater, R.layout.activity_media_docs, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityMediaDocsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaDocsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMediaDocsBinding>inflateInternal(inflater, R.layout.activity_media_docs, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of activity_media_docs.
   */
  public static ActivityMediaDocsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMediaDocsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMediaDocsBinding)bind(component, view, R.layout.activity_media_docs);
  }
}
