package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Row for a phone contact who is not on the app yet, with an Invite action. It has no
 * variables; the adapter fills the name and number.
 */
public abstract class ItemInviteContactBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  protected ItemInviteContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivProfile, TextView tvInvite, TextView tvName, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfile = ivProfile;
    this.tvInvite = tvInvite;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  /**
   * Inflates item_invite_contact with the default binding component. With attachToRoot true the inflated
   * root is added to root.
   */
  @NonNull
  public static ItemInviteContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInviteContactBinding>inflateInternal(inflater, R.layout.item_invite_contact, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing a null root and attachToRoot false.
   */
  @NonNull
  public static ItemInviteContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemInviteContactBinding>inflateInternal(inflater, R.layout.item_invite_contact, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of item_invite_contact.
   */
  public static ItemInviteContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInviteContactBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInviteContactBinding)bind(component, view, R.layout.item_invite_contact);
  }
}
