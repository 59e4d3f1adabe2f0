/*
 * Binds the item_new_group_member layout to a ContactsViewModel and a ContactsModel, holding the
 * row's profile image and name views. The static inflate and bind methods build an instance from
 * the layout resource or from an already inflated root view, going through ViewDataBinding and
 * using the default binding component when none is passed. ItemNewGroupMemberBindingImpl supplies
 * the setters and reads mData on each rebind.
 */
package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.contacts.ContactsModel;
import com.welnero.welnero.chatModules.ui.contacts.ContactsViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemNewGroupMemberBinding extends ViewDataBinding {
  /**
   * Set only through setViewModel. getViewModel returns whatever was last stored, which is null
   * until then.
   */
  @Bindable
  protected ContactsViewModel mViewModel;

  /**
   * Source of the image and name shown in the row. It stays null until setData is called.
   */
  @Bindable
  protected ContactsModel mData;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final TextView tvName;

  /**
   * Subclasses pass in the views already located in the inflated layout, so each final view field
   * is set once here and never changes.
   */
  protected ItemNewGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivProfile, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfile = ivProfile;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable ContactsViewModel viewModel);

  @Nullable
  public ContactsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setData(@Nullable ContactsModel data);

  @Nullable
  public ContactsModel getData() {
    return mData;
  }

  @NonNull
  public static ItemNewGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters. The row is added to it only when attachToRoot is true.
    return ViewDataBinding.<ItemNewGroupMemberBinding>inflateInternal(inflater, R.layout.item_new_group_member, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root
    // view itself.
    return ViewDataBinding.<ItemNewGroupMemberBinding>inflateInternal(inflater, R.layout.item_new_group_member, null, false, component);
  }

  public static ItemNewGroupMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_new_group_member layout. The result is cast to
    // this type.
    return (ItemNewGroupMemberBinding)bind(component, view, R.layout.item_new_group_member);
  }
}
