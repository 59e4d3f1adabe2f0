/*
 * Declares the view references for a received chat row: message text, a web link preview (name,
 * link, description and image), a forward marker, a nested message-time binding and the bound chat
 * message. The static inflate and bind overloads without a component argument pass the default
 * component on, and every overload ends in the base class with this row's layout id. The concrete
 * subclass fills the fields through the protected constructor and implements setModel so that the
 * preview views update.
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

public abstract class ItemReceiverNonVideoBinding extends ViewDataBinding {

  @NonNull
  public final View forwardContainer;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final RelativeLayout linearLayout2;

  @NonNull
  public final CircleImageView receiverImage;

  @NonNull
  public final ConstraintLayout receiverVideoConstraint;

  /**
   * This is the binding of the included message-time layout, not a plain view. The subclass passes
   * the model on to it and forwards invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutMsgTimeBinding timeContainer;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvWebDescription;

  @NonNull
  public final TextView tvWebLink;

  @NonNull
  public final TextView tvWebName;

  @NonNull
  public final ImageView webImage;

  /**
   * Holds the last message passed to setModel and is null until then. While it is null, the
   * preview fields are bound with null values and the forward marker is hidden.
   */
  @Bindable
  protected ChatMessage mModel;

  /**
   * Takes the twelve views in the order the subclass looks them up; all are kept final, so the
   * referenced views are fixed for each instance.
   */
  protected ItemReceiverNonVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View forwardContainer, Guideline guideline2, RelativeLayout linearLayout2,
      CircleImageView receiverImage, ConstraintLayout receiverVideoConstraint,
      LayoutMsgTimeBinding timeContainer, TextView tvDateTime, TextView tvText,
      TextView tvWebDescription, TextView tvWebLink, TextView tvWebName, ImageView webImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forwardContainer = forwardContainer;
    this.guideline2 = guideline2;
    this.linearLayout2 = linearLayout2;
    this.receiverImage = receiverImage;
    this.receiverVideoConstraint = receiverVideoConstraint;
    this.timeContainer = timeContainer;
    this.tvDateTime = tvDateTime;
    this.tvText = tvText;
    this.tvWebDescription = tvWebDescription;
    this.tvWebLink = tvWebLink;
    this.tvWebName = tvWebName;
    this.webImage = webImage;
  }

  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  @NonNull
  public static ItemReceiverNonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverNonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReceiverNonVideoBinding>inflateInternal(inflater, R.layout.item_receiver_non_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReceiverNonVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverNonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so layout parameters that depend on a parent are not
    // applied until the caller adds the root view somewhere.
    return ViewDataBinding.<ItemReceiverNonVideoBinding>inflateInternal(inflater, R.layout.item_receiver_non_video, null, false, component);
  }

  public static ItemReceiverNonVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceiverNonVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this row's layout id and casts the result to this type.
    return (ItemReceiverNonVideoBinding)bind(component, view, R.layout.item_receiver_non_video);
  }
}
