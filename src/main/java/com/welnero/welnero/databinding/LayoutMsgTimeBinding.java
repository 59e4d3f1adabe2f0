/*
 * Declares the innermost time block: one TextView, tvTime, plus the message it shows, with static
 * factories that inflate or bind layout layout_msg_time. The sender time block nests it and hands
 * it the message through setModel. Non-deprecated factories supply DataBindingUtil's default
 * component and delegate to deprecated overloads that take the component explicitly.
 */
package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.chat.ChatMessage;

public abstract class LayoutMsgTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  /**
   * The message last passed to setModel; null until one is set.
   */
  @Bindable
  protected ChatMessage mModel;

  /**
   * tvTime is stored in its public final field; _localFieldCount is the number of observed fields
   * the subclass tracks.
   */
  protected LayoutMsgTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
  }

  public abstract void setModel(@Nullable ChatMessage Model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutMsgTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go to inflateInternal, so with false the view is inflated but not
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMsgTimeBinding>inflateInternal(inflater, R.layout.layout_msg_time, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMsgTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LayoutMsgTimeBinding>inflateInternal(inflater, R.layout.layout_msg_time, null, false, component);
  }

  @NonNull
  public static LayoutMsgTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMsgTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result for a view inflated from layout_msg_time.
    return (LayoutMsgTimeBinding)bind(component, view, R.layout.layout_msg_time);
  }
}
