/*
 * Declares the typed view holder for the item_receiver_video_link layout: each public final field
 * holds one view of that layout, and timeContainer holds the nested time-row binding. The static
 * inflate and bind methods all end in ViewDataBinding.inflateInternal or bind with this layout id,
 * so the returned object is the concrete subclass that implements setModel. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take it as Object. Callers inflate or bind first, then hand a ChatMessage to setModel; getModel
 * returns whatever was last stored.
 */
package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.chatModules.ui.chat.ChatMessage;

public abstract class ItemReceiverVideoLinkBinding extends ViewDataBinding {
  public final android.view.View forwardContainer;
  public final androidx.constraintlayout.widget.Guideline guideline2;
  public final android.widget.LinearLayout linearLayout2;
  public final de.hdodenhof.circleimageview.CircleImageView receiverImage;
  public final androidx.constraintlayout.widget.ConstraintLayout receiverVideoConstraint;
  /**
   * Bound model, written by the subclass's setModel and read back by getModel and during binding;
   * null until a model is set.
   */
  @Bindable
  protected ChatMessage mModel;
  @NonNull
  public final com.welnero.welnero.databinding.LayoutMsgTimeBinding timeContainer;
  public final android.widget.TextView tvDateTime;
  public final android.widget.TextView tvText;
  public final android.widget.TextView tvWebLink;
  public final android.widget.TextView tvWebName;
  public final com.makeramen.roundedimageview.RoundedImageView video;
  /**
   * Third-party YouTube player view, stored as it was mapped from the layout.
   */
  public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayerView;
  /**
   * Takes already resolved views in a fixed order; the subclass passes them from its bindings
   * array, so swapping two arguments of the same type would compile but assign the wrong views.
   */
  protected ItemReceiverVideoLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View forwardContainer, androidx.constraintlayout.widget.Guideline guideline2,
      android.widget.LinearLayout linearLayout2,
      de.hdodenhof.circleimageview.CircleImageView receiverImage,
      androidx.constraintlayout.widget.ConstraintLayout receiverVideoConstraint,
      com.welnero.welnero.databinding.LayoutMsgTimeBinding timeContainer,
      android.widget.TextView tvDateTime, android.widget.TextView tvText,
      android.widget.TextView tvWebLink, android.widget.TextView tvWebName,
      com.makeramen.roundedimageview.RoundedImageView video,
      com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forwardContainer = forwardContainer;
    this.guideline2 = guideline2;
    this.linearLayout2 = linearLayout2;
    this.receiverImage = receiverImage;
    this.receiverVideoConstraint = receiverVideoConstraint;
    this.timeContainer = timeContainer;
    this.tvDateTime = tvDateTime;
    this.tvText = tvText;
    this.tvWebLink = tvWebLink;
    this.tvWebName = tvWebName;
    this.video = video;
    this.youtubePlayerView = youtubePlayerView;
  }

  /**
   * Implemented by the concrete subclass, which stores the model and schedules a rebind.
   */
  public abstract void setModel(@Nullable ChatMessage Model);

  @Nullable
  public ChatMessage getModel() {
    // Returns the last model stored, or null before any setModel call.
    return mModel;
  }

  @NonNull
  public static ItemReceiverVideoLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemReceiverVideoLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_receiver_video_link under root, attaching only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ItemReceiverVideoLinkBinding>inflateInternal(inflater, com.welnero.welnero.R.layout.item_receiver_video_link, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReceiverVideoLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemReceiverVideoLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemReceiverVideoLinkBinding>inflateInternal(inflater, com.welnero.welnero.R.layout.item_receiver_video_link, null, false, component);
  }

  @NonNull
  public static ItemReceiverVideoLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemReceiverVideoLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout; the cast holds only when the view was inflated from
    // item_receiver_video_link.
    return (ItemReceiverVideoLinkBinding)bind(component, view, com.welnero.welnero.R.layout.item_receiver_video_link);
  }
}
