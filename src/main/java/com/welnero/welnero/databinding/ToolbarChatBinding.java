/*
 * Gives typed access to the toolbar_chat views: back, call, video-call and add-user images; a
 * UserIcon profile; three CircleImageViews ivFirst, ivSecond and ivThird; name and online
 * TextViews; and a plain View. The layout has no binding variables, so callers set the views
 * through these fields. Each inflate and bind overload ends in inflateInternal or bind with
 * R.layout.toolbar_chat, and the overloads without a component pass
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
import com.welnero.welnero.custom.UserIcon;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ToolbarChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddUser;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final CircleImageView ivFirst;

  /**
   * Typed as the project's UserIcon view, not as a plain ImageView.
   */
  @NonNull
  public final UserIcon ivProfile;

  @NonNull
  public final CircleImageView ivSecond;

  @NonNull
  public final CircleImageView ivThird;

  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnline;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View view;

  /**
   * The parameters follow the field order, not the view order in the layout. The subclass maps
   * each slot to its parameter.
   */
  protected ToolbarChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddUser, ImageView ivBack, ImageView ivCall, CircleImageView ivFirst,
      UserIcon ivProfile, CircleImageView ivSecond, CircleImageView ivThird,
      ImageView ivVideoCall, TextView tvName, TextView tvOnline, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddUser = ivAddUser;
    this.ivBack = ivBack;
    this.ivCall = ivCall;
    this.ivFirst = ivFirst;
    this.ivProfile = ivProfile;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.ivVideoCall = ivVideoCall;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.view = view;
  }

  @NonNull
  public static ToolbarChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the caller picks only the parent and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only lends layout parameters and the toolbar is not
    // added to it.
    return ViewDataBinding.<ToolbarChatBinding>inflateInternal(inflater, R.layout.toolbar_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the toolbar comes back detached.
    return ViewDataBinding.<ToolbarChatBinding>inflateInternal(inflater, R.layout.toolbar_chat, null, false, component);
  }

  public static ToolbarChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind resolving a binding for the toolbar_chat layout id.
    return (ToolbarChatBinding)bind(component, view, R.layout.toolbar_chat);
  }
}
