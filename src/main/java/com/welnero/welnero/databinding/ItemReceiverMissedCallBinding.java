/*
 * Holds typed references to the icon and title views of the received missed-call row and the chat
 * message bound to it. It also offers static factories that either inflate that layout or wrap a
 * view that is already inflated. Each inflate or bind overload without a component argument passes
 * the default component to its deprecated counterpart, and that counterpart hands this row's
 * layout id to the data binding base class. The concrete subclass supplies setModel.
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
import com.welnero.welnero.chatModules.ui.chat.ChatMessage;

public abstract class ItemReceiverMissedCallBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivMissedCallIcon;

  @NonNull
  public final TextView tvMissedCallTitle;

  /**
   * Written only by the subclass's setModel; getModel returns whatever was last set, and null
   * before any set.
   */
  @Bindable
  protected ChatMessage mModel;

  /**
   * The concrete subclass calls this after it has looked up the two views, so both final fields
   * are filled once, here.
   */
  protected ItemReceiverMissedCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMissedCallIcon, TextView tvMissedCallTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMissedCallIcon = ivMissedCallIcon;
    this.tvMissedCallTitle = tvMissedCallTitle;
  }

  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  @NonNull
  public static ItemReceiverMissedCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverMissedCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReceiverMissedCallBinding>inflateInternal(inflater, R.layout.item_receiver_missed_call, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static ItemReceiverMissedCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverMissedCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReceiverMissedCallBinding>inflateInternal(inflater, R.layout.item_receiver_missed_call, null, false, component);
  }

  public static ItemReceiverMissedCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceiverMissedCallBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this row's layout id and casts the result to this type.
    return (ItemReceiverMissedCallBinding)bind(component, view, R.layout.item_receiver_missed_call);
  }
}
