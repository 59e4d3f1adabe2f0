package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welnero.welnero.R;

/**
 * Calls tab: a title bar with Edit and Delete actions, the All/Missed tab strip and the pager
 * that holds the two call-log lists. It has no variables.
 */
public abstract class FragmentCallLogsContainerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCallsTitle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final ViewPager viewPager;

  protected FragmentCallLogsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, TextView tvCallsTitle, TextView tvDelete, TextView tvEdit,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tvCallsTitle = tvCallsTitle;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.viewPager = viewPager;
  }

  /**
   * Inflates fragment_call_logs_container with the default binding component. With attachToRoot true the inflated
   * root is added to root.
   */
  @NonNull
  public static FragmentCallLogsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallLogsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCallLogsContainerBinding>inflateInternal(inflater, R.layout.fragment_call_logs_container, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentCallLogsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCallLogsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCallLogsContainerBinding>inflateInternal(inflater, R.layout.fragment_call_logs_container, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of fragment_call_logs_container.
   */
  public static FragmentCallLogsContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallLogsContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCallLogsContainerBinding)bind(component, view, R.layout.fragment_call_logs_container);
  }
}
