/*
 * Holds the typed view references for the item_sender_text layout: the forward marker, guideline,
 * text view, its container, a nested time-row binding and a date view. mModel keeps the
 * ChatMessage that is displayed. The static inflate overloads load R.layout.item_sender_text
 * through ViewDataBinding, and bind attaches to an existing view. The variants without a component
 * argument use DataBindingUtil.getDefaultComponent(). setModel is left to the subclass, which
 * refreshes the views from the message.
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

public abstract class ItemSenderTextBinding extends ViewDataBinding {
  @NonNull
  public final View forwardContainer;

  @NonNull
  public final Guideline senderGuideline;

  @NonNull
  public final TextView senderText;

  @NonNull
  public final LinearLayout senderTextContainer;

  /**
   * This is a nested binding for the included time layout, with its own model, rather than a
   * single view.
   */
  @NonNull
  public final LayoutMsgSenderTimeBinding timeContainer;

  @NonNull
  public final TextView tvDateTime;

  /**
   * Holds the message last set. getModel returns it, and it is null until setModel runs.
   */
  @Bindable
  protected ChatMessage mModel;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks, and the
   * remaining arguments are the views it has already located.
   */
  protected ItemSenderTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View forwardContainer, Guideline senderGuideline, TextView senderText,
      LinearLayout senderTextContainer, LayoutMsgSenderTimeBinding timeContainer,
      TextView tvDateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forwardContainer = forwardContainer;
    this.senderGuideline = senderGuideline;
    this.senderText = senderText;
    this.senderTextContainer = senderTextContainer;
    this.timeContainer = timeContainer;
    this.tvDateTime = tvDateTime;
  }

  /**
   * Abstract so that the subclass can mark the views dirty and request a rebind when the message
   * changes.
   */
  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSenderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSenderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_sender_text with the given root. The view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemSenderTextBinding>inflateInternal(inflater, R.layout.item_sender_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSenderTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSenderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the new view has no parent.
    return ViewDataBinding.<ItemSenderTextBinding>inflateInternal(inflater, R.layout.item_sender_text, null, false, component);
  }

  public static ItemSenderTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSenderTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_sender_text.
    return (ItemSenderTextBinding)bind(component, view, R.layout.item_sender_text);
  }
}
