/*
 * Abstract binding type for the non-contact users layout, exposing a nested toolbar binding,
 * delete and read-all text views, a search field, the root ConstraintLayout and a RecyclerView,
 * plus a bindable NonContactViewModel. Each field is assigned once in the constructor from views
 * the subclass has already located. The inflate overloads load the activity_non_contact layout
 * through inflateInternal, and bind attaches to an existing view of that layout; overloads without
 * a component use DataBindingUtil's default component.
 */
package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.nonContactUsers.NonContactViewModel;

public abstract class ActivityNonContactBinding extends ViewDataBinding {
  /**
   * The included toolbar layout is held as its own binding, so its inner views are reached through
   * it.
   */
  @NonNull
  public final ToolbarNcUsersBinding contactsToolbar;

  @NonNull
  public final TextView delete;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ConstraintLayout mainNcChats;

  @NonNull
  public final TextView readAll;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected NonContactViewModel mViewModel;

  /**
   * Views must be passed in this parameter order, since each one lands in the field at the same
   * position.
   */
  protected ActivityNonContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarNcUsersBinding contactsToolbar, TextView delete, EditText etSearch,
      ConstraintLayout mainNcChats, TextView readAll, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactsToolbar = contactsToolbar;
    this.delete = delete;
    this.etSearch = etSearch;
    this.mainNcChats = mainNcChats;
    this.readAll = readAll;
    this.recyclerView = recyclerView;
  }

  /**
   * Left to the subclass, which stores the model for its bind pass.
   */
  public abstract void setViewModel(@Nullable NonContactViewModel viewModel);

  @Nullable
  public NonContactViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityNonContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNonContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityNonContactBinding>inflateInternal(inflater, R.layout.activity_non_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNonContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNonContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the tree is returned detached.
    return ViewDataBinding.<ActivityNonContactBinding>inflateInternal(inflater, R.layout.activity_non_contact, null, false, component);
  }

  public static ActivityNonContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNonContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for view, which is then cast to this type.
    return (ActivityNonContactBinding)bind(component, view, R.layout.activity_non_contact);
  }
}
