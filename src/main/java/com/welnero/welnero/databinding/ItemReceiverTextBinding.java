/*
 * Declares the receiver text row's binding: the layout's views as final public fields, a bindable
 * ChatMessage model and static factories. Each inflate overload ends in inflateInternal with
 * R.layout.item_receiver_text, and the overloads without a component pass DataBindingUtil's
 * default component. bind attaches to a view already inflated from that layout. A concrete
 * subclass supplies setModel and the code that copies the model into the views.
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

public abstract class ItemReceiverTextBinding extends ViewDataBinding {
  @NonNull
  public final View forwardContainer;

  @NonNull
  public final Guideline receiverGuideline;

  @NonNull
  public final CircleImageView receiverImage;

  @NonNull
  public final LinearLayout receiverTextContainer;

  /**
   * The included layout_msg_time is exposed as its own binding rather than as a view, so callers
   * reach its views through it.
   */
  @NonNull
  public final LayoutMsgTimeBinding timeContainer;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvReceiverText;

  @Bindable
  protected ChatMessage mModel;

  protected ItemReceiverTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View forwardContainer, Guideline receiverGuideline, CircleImageView receiverImage,
      LinearLayout receiverTextContainer, LayoutMsgTimeBinding timeContainer, TextView tvDateTime,
      TextView tvReceiverText) {
    // The local field count tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.forwardContainer = forwardContainer;
    this.receiverGuideline = receiverGuideline;
    this.receiverImage = receiverImage;
    this.receiverTextContainer = receiverTextContainer;
    this.timeContainer = timeContainer;
    this.tvDateTime = tvDateTime;
    this.tvReceiverText = tvReceiverText;
  }

  /**
   * In the subclass this stores the model, marks it dirty and schedules a rebind, so the views
   * update later rather than when the call returns.
   */
  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  @NonNull
  public static ItemReceiverTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<ItemReceiverTextBinding>inflateInternal(inflater, R.layout.item_receiver_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReceiverTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ItemReceiverTextBinding>inflateInternal(inflater, R.layout.item_receiver_text, null, false, component);
  }

  public static ItemReceiverTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceiverTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from item_receiver_text. The cast relies on that layout id
    // producing this binding type.
    return (ItemReceiverTextBinding)bind(component, view, R.layout.item_receiver_text);
  }
}
