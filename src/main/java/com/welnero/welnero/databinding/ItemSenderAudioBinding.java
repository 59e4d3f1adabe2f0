/*
 * Declares the typed view holder for the item_sender_audio layout: each public final field is one
 * view of that layout, and timeContainer is the nested LayoutMsgSenderTimeBinding. Every static
 * factory funnels into ViewDataBinding.inflateInternal or bind with R.layout.item_sender_audio,
 * and the overloads without a component pass DataBindingUtil.getDefaultComponent(). The returned
 * object is the subclass that implements setModel; getModel returns what was last stored.
 */
package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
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

public abstract class ItemSenderAudioBinding extends ViewDataBinding {
  public final LinearLayout container;
  public final View forwardContainer;
  public final Guideline guideline2;
  public final CircleImageView imgUser;
  public final ImageView play;
  public final SeekBar seekbar;
  /**
   * Bound model shared with the subclass; it stays null until setModel is called.
   */
  @Bindable
  protected ChatMessage mModel;
  @NonNull
  public final com.welnero.welnero.databinding.LayoutMsgSenderTimeBinding timeContainer;
  public final TextView tvAudioTime;
  public final TextView tvDateTime;
  /**
   * Receives views in a fixed positional order from the subclass's bindings array; several
   * parameters share a type, so a swap would compile but wire the wrong view.
   */
  protected ItemSenderAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, View forwardContainer, Guideline guideline2,
      CircleImageView imgUser, ImageView play, SeekBar seekbar,
      com.welnero.welnero.databinding.LayoutMsgSenderTimeBinding timeContainer, TextView tvAudioTime,
      TextView tvDateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.forwardContainer = forwardContainer;
    this.guideline2 = guideline2;
    this.imgUser = imgUser;
    this.play = play;
    this.seekbar = seekbar;
    this.timeContainer = timeContainer;
    this.tvAudioTime = tvAudioTime;
    this.tvDateTime = tvDateTime;
  }

  /**
   * Implemented by the subclass, which stores the model and schedules a rebind.
   */
  public abstract void setModel(@Nullable ChatMessage Model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSenderAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSenderAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_sender_audio under root, attaching only if attachToRoot is true.
    return ViewDataBinding.<ItemSenderAudioBinding>inflateInternal(inflater, R.layout.item_sender_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSenderAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSenderAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller must add the returned root view itself.
    return ViewDataBinding.<ItemSenderAudioBinding>inflateInternal(inflater, R.layout.item_sender_audio, null, false, component);
  }

  @NonNull
  public static ItemSenderAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemSenderAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_sender_audio.
    return (ItemSenderAudioBinding)bind(component, view, R.layout.item_sender_audio);
  }
}
