/*
 * Declares the binding for the receiver text preview row: views as final public fields, a bindable
 * ChatMessage model and static factories. Unlike the full text row it has no forward container or
 * included time layout, and the time appears in the tvReceiverTime text view. Each inflate
 * overload reaches inflateInternal with R.layout.item_receiver_text_preview, and bind attaches to
 * a view already inflated from it. A subclass implements setModel and the view updates.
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemReceiverTextPreviewBinding extends ViewDataBinding {
  @NonNull
  public final Guideline receiverGuideline;

  @NonNull
  public final CircleImageView receiverImage;

  @NonNull
  public final LinearLayout receiverTextContainer;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvReceiverText;

  /**
   * Receives the message's timeDate text in the subclass's binding pass.
   */
  @NonNull
  public final TextView tvReceiverTime;

  @Bindable
  protected ChatMessage mModel;

  protected ItemReceiverTextPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline receiverGuideline, CircleImageView receiverImage,
      LinearLayout receiverTextContainer, TextView tvDateTime, TextView tvReceiverText,
      TextView tvReceiverTime) {
    // The local field count tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.receiverGuideline = receiverGuideline;
    this.receiverImage = receiverImage;
    this.receiverTextContainer = receiverTextContainer;
    this.tvDateTime = tvDateTime;
    this.tvReceiverText = tvReceiverText;
    this.tvReceiverTime = tvReceiverTime;
  }

  /**
   * In the subclass this marks the model dirty and schedules a rebind, so views update later.
   */
  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  @NonNull
  public static ItemReceiverTextPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverTextPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<ItemReceiverTextPreviewBinding>inflateInternal(inflater, R.layout.item_receiver_text_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReceiverTextPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverTextPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ItemReceiverTextPreviewBinding>inflateInternal(inflater, R.layout.item_receiver_text_preview, null, false, component);
  }

  public static ItemReceiverTextPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceiverTextPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from item_receiver_text_preview.
    return (ItemReceiverTextPreviewBinding)bind(component, view, R.layout.item_receiver_text_preview);
  }
}
