/*
 * Abstract data-binding class for the item_sender_deleted layout, holding final references to its
 * views, the nested sender-time binding and the bound ChatMessage. Each static inflate or bind
 * overload resolves through ViewDataBinding with R.layout.item_sender_deleted and yields
 * ItemSenderDeletedBindingImpl, which assigns the fields and implements setModel. Callers inflate
 * or bind, then call setModel so the next binding pass updates the views.
 */
package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.chat.ChatMessage;

public abstract class ItemSenderDeletedBinding extends ViewDataBinding {
  @NonNull
  public final View forwardContainer;

  @NonNull
  public final Guideline senderGuideline;

  @NonNull
  public final LinearLayout senderTextContainer;

  /**
   * Binding of the included sender-time layout, not a view; the concrete class forwards the model
   * and lifecycle owner to it.
   */
  @NonNull
  public final LayoutMsgSenderTimeBinding timeContainer;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvText;

  /**
   * Set only through the subclass's setModel and read back by getModel; null until a model is
   * given.
   */
  @Bindable
  protected ChatMessage mModel;

  /**
   * _localFieldCount is the number of observed fields; the concrete class passes 1 for
   * timeContainer.
   */
  protected ItemSenderDeletedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View forwardContainer, Guideline senderGuideline, LinearLayout senderTextContainer,
      LayoutMsgSenderTimeBinding timeContainer, TextView tvDateTime, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forwardContainer = forwardContainer;
    this.senderGuideline = senderGuideline;
    this.senderTextContainer = senderTextContainer;
    this.timeContainer = timeContainer;
    this.tvDateTime = tvDateTime;
    this.tvText = tvText;
  }

  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSenderDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSenderDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemSenderDeletedBinding>inflateInternal(inflater, R.layout.item_sender_deleted, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSenderDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSenderDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemSenderDeletedBinding>inflateInternal(inflater, R.layout.item_sender_deleted, null, false, component);
  }

  public static ItemSenderDeletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSenderDeletedBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of an item_sender_deleted layout, because the base bind selects
    // the binding class by that layout id before this cast.
    return (ItemSenderDeletedBinding)bind(component, view, R.layout.item_sender_deleted);
  }
}
