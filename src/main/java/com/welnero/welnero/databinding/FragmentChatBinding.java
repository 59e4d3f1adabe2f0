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
import com.welnero.welnero.chatModules.ui.groupChatListing.GroupListingViewModel;

/**
 * Chat list tab: the included toolbar, a search field, the list of chat rooms and the Delete and
 * Read all actions shown in edit mode, plus a GroupListingViewModel variable.
 */
public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView delete;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ConstraintLayout mainGroup;

  @NonNull
  public final TextView readAll;

  @NonNull
  public final RecyclerView rvChatGroup;

  /**
   * The included toolbar_group_listing, exposed as its own binding.
   */
  @NonNull
  public final ToolbarGroupListingBinding toolbar;

  /**
   * Stays null until setViewModel is called.
   */
  @Bindable
  protected GroupListingViewModel mViewModel;

  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delete, EditText etSearch, ConstraintLayout mainGroup, TextView readAll,
      RecyclerView rvChatGroup, ToolbarGroupListingBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.etSearch = etSearch;
    this.mainGroup = mainGroup;
    this.readAll = readAll;
    this.rvChatGroup = rvChatGroup;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable GroupListingViewModel viewModel);

  @Nullable
  public GroupListingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates fragment_chat with the default binding component. With attachToRoot true the inflated
   * root is added to root.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of fragment_chat.
   */
  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
