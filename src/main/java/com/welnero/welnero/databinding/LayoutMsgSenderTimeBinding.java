/*
 * Declares the sender time block, made of an included LayoutMsgTimeBinding, a LinearLayout of
 * ticks and the message it shows, plus static factories that inflate or bind layout
 * layout_msg_sender_time. Non-deprecated factories supply DataBindingUtil's default component and
 * delegate to deprecated overloads that take it explicitly. The concrete subclass implements
 * setModel and passes the message on to the nested time binding.
 */
package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.chat.ChatMessage;

public abstract class LayoutMsgSenderTimeBinding extends ViewDataBinding {
  @NonNull
  public final LayoutMsgTimeBinding msgTimeContainer;

  @NonNull
  public final LinearLayout ticksContainer;

  /**
   * The message last passed to setModel; null until one is set.
   */
  @Bindable
  protected ChatMessage mModel;

  /**
   * msgTimeContainer is the nested binding and ticksContainer the tick row; _localFieldCount is
   * the number of observed fields the subclass tracks.
   */
  protected LayoutMsgSenderTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutMsgTimeBinding msgTimeContainer, LinearLayout ticksContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgTimeContainer = msgTimeContainer;
    this.ticksContainer = ticksContainer;
  }

  public abstract void setModel(@Nullable ChatMessage Model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutMsgSenderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgSenderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMsgSenderTimeBinding>inflateInternal(inflater, R.layout.layout_msg_sender_time, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMsgSenderTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgSenderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LayoutMsgSenderTimeBinding>inflateInternal(inflater, R.layout.layout_msg_sender_time, null, false, component);
  }

  @NonNull
  public static LayoutMsgSenderTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgSenderTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result for a view inflated from layout_msg_sender_time.
    return (LayoutMsgSenderTimeBinding)bind(component, view, R.layout.layout_msg_sender_time);
  }
}
