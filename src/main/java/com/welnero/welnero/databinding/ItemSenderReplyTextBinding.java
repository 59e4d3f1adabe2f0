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

/**
 * Row for a reply this user sent. Besides the reply text, it has views for the quoted original:
 * sender, message, image, video icon and contact picture.
 */
public abstract class ItemSenderReplyTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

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
  public final ConstraintLayout replyContainer;

  @NonNull
  public final Guideline senderGuideline;

  @NonNull
  public final RelativeLayout textContainer;

  /**
   * This is a nested binding for the sender time row, not a View.
   */
  @NonNull
  public final LayoutMsgSenderTimeBinding timeContainer;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvOriginalMessage;

  @NonNull
  public final TextView tvOriginalSender;

  @NonNull
  public final TextView tvText;

  @Bindable
  protected ChatMessage mModel;

  protected ItemSenderReplyTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, View forwardContainer, RelativeLayout imageContainer,
      CircleImageView imgContact, ImageView imgOriginalImage, ImageView imgVideoIcon,
      ConstraintLayout replyContainer, Guideline senderGuideline, RelativeLayout textContainer,
      LayoutMsgSenderTimeBinding timeContainer, TextView tvDateTime, TextView tvOriginalMessage,
      TextView tvOriginalSender, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.forwardContainer = forwardContainer;
    this.imageContainer = imageContainer;
    this.imgContact = imgContact;
    this.imgOriginalImage = imgOriginalImage;
    this.imgVideoIcon = imgVideoIcon;
    this.replyContainer = replyContainer;
    this.senderGuideline = senderGuideline;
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

  /**
   * Inflates item_sender_reply_text with the default binding component. With attachToRoot true the inflated
   * root is added to root.
   */
  @NonNull
  public static ItemSenderReplyTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSenderReplyTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSenderReplyTextBinding>inflateInternal(inflater, R.layout.item_sender_reply_text, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing a null root and attachToRoot false.
   */
  @NonNull
  public static ItemSenderReplyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSenderReplyTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSenderReplyTextBinding>inflateInternal(inflater, R.layout.item_sender_reply_text, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of item_sender_reply_text.
   */
  public static ItemSenderReplyTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSenderReplyTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSenderReplyTextBinding)bind(component, view, R.layout.item_sender_reply_text);
  }
}
