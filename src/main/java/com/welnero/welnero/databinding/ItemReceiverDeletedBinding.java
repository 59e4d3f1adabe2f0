/*
 * Gives typed access to the views of the item_receiver_deleted layout and to the ChatMessage bound
 * to it. It also offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Overloads without a component argument pass DataBindingUtil's default
 * component to the overloads that take one, and those hand the layout id to ViewDataBinding. The
 * concrete subclass supplies every view field through the constructor and implements setModel,
 * while getModel only reads the stored field.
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

/**
 * Abstract because setModel, which must mark state dirty and schedule a rebind, is implemented by
 * the concrete subclass.
 */
public abstract class ItemReceiverDeletedBinding extends ViewDataBinding {
  @NonNull
  public final View forwardContainer;

  @NonNull
  public final Guideline receiverGuideline;

  @NonNull
  public final CircleImageView receiverImage;

  @NonNull
  public final LinearLayout receiverTextContainer;

  /**
   * A nested binding for the included time layout rather than a plain view, so it has its own
   * model and its own pending-binding cycle.
   */
  @NonNull
  public final LayoutMsgTimeBinding timeContainer;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvText;

  /**
   * Written only through setModel in the subclass; getModel returns null until a model has been
   * set.
   */
  @Bindable
  protected ChatMessage mModel;

  /**
   * _localFieldCount tells the base class how many observed fields this binding tracks; the view
   * arguments are stored as passed, and the subclass picks each one out of the array built from
   * the inflated layout.
   */
  protected ItemReceiverDeletedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View forwardContainer, Guideline receiverGuideline, CircleImageView receiverImage,
      LinearLayout receiverTextContainer, LayoutMsgTimeBinding timeContainer,
      TextView tvDateTime, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forwardContainer = forwardContainer;
    this.receiverGuideline = receiverGuideline;
    this.receiverImage = receiverImage;
    this.receiverTextContainer = receiverTextContainer;
    this.timeContainer = timeContainer;
    this.tvDateTime = tvDateTime;
    this.tvText = tvText;
  }

  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  /**
   * When attachToRoot is true the inflated row is added to root; otherwise root only supplies
   * layout parameters for the row's root element.
   */
  @NonNull
  public static ItemReceiverDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReceiverDeletedBinding>inflateInternal(inflater, R.layout.item_receiver_deleted, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReceiverDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the row comes back detached and its root layout parameters
   * are not resolved against any parent.
   */
  @NonNull
  @Deprecated
  public static ItemReceiverDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReceiverDeletedBinding>inflateInternal(inflater, R.layout.item_receiver_deleted, null, false, component);
  }

  public static ItemReceiverDeletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from item_receiver_deleted; the layout id is passed so
   * the base can pick the matching binding class.
   */
  @Deprecated
  public static ItemReceiverDeletedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReceiverDeletedBinding)bind(component, view, R.layout.item_receiver_deleted);
  }
}
