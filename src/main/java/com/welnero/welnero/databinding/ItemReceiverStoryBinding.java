/*
 * Holds typed references to the views of the item_receiver_story layout, including the binding of
 * an included time layout, plus a ChatMessage model slot. It provides static factories that
 * inflate that layout or bind to a view already inflated from it. The inflate and bind paths all
 * pass R.layout.item_receiver_story to ViewDataBinding, which returns the concrete subclass; that
 * subclass implements setModel.
 */
package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class ItemReceiverStoryBinding extends ViewDataBinding {
  @NonNull
  public final View forwardContainer;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imgStory;

  @NonNull
  public final CircleImageView receiverImage;

  @NonNull
  public final ConstraintLayout receiverStory;

  /**
   * A binding, not a View: the included layout's views are reached through its own fields.
   */
  @NonNull
  public final LayoutMsgTimeBinding timeContainer;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvReplyToStory;

  @NonNull
  public final View view4;

  /**
   * Starts null; getModel returns whatever the subclass's setModel last stored, including null.
   */
  @Bindable
  protected ChatMessage mModel;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks.
   */
  protected ItemReceiverStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View forwardContainer, Guideline guideline2, Guideline guideline4, ImageView imgStory,
      CircleImageView receiverImage, ConstraintLayout receiverStory,
      LayoutMsgTimeBinding timeContainer, TextView tvComment, TextView tvDateTime,
      TextView tvReplyToStory, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forwardContainer = forwardContainer;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.imgStory = imgStory;
    this.receiverImage = receiverImage;
    this.receiverStory = receiverStory;
    this.timeContainer = timeContainer;
    this.tvComment = tvComment;
    this.tvDateTime = tvDateTime;
    this.tvReplyToStory = tvReplyToStory;
    this.view4 = view4;
  }

  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  @NonNull
  public static ItemReceiverStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root and the binding is still
    // returned; with false, root only supplies layout parameters.
    return ViewDataBinding.<ItemReceiverStoryBinding>inflateInternal(inflater, R.layout.item_receiver_story, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReceiverStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout parameters are not generated and the caller must
    // attach the returned root.
    return ViewDataBinding.<ItemReceiverStoryBinding>inflateInternal(inflater, R.layout.item_receiver_story, null, false, component);
  }

  public static ItemReceiverStoryBinding bind(@NonNull View view) {
    // The view must come from the item_receiver_story layout; its existing children are mapped and
    // nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceiverStoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReceiverStoryBinding)bind(component, view, R.layout.item_receiver_story);
  }
}
