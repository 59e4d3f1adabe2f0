/*
 * Declares the view references for a received chat row that shares a post: the post container, the
 * post image and caption, a user image and username, a forward marker, the nested message-time
 * binding and the bound chat message. The static inflate and bind overloads without a component
 * argument pass the default component to their deprecated counterparts. Those counterparts hand
 * this row's layout id to the data binding base class. The concrete subclass fills the fields
 * through the protected constructor and implements setModel.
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

public abstract class ItemReceiverPostBinding extends ViewDataBinding {

  @NonNull
  public final View forwardContainer;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final CircleImageView receiverImage;

  @NonNull
  public final ConstraintLayout receiverPost;

  @NonNull
  public final ImageView receiverPostImage;

  @NonNull
  public final CircleImageView receiverUserImg;

  /**
   * This is a nested binding, not a view. The subclass hands it the same message and forwards
   * invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutMsgTimeBinding timeContainer;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvReceiverUsername;

  @NonNull
  public final View view2;

  /**
   * Set by the subclass's setModel. While it is null, or while its post is null, the caption is
   * bound with null.
   */
  @Bindable
  protected ChatMessage mModel;

  /**
   * All eleven view references are final and are set once here from the subclass's lookup.
   */
  protected ItemReceiverPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View forwardContainer, Guideline guideline2, CircleImageView receiverImage,
      ConstraintLayout receiverPost, ImageView receiverPostImage, CircleImageView receiverUserImg,
      LayoutMsgTimeBinding timeContainer, TextView tvCaption, TextView tvDateTime,
      TextView tvReceiverUsername, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forwardContainer = forwardContainer;
    this.guideline2 = guideline2;
    this.receiverImage = receiverImage;
    this.receiverPost = receiverPost;
    this.receiverPostImage = receiverPostImage;
    this.receiverUserImg = receiverUserImg;
    this.timeContainer = timeContainer;
    this.tvCaption = tvCaption;
    this.tvDateTime = tvDateTime;
    this.tvReceiverUsername = tvReceiverUsername;
    this.view2 = view2;
  }

  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  @NonNull
  public static ItemReceiverPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReceiverPostBinding>inflateInternal(inflater, R.layout.item_receiver_post, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReceiverPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiverPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is not added to any container.
    return ViewDataBinding.<ItemReceiverPostBinding>inflateInternal(inflater, R.layout.item_receiver_post, null, false, component);
  }

  public static ItemReceiverPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceiverPostBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this row's layout id and casts the result to this type.
    return (ItemReceiverPostBinding)bind(component, view, R.layout.item_receiver_post);
  }
}
