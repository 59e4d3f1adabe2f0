/*
 * Holds typed references to the views of the item_receiver_reply_text layout, including the
 * included time binding, plus a ChatMessage model slot. It provides static factories that inflate
 * this layout or bind to a view already inflated from it. The concrete subclass implements
 * setModel: it stores the message in mModel, and on the next rebind it sets tvText from the
 * message text, shows forwardContainer only for forwarded messages and passes the model to
 * timeContainer.
 */
package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.chat.ChatMessage;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemReceiverReplyTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  /**
   * Its visibility is set from ChatMessage.isForwarded on every rebind that involves the model:
   * VISIBLE when true, GONE otherwise.
   */
  @NonNull
  public final View forwardContainer;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final CircleImageView imgContact;

  @NonNull
  public final ImageView imgOriginalImage;

  @NonNull
  public final ImageView imgVideoIcon;

  @NonNull
  public final Guideline receiverGuideline;

  @NonNull
  public final CircleImageView receiverImage;

  @NonNull
  public final ConstraintLayout replyContainer;

  @NonNull
  public final RelativeLayout textContainer;

  @NonNull
  public final LayoutMsgTimeBinding timeContainer;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvOriginalMessage;

  @NonNull
  public final TextView tvOriginalSender;

  /**
   * Receives ChatMessage.getText through BindingAdapters.setText whenever the model bit or the
   * invalidate-all bit is set.
   */
  @NonNull
  public final TextView tvText;

  /**
   * Null until a model is set; the subclass reads it only in executeBindings, so writing it
   * without setModel triggers no rebind by itself.
   */
  @Bindable
  protected ChatMessage mModel;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 1, for timeContainer.
   */
  protected ItemReceiverReplyTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, View forwardContainer, RelativeLayout imageContainer,
      CircleImageView imgContact, ImageView imgOriginalImage, ImageView imgVideoIcon,
      Guideline receiverGuideline, CircleImageView receiverImage, ConstraintLayout replyContainer,
      RelativeLayout textContainer, LayoutMsgTimeBinding timeContainer, TextView tvDateTime,
      TextView tvOriginalMessage, TextView tvOriginalSender, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.forwardContainer = forwardContainer;
    this.imageContainer = imageContainer;
    this.imgContact = imgContact;
    this.imgOriginalImage = imgOriginalImage;
    this.imgVideoIcon = imgVideoIcon;
    this.receiverGuideline = receiverGuideline;
    this.receiverImage = receiverImage;
    this.replyContainer = replyContainer;
    this.textContainer = textContainer;
    this.timeContainer = timeContainer;
    this.tvDateTime = tvDateTime;
    this.tvOriginalMessage = tvOriginalMessage;
    this.tvOriginalSender = tvOriginalSender;
    this.tvText = tvText;
  }

  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  @NonNull
  public static ItemReceiverReplyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverReplyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReceiverReplyTextBinding>inflateInternal(inflater, R.layout.item_receiver_reply_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReceiverReplyTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverReplyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReceiverReplyTextBinding>inflateInternal(inflater, R.layout.item_receiver_reply_text, null, false, component);
  }

  public static ItemReceiverReplyTextBinding bind(@NonNull View view) {
    // Maps an already inflated item_receiver_reply_text root to a binding instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceiverReplyTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReceiverReplyTextBinding)bind(component, view, R.layout.item_receiver_reply_text);
  }
}
