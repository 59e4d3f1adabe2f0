/*
 * Gives typed access to the layout_new_contact views, ivNewContact and textView2, together with a
 * ContactsViewModel variable. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_new_contact. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent(). The subclass supplies
 * setViewModel, which stores the value that getViewModel returns.
 */
package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.contacts.ContactsViewModel;

public abstract class LayoutNewContactBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNewContact;

  @NonNull
  public final TextView textView2;

  /**
   * Written by the subclass setViewModel and read back by getViewModel and by the click callback.
   */
  @Bindable
  protected ContactsViewModel mViewModel;

  /**
   * The views come in already located by the subclass, so this constructor only stores references
   * and passes the local field count up.
   */
  protected LayoutNewContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNewContact, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNewContact = ivNewContact;
    this.textView2 = textView2;
  }

  public abstract void setViewModel(@Nullable ContactsViewModel viewModel);

  @Nullable
  public ContactsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutNewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that callers do not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutNewContactBinding>inflateInternal(inflater, R.layout.layout_new_contact, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with false yields a detached view with no parent layout parameters.
    return ViewDataBinding.<LayoutNewContactBinding>inflateInternal(inflater, R.layout.layout_new_contact, null, false, component);
  }

  public static LayoutNewContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind checks the view against the layout id before the result is cast to this type.
    return (LayoutNewContactBinding)bind(component, view, R.layout.layout_new_contact);
  }
}
