/*
 * Holds the views of the item_receiver_contact layout together with the bound ChatMessage. Those
 * views include two circular images, a user text, a date text and a forwarded marker. The time
 * section is an included layout, exposed as a LayoutMsgTimeBinding. The static inflate and bind
 * methods create the binding from the layout resource or from an existing root view through
 * ViewDataBinding, using the default component when none is given. ItemReceiverContactBindingImpl
 * implements setModel and the binding logic.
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

public abstract class ItemReceiverContactBinding extends ViewDataBinding {
  /**
   * The message displayed by the row. It is null until setModel stores one.
   */
  @Bindable
  protected ChatMessage mModel;

  @NonNull
  public final LinearLayout container;

  /**
   * A plain View whose visibility follows the message's forwarded state.
   */
  @NonNull
  public final View forwardContainer;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final CircleImageView receiverImage;

  /**
   * An inner ConstraintLayout that holds the included time layout. It is not the root view of the
   * row.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Binding of the included time layout. It is handed the same ChatMessage on each rebind.
   */
  @NonNull
  public final LayoutMsgTimeBinding timeContainer;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvUser;

  /**
   * Each view is assigned once to its final field. _localFieldCount sets how many observed slots
   * the base class tracks.
   */
  protected ItemReceiverContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, View forwardContainer, Guideline guideline2, CircleImageView imgUser,
      CircleImageView receiverImage, ConstraintLayout rootContainer,
      LayoutMsgTimeBinding timeContainer, TextView tvDateTime, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.forwardContainer = forwardContainer;
    this.guideline2 = guideline2;
    this.imgUser = imgUser;
    this.receiverImage = receiverImage;
    this.rootContainer = rootContainer;
    this.timeContainer = timeContainer;
    this.tvDateTime = tvDateTime;
    this.tvUser = tvUser;
  }

  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  @NonNull
  public static ItemReceiverContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters. The row is attached to it only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemReceiverContactBinding>inflateInternal(inflater, R.layout.item_receiver_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReceiverContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds the root view.
    return ViewDataBinding.<ItemReceiverContactBinding>inflateInternal(inflater, R.layout.item_receiver_contact, null, false, component);
  }

  public static ItemReceiverContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceiverContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated item_receiver_contact layout. The result is cast to
    // this type.
    return (ItemReceiverContactBinding)bind(component, view, R.layout.item_receiver_contact);
  }
}
