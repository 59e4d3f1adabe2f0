/*
 * Holds the views of the item_receiver_audio layout together with the bound ChatMessage. Those
 * views include a play button, a seek bar, a duration text, two circular images and a forwarded
 * marker. The message-time section is an included layout, exposed as a LayoutMsgTimeBinding rather
 * than a view. The static inflate and bind methods build the binding from the layout resource or
 * from an existing root view through ViewDataBinding, using the default component when none is
 * given. ItemReceiverAudioBindingImpl implements setModel and the binding logic.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.chat.ChatMessage;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemReceiverAudioBinding extends ViewDataBinding {
  /**
   * The message shown in this row. It is null until setModel is called and is readable through
   * getModel.
   */
  @Bindable
  protected ChatMessage mModel;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as a plain View. The implementation shows or hides it according to the message's
   * forwarded state.
   */
  @NonNull
  public final View forwardContainer;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final ImageView play;

  @NonNull
  public final CircleImageView receiverImage;

  @NonNull
  public final SeekBar seekbar;

  /**
   * Binding of the included time layout. It receives the same ChatMessage on each rebind of this
   * row.
   */
  @NonNull
  public final LayoutMsgTimeBinding timeContainer;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvDateTime;

  /**
   * Each view argument is stored once in a final field. _localFieldCount tells the base class how
   * many observed slots to track.
   */
  protected ItemReceiverAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout5, LinearLayout container, View forwardContainer,
      Guideline guideline2, CircleImageView imgUser, ImageView play,
      CircleImageView receiverImage, SeekBar seekbar, LayoutMsgTimeBinding timeContainer,
      TextView tvAudioTime, TextView tvDateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout5 = constraintLayout5;
    this.container = container;
    this.forwardContainer = forwardContainer;
    this.guideline2 = guideline2;
    this.imgUser = imgUser;
    this.play = play;
    this.receiverImage = receiverImage;
    this.seekbar = seekbar;
    this.timeContainer = timeContainer;
    this.tvAudioTime = tvAudioTime;
    this.tvDateTime = tvDateTime;
  }

  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  @NonNull
  public static ItemReceiverAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout parameters, and attachToRoot decides whether the row is also added to
    // it.
    return ViewDataBinding.<ItemReceiverAudioBinding>inflateInternal(inflater, R.layout.item_receiver_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReceiverAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root view.
    return ViewDataBinding.<ItemReceiverAudioBinding>inflateInternal(inflater, R.layout.item_receiver_audio, null, false, component);
  }

  public static ItemReceiverAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceiverAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_receiver_audio layout. The result is cast to this
    // type.
    return (ItemReceiverAudioBinding)bind(component, view, R.layout.item_receiver_audio);
  }
}
