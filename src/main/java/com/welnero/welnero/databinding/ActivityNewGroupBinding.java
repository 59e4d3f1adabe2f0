/*
 * Abstract binding type for the new-group layout: a group-name text field, the root
 * ConstraintLayout, a RecyclerView and a nested toolbar binding, plus a bindable
 * ContactsViewModel. The subclass stores the view model through setViewModel and reads it in its
 * bind pass, while getViewModel returns whatever was last set. The static inflate and bind
 * overloads all resolve to the activity_new_group layout, and the ones without a component
 * argument use DataBindingUtil's default component.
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

public abstract class ActivityNewGroupBinding extends ViewDataBinding {
  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final ConstraintLayout newGroup;

  @NonNull
  public final RecyclerView recyclerViewGroup;

  /**
   * The included toolbar layout arrives as its own binding object rather than a plain view, so its
   * views are reached through this field.
   */
  @NonNull
  public final ToolbarContactsBinding toolbar;

  @Bindable
  protected ContactsViewModel mViewModel;

  protected ActivityNewGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etGroupName, ConstraintLayout newGroup, RecyclerView recyclerViewGroup,
      ToolbarContactsBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etGroupName = etGroupName;
    this.newGroup = newGroup;
    this.recyclerViewGroup = recyclerViewGroup;
    this.toolbar = toolbar;
  }

  /**
   * The implementation also sets a dirty bit and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ContactsViewModel viewModel);

  @Nullable
  public ContactsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityNewGroupBinding>inflateInternal(inflater, R.layout.activity_new_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the tree is returned detached.
    return ViewDataBinding.<ActivityNewGroupBinding>inflateInternal(inflater, R.layout.activity_new_group, null, false, component);
  }

  public static ActivityNewGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type based on the layout id.
    return (ActivityNewGroupBinding)bind(component, view, R.layout.activity_new_group);
  }
}
