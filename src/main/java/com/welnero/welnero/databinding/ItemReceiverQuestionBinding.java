/*
 * Holds typed references to the views of the item_receiver_question layout plus a ChatMessage
 * model slot, and offers static factories that inflate that layout or attach to a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_receiver_question, which yields the concrete subclass. That subclass implements
 * setModel, stores the message in mModel and schedules a rebind that updates the views.
 */
package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public abstract class ItemReceiverQuestionBinding extends ViewDataBinding {
  @NonNull
  public final View forwardContainer;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final CircleImageView receiverImage;

  @NonNull
  public final ConstraintLayout receiverPost;

  /**
   * A binding for an included layout rather than a View, so its views are reached through it; the
   * subclass hands it the same model, invalidations and lifecycle owner.
   */
  @NonNull
  public final LayoutMsgTimeBinding timeContainer;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final CircleImageView userImg;

  @NonNull
  public final LinearLayout view2;

  /**
   * Stays null until setModel runs in the subclass, either directly or through setVariable with
   * the model id; getModel only reads it back.
   */
  @Bindable
  protected ChatMessage mModel;

  /**
   * The subclass passes 1 as _localFieldCount, the one observed field being timeContainer.
   */
  protected ItemReceiverQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View forwardContainer, Guideline guideline2, CircleImageView receiverImage,
      ConstraintLayout receiverPost, LayoutMsgTimeBinding timeContainer, TextView tvCaption,
      TextView tvDateTime, TextView tvUserName, CircleImageView userImg, LinearLayout view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forwardContainer = forwardContainer;
    this.guideline2 = guideline2;
    this.receiverImage = receiverImage;
    this.receiverPost = receiverPost;
    this.timeContainer = timeContainer;
    this.tvCaption = tvCaption;
    this.tvDateTime = tvDateTime;
    this.tvUserName = tvUserName;
    this.userImg = userImg;
    this.view2 = view2;
  }

  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  @NonNull
  public static ItemReceiverQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReceiverQuestionBinding>inflateInternal(inflater, R.layout.item_receiver_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReceiverQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReceiverQuestionBinding>inflateInternal(inflater, R.layout.item_receiver_question, null, false, component);
  }

  public static ItemReceiverQuestionBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_receiver_question layout; its existing views
    // are mapped and nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceiverQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReceiverQuestionBinding)bind(component, view, R.layout.item_receiver_question);
  }
}
