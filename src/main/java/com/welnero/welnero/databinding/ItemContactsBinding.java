package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

/**
 * Row of the contacts list: picture, name and a selection box, with the contact as data and
 * the screen's ContactsViewModel.
 */
public abstract class ItemContactsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected ContactsModel mData;

  @Bindable
  protected ContactsViewModel mViewModel;

  protected ItemContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelect, CircleImageView ivProfile, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.ivProfile = ivProfile;
    this.tvName = tvName;
  }

  public abstract void setData(@Nullable ContactsModel data);

  @Nullable
  public ContactsModel getData() {
    return mData;
  }

  public abstract void setViewModel(@Nullable ContactsViewModel viewModel);

  @Nullable
  public ContactsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates item_contacts with the default binding component. With attachToRoot true the inflated
   * root is added to root.
   */
  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContactsBinding>inflateInternal(inflater, R.layout.item_contacts, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing a null root and attachToRoot false.
   */
  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemContactsBinding>inflateInternal(inflater, R.layout.item_contacts, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of item_contacts.
   */
  public static ItemContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemContactsBinding)bind(component, view, R.layout.item_contacts);
  }
}
