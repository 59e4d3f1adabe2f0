/*
 * Holds the typed view references for the item_sender_text_preview layout, with a text view, a
 * time text view, a date view, a guideline and a container, plus the ChatMessage in mModel. Unlike
 * the other sender items, it has no nested binding. The static inflate methods load
 * R.layout.item_sender_text_preview, and bind wraps an existing view. The overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(). The concrete subclass implements
 * setModel and writes the text and time from the message.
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

public abstract class ItemSenderTextPreviewBinding extends ViewDataBinding {
  @NonNull
  public final Guideline senderGuideline;

  @NonNull
  public final TextView senderText;

  @NonNull
  public final LinearLayout senderTextContainer;

  @NonNull
  public final TextView tvDateTime;

  /**
   * A plain TextView: this layout shows the time directly instead of through an included time
   * binding.
   */
  @NonNull
  public final TextView tvSenderTime;

  /**
   * Holds the message last set, or null before setModel. getModel returns it.
   */
  @Bindable
  protected ChatMessage mModel;

  /**
   * The subclass passes 0 local fields here because it observes nothing.
   */
  protected ItemSenderTextPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline senderGuideline, TextView senderText, LinearLayout senderTextContainer,
      TextView tvDateTime, TextView tvSenderTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.senderGuideline = senderGuideline;
    this.senderText = senderText;
    this.senderTextContainer = senderTextContainer;
    this.tvDateTime = tvDateTime;
    this.tvSenderTime = tvSenderTime;
  }

  /**
   * The subclass implements this to mark the model dirty and request a rebind.
   */
  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSenderTextPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSenderTextPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_sender_text_preview. It is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemSenderTextPreviewBinding>inflateInternal(inflater, R.layout.item_sender_text_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSenderTextPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSenderTextPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the returned view is unattached.
    return ViewDataBinding.<ItemSenderTextPreviewBinding>inflateInternal(inflater, R.layout.item_sender_text_preview, null, false, component);
  }

  public static ItemSenderTextPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSenderTextPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from item_sender_text_preview.
    return (ItemSenderTextPreviewBinding)bind(component, view, R.layout.item_sender_text_preview);
  }
}
