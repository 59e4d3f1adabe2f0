/*
 * Gives typed access to the three toolbar_contacts views: a back image and two TextViews, tvGroup
 * and tvSelect. The layout has no binding variables, so callers set listeners and text through
 * these fields. Every inflate and bind overload ends in inflateInternal or bind with
 * R.layout.toolbar_contacts. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

public abstract class ToolbarContactsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvSelect;

  /**
   * The parameters follow the field order. The subclass decides which mapped slot feeds each one.
   */
  protected ToolbarContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvGroup, TextView tvSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvGroup = tvGroup;
    this.tvSelect = tvSelect;
  }

  @NonNull
  public static ToolbarContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so callers pass only the parent and the attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters.
    return ViewDataBinding.<ToolbarContactsBinding>inflateInternal(inflater, R.layout.toolbar_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the toolbar is returned detached.
    return ViewDataBinding.<ToolbarContactsBinding>inflateInternal(inflater, R.layout.toolbar_contacts, null, false, component);
  }

  public static ToolbarContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind resolving a binding for the toolbar_contacts layout id.
    return (ToolbarContactsBinding)bind(component, view, R.layout.toolbar_contacts);
  }
}
