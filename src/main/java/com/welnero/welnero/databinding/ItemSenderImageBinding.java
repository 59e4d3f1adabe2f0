/*
 * Gives typed access to the views of the item_sender_image layout (a save button, a forward
 * marker, a rounded image, the included time layout's binding and a date text) plus a bindable
 * ChatMessage. Each static inflate or bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_sender_image. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). A subclass constructor hands in the view references
 * once and they never change afterwards. setModel is abstract, so the subclass decides how the
 * model is stored and rebound, and getModel only returns the stored field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.chat.ChatMessage;

@SuppressWarnings("unchecked")
public abstract class ItemSenderImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSaveMedia;

  @NonNull
  public final View forwardContainer;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final RoundedImageView ivSenderImage;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * This is a binding object for the included time layout, not a plain view, so it has its own
   * model and its own pending-bind state.
   */
  @NonNull
  public final LayoutMsgSenderTimeBinding timeContainer;

  @NonNull
  public final TextView tvDateTime;

  /**
   * The subclass's setModel writes this field, and it stays null until a model is set; getModel
   * returns it as is.
   */
  @Bindable
  protected ChatMessage mModel;

  /**
   * _localFieldCount is the number of observed child objects the base class tracks. The views
   * arrive already resolved from the inflated hierarchy.
   */
  protected ItemSenderImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSaveMedia, View forwardContainer, Guideline guidelineLeft,
      RoundedImageView ivSenderImage, RelativeLayout relativeLayout,
      LayoutMsgSenderTimeBinding timeContainer, TextView tvDateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveMedia = btnSaveMedia;
    this.forwardContainer = forwardContainer;
    this.guidelineLeft = guidelineLeft;
    this.ivSenderImage = ivSenderImage;
    this.relativeLayout = relativeLayout;
    this.timeContainer = timeContainer;
    this.tvDateTime = tvDateTime;
  }

  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSenderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSenderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSenderImageBinding>inflateInternal(inflater, R.layout.item_sender_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSenderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSenderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the root view gets no parent layout parameters and is
    // not attached anywhere.
    return ViewDataBinding.<ItemSenderImageBinding>inflateInternal(inflater, R.layout.item_sender_image, null, false, component);
  }

  @NonNull
  public static ItemSenderImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSenderImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of item_sender_image; the layout id tells the base class
    // which binding class to build for it.
    return (ItemSenderImageBinding)bind(component, view, R.layout.item_sender_image);
  }
}
