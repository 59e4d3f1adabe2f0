/*
 * Holds the typed view references for the item_sender_video layout: the forward marker, guideline,
 * RelativeLayout, ConstraintLayout, nested time-row binding, date view and a RoundedImageView for
 * the video, along with the ChatMessage in mModel. The inflate overloads load
 * R.layout.item_sender_video through ViewDataBinding, and bind wraps an existing view. The
 * versions without a component argument use DataBindingUtil.getDefaultComponent(). A subclass
 * supplies setModel.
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

public abstract class ItemSenderVideoBinding extends ViewDataBinding {
  @NonNull
  public final View forwardContainer;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ConstraintLayout senderVideoConstraint;

  /**
   * A nested binding for the included time layout, which can take its own model.
   */
  @NonNull
  public final LayoutMsgSenderTimeBinding timeContainer;

  @NonNull
  public final TextView tvDateTime;

  /**
   * A RoundedImageView from the roundedimageview library, as the import shows.
   */
  @NonNull
  public final RoundedImageView video;

  /**
   * Holds the message last given to setModel. It is null until then and is returned by getModel.
   */
  @Bindable
  protected ChatMessage mModel;

  /**
   * The views arrive already located, and _localFieldCount is the number of observed fields that
   * the base class tracks.
   */
  protected ItemSenderVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View forwardContainer, Guideline guideline2, RelativeLayout relativeLayout,
      ConstraintLayout senderVideoConstraint, LayoutMsgSenderTimeBinding timeContainer,
      TextView tvDateTime, RoundedImageView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forwardContainer = forwardContainer;
    this.guideline2 = guideline2;
    this.relativeLayout = relativeLayout;
    this.senderVideoConstraint = senderVideoConstraint;
    this.timeContainer = timeContainer;
    this.tvDateTime = tvDateTime;
    this.video = video;
  }

  /**
   * Abstract, so the subclass decides how setting a message marks views for rebinding.
   */
  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSenderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSenderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_sender_video with root and attachToRoot passed on, so the view is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ItemSenderVideoBinding>inflateInternal(inflater, R.layout.item_sender_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSenderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSenderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated view without a parent.
    return ViewDataBinding.<ItemSenderVideoBinding>inflateInternal(inflater, R.layout.item_sender_video, null, false, component);
  }

  public static ItemSenderVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSenderVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_sender_video.
    return (ItemSenderVideoBinding)bind(component, view, R.layout.item_sender_video);
  }
}
