/*
 * Holds typed references to the views of the contacts screen layout R.layout.activity_contact,
 * including the included toolbar binding, along with one bindable ContactsViewModel variable.
 * Every static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * same layout id. The view model setter is abstract, so a subclass decides how a new model
 * schedules a refresh.
 */
package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.contacts.ContactsViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityContactBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarContactsBinding contactToolbar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ConstraintLayout mainContact;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final View view;

  /**
   * Read by getViewModel and by a subclass's binding expressions; only the subclass writes it.
   */
  @Bindable
  protected ContactsViewModel mViewModel;

  /**
   * The subclass passes the views in this fixed order, and _localFieldCount sizes the base class's
   * table of observable slots.
   */
  protected ActivityContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarContactsBinding contactToolbar, EditText etSearch, ConstraintLayout mainContact,
      RecyclerView rvContacts, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactToolbar = contactToolbar;
    this.etSearch = etSearch;
    this.mainContact = mainContact;
    this.rvContacts = rvContacts;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable ContactsViewModel viewModel);

  @Nullable
  public ContactsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactBinding>inflateInternal(inflater, R.layout.activity_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactBinding>inflateInternal(inflater, R.layout.activity_contact, null, false, component);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityContactBinding)bind(component, view, R.layout.activity_contact);
  }
}
