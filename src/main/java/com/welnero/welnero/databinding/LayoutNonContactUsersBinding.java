/*
 * Gives typed access to the five views of layout_non_contact_users: a circular avatar, an image,
 * the ConstraintLayout mainNonContact, and two TextViews for the chat text and the unread count.
 * The layout declares no binding variables, so callers fill these views directly through the
 * public final fields. Each inflate and bind overload ends in inflateInternal or bind with
 * R.layout.layout_non_contact_users. The shorter overloads supply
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutNonContactUsersBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final ImageView imageView2;

  /**
   * The subclass passes slot 0 of the mapped views here, which is the layout root.
   */
  @NonNull
  public final ConstraintLayout mainNonContact;

  @NonNull
  public final TextView tvNonContactChat;

  @NonNull
  public final TextView tvUnreadCount;

  /**
   * References are stored in the order given. Which mapped slot lands in each parameter is decided
   * by the subclass.
   */
  protected LayoutNonContactUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImageView, ImageView imageView2, ConstraintLayout mainNonContact,
      TextView tvNonContactChat, TextView tvUnreadCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView = circleImageView;
    this.imageView2 = imageView2;
    this.mainNonContact = mainNonContact;
    this.tvNonContactChat = tvNonContactChat;
    this.tvUnreadCount = tvUnreadCount;
  }

  @NonNull
  public static LayoutNonContactUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so the caller only chooses the parent and whether to attach to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNonContactUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding already holds every view reference, so callers can use the fields
    // immediately.
    return ViewDataBinding.<LayoutNonContactUsersBinding>inflateInternal(inflater, R.layout.layout_non_contact_users, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNonContactUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNonContactUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached, and layout parameters from a parent are not
    // applied.
    return ViewDataBinding.<LayoutNonContactUsersBinding>inflateInternal(inflater, R.layout.layout_non_contact_users, null, false, component);
  }

  public static LayoutNonContactUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNonContactUsersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind resolving a binding for this layout id.
    return (LayoutNonContactUsersBinding)bind(component, view, R.layout.layout_non_contact_users);
  }
}
