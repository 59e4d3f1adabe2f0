/*
 * Gives typed access to the views of the item_receiver_image layout and to the ChatMessage bound
 * to it. Static factories inflate that layout or attach to an already inflated view. Calls without
 * a component argument pass DataBindingUtil's default component on, and the component-taking
 * overloads give the layout id to ViewDataBinding. The concrete subclass supplies the eight view
 * fields through the constructor and implements setModel, while getModel returns whatever was last
 * stored in mModel.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because setModel, which must also schedule a rebind, lives in the concrete subclass.
 */
public abstract class ItemReceiverImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSaveMedia;

  @NonNull
  public final View forwardContainer;

  @NonNull
  public final Guideline guideline3;

  /**
   * The message picture; the subclass loads it from the model's image URL whenever the model is
   * rebound.
   */
  @NonNull
  public final RoundedImageView ivReceiverImage;

  @NonNull
  public final CircleImageView receiverImage;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * A nested binding over the included time layout with its own model, not a plain view.
   */
  @NonNull
  public final LayoutMsgTimeBinding timeContainer;

  @NonNull
  public final TextView tvDateTime;

  /**
   * Null until setModel is called; read during the subclass's binding pass.
   */
  @Bindable
  protected ChatMessage mModel;

  /**
   * The view arguments are kept as passed; the subclass chooses each from the array mapped from
   * the inflated layout, in this parameter order.
   */
  protected ItemReceiverImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSaveMedia, View forwardContainer, Guideline guideline3,
      RoundedImageView ivReceiverImage, CircleImageView receiverImage,
      RelativeLayout relativeLayout, LayoutMsgTimeBinding timeContainer, TextView tvDateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveMedia = btnSaveMedia;
    this.forwardContainer = forwardContainer;
    this.guideline3 = guideline3;
    this.ivReceiverImage = ivReceiverImage;
    this.receiverImage = receiverImage;
    this.relativeLayout = relativeLayout;
    this.timeContainer = timeContainer;
    this.tvDateTime = tvDateTime;
  }

  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  /**
   * attachToRoot true adds the row to root; false only uses root to resolve layout parameters for
   * the row's root element.
   */
  @NonNull
  public static ItemReceiverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReceiverImageBinding>inflateInternal(inflater, R.layout.item_receiver_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReceiverImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent without attaching, so the row is returned detached and its root layout
   * parameters are not parent-resolved.
   */
  @NonNull
  @Deprecated
  public static ItemReceiverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReceiverImageBinding>inflateInternal(inflater, R.layout.item_receiver_image, null, false, component);
  }

  public static ItemReceiverImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from item_receiver_image; the layout id lets the base select
   * the matching binding class.
   */
  @Deprecated
  public static ItemReceiverImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReceiverImageBinding)bind(component, view, R.layout.item_receiver_image);
  }
}
