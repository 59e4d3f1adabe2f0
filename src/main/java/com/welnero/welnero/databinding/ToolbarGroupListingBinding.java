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

/**
 * Toolbar of the chat list: the Chats title, the Edit action and the add and settings icons.
 * It has no variables.
 */
public abstract class ToolbarGroupListingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvChats;

  @NonNull
  public final TextView tvEdit;

  protected ToolbarGroupListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, ImageView ivSetting, TextView tvChats, TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivSetting = ivSetting;
    this.tvChats = tvChats;
    this.tvEdit = tvEdit;
  }

  /**
   * Inflates toolbar_group_listing with the default binding component. With attachToRoot true the inflated
   * root is added to root.
   */
  @NonNull
  public static ToolbarGroupListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarGroupListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarGroupListingBinding>inflateInternal(inflater, R.layout.toolbar_group_listing, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing a null root and attachToRoot false.
   */
  @NonNull
  public static ToolbarGroupListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarGroupListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolbarGroupListingBinding>inflateInternal(inflater, R.layout.toolbar_group_listing, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of toolbar_group_listing.
   */
  public static ToolbarGroupListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarGroupListingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarGroupListingBinding)bind(component, view, R.layout.toolbar_group_listing);
  }
}
