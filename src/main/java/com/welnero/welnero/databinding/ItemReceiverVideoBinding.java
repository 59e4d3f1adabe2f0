/*
 * Declares the binding for the receiver video row: the layout's views as final public fields, a
 * bindable ChatMessage model and static factories. The row carries a forward container, the sender
 * image, a rounded video thumbnail view and the included layout_msg_time binding. Each inflate
 * overload ends in inflateInternal with R.layout.item_receiver_video, and the overloads without a
 * component pass DataBindingUtil's default. bind attaches to an already inflated view, and a
 * subclass supplies setModel and the view updates.
 */
package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.chat.ChatMessage;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemReceiverVideoBinding extends ViewDataBinding {
  @NonNull
  public final View forwardContainer;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final CircleImageView receiverImage;

  @NonNull
  public final ConstraintLayout receiverVideoConstraint;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * The included layout_msg_time is exposed as its own binding, so callers reach its views through
   * it.
   */
  @NonNull
  public final LayoutMsgTimeBinding timeContainer;

  @NonNull
  public final TextView tvDateTime;

  /**
   * A RoundedImageView, so the video shows as an image view with rounded corners.
   */
  @NonNull
  public final RoundedImageView video;

  @Bindable
  protected ChatMessage mModel;

  protected ItemReceiverVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View forwardContainer, Guideline guideline2, CircleImageView receiverImage,
      ConstraintLayout receiverVideoConstraint, RelativeLayout relativeLayout,
      LayoutMsgTimeBinding timeContainer, TextView tvDateTime, RoundedImageView video) {
    // The local field count tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.forwardContainer = forwardContainer;
    this.guideline2 = guideline2;
    this.receiverImage = receiverImage;
    this.receiverVideoConstraint = receiverVideoConstraint;
    this.relativeLayout = relativeLayout;
    this.timeContainer = timeContainer;
    this.tvDateTime = tvDateTime;
    this.video = video;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind; views update later.
   */
  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  @NonNull
  public static ItemReceiverVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<ItemReceiverVideoBinding>inflateInternal(inflater, R.layout.item_receiver_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReceiverVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ItemReceiverVideoBinding>inflateInternal(inflater, R.layout.item_receiver_video, null, false, component);
  }

  public static ItemReceiverVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceiverVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_receiver_video.
    return (ItemReceiverVideoBinding)bind(component, view, R.layout.item_receiver_video);
  }
}
