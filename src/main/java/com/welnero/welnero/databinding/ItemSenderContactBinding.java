/*
 * Abstract data-binding class for the item_sender_contact layout: it holds final references to
 * that layout's views, the nested binding of the included sender-time layout, and the bound
 * ChatMessage. Every static inflate or bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.item_sender_contact, which yields ItemSenderContactBindingImpl; that subclass
 * fills these fields and implements setModel. A caller inflates or binds first, then calls
 * setModel to have the views refreshed on the next binding pass.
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

public abstract class ItemSenderContactBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View forwardContainer;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * A nested binding for the included sender-time layout rather than a plain view; the concrete
   * class passes it the model and the lifecycle owner.
   */
  @NonNull
  public final LayoutMsgSenderTimeBinding timeContainer;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvUser;

  /**
   * Written only by the subclass's setModel and returned as is by getModel, so it stays null until
   * a model is set.
   */
  @Bindable
  protected ChatMessage mModel;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the concrete class
   * passes 1, for timeContainer.
   */
  protected ItemSenderContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, View forwardContainer, Guideline guideline2,
      CircleImageView imgUser, ConstraintLayout rootContainer,
      LayoutMsgSenderTimeBinding timeContainer, TextView tvDateTime, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.forwardContainer = forwardContainer;
    this.guideline2 = guideline2;
    this.imgUser = imgUser;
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
  public static ItemSenderContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSenderContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // the layout parameters.
    return ViewDataBinding.<ItemSenderContactBinding>inflateInternal(inflater, R.layout.item_sender_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSenderContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSenderContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and the caller must add it to a
    // view hierarchy itself.
    return ViewDataBinding.<ItemSenderContactBinding>inflateInternal(inflater, R.layout.item_sender_contact, null, false, component);
  }

  public static ItemSenderContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSenderContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_sender_contact layout, since the base
    // bind picks the binding class by that layout id.
    return (ItemSenderContactBinding)bind(component, view, R.layout.item_sender_contact);
  }
}
