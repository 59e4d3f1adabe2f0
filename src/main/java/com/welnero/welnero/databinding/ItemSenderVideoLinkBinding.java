/*
 * Declares the view fields and the model slot for the sender video-link row, plus static factories
 * that inflate or bind layout item_sender_video_link through ViewDataBinding. Each non-deprecated
 * factory fills in DataBindingUtil's default component and forwards to a deprecated overload that
 * takes the component explicitly. A concrete subclass supplies setModel and the view updates.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.chat.ChatMessage;

public abstract class ItemSenderVideoLinkBinding extends ViewDataBinding {
  @NonNull
  public final View forwardContainer;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConstraintLayout senderVideoConstraint;

  @NonNull
  public final LayoutMsgSenderTimeBinding timeContainer;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvWebLink;

  @NonNull
  public final TextView tvWebName;

  @NonNull
  public final RoundedImageView video;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Holds the message last passed to setModel; getModel returns it, and it is null until one is
   * set.
   */
  @Bindable
  protected ChatMessage mModel;

  /**
   * Each view argument is stored in the public final field of the same name; _localFieldCount
   * tells the base class how many observed fields the subclass tracks.
   */
  protected ItemSenderVideoLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View forwardContainer, Guideline guideline2, LinearLayout linearLayout2,
      ConstraintLayout senderVideoConstraint, LayoutMsgSenderTimeBinding timeContainer,
      TextView tvDateTime, TextView tvText, TextView tvWebLink, TextView tvWebName,
      RoundedImageView video, YouTubePlayerView youtubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forwardContainer = forwardContainer;
    this.guideline2 = guideline2;
    this.linearLayout2 = linearLayout2;
    this.senderVideoConstraint = senderVideoConstraint;
    this.timeContainer = timeContainer;
    this.tvDateTime = tvDateTime;
    this.tvText = tvText;
    this.tvWebLink = tvWebLink;
    this.tvWebName = tvWebName;
    this.video = video;
    this.youtubePlayerView = youtubePlayerView;
  }

  public abstract void setModel(@Nullable ChatMessage Model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSenderVideoLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through to inflateInternal, so with false the row is
    // inflated but not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSenderVideoLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSenderVideoLinkBinding>inflateInternal(inflater, R.layout.item_sender_video_link, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSenderVideoLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, as the overload below shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSenderVideoLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSenderVideoLinkBinding>inflateInternal(inflater, R.layout.item_sender_video_link, null, false, component);
  }

  @NonNull
  public static ItemSenderVideoLinkBinding bind(@NonNull View view) {
    // For a view already inflated from item_sender_video_link; the result of the base bind is cast
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSenderVideoLinkBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSenderVideoLinkBinding)bind(component, view, R.layout.item_sender_video_link);
  }
}
