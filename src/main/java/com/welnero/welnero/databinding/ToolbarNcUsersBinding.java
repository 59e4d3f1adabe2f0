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
 * Toolbar of the non-contact chats screen: back icon, title, Edit action and add icon. It has
 * no variables.
 */
public abstract class ToolbarNcUsersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvChats;

  @NonNull
  public final TextView tvEdit;

  protected ToolbarNcUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, ImageView ivBack, TextView tvChats, TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.tvChats = tvChats;
    this.tvEdit = tvEdit;
  }

  /**
   * Inflates toolbar_nc_users with the default binding component. With attachToRoot true the inflated
   * root is added to root.
   */
  @NonNull
  public static ToolbarNcUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarNcUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarNcUsersBinding>inflateInternal(inflater, R.layout.toolbar_nc_users, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing a null root and attachToRoot false.
   */
  @NonNull
  public static ToolbarNcUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarNcUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolbarNcUsersBinding>inflateInternal(inflater, R.layout.toolbar_nc_users, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of toolbar_nc_users.
   */
  public static ToolbarNcUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarNcUsersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarNcUsersBinding)bind(component, view, R.layout.toolbar_nc_users);
  }
}
