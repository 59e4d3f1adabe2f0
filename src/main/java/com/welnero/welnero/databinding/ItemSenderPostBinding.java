/*
 * Holds final references to the views of the item_sender_post layout, plus a bindable ChatMessage.
 * The views are a circular profile image, a post image, caption, user name and date texts, a
 * forward marker and the included time layout's binding. A subclass constructor supplies all ten
 * references at once and also implements setModel, while getModel returns the stored field. Each
 * static inflate or bind overload reaches ViewDataBinding with R.layout.item_sender_post, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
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

@SuppressWarnings("unchecked")
public abstract class ItemSenderPostBinding extends ViewDataBinding {
  @NonNull
  public final View forwardContainer;

  @NonNull
  public final Guideline guideline2;

  /**
   * This is a CircleImageView from the hdodenhof library, which draws its image clipped to a
   * circle.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final ConstraintLayout senderPost;

  @NonNull
  public final ImageView senderPostImage;

  /**
   * This is a binding object for the included time layout, with its own model and pending state,
   * not a plain view.
   */
  @NonNull
  public final LayoutMsgSenderTimeBinding timeContainer;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View view2;

  /**
   * This field stays null until a subclass's setModel stores a message.
   */
  @Bindable
  protected ChatMessage mModel;

  /**
   * _localFieldCount tells the base class how many observed children it tracks; the view arguments
   * arrive in the alphabetical order of the fields.
   */
  protected ItemSenderPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View forwardContainer, Guideline guideline2, CircleImageView ivProfile,
      ConstraintLayout senderPost, ImageView senderPostImage,
      LayoutMsgSenderTimeBinding timeContainer, TextView tvCaption, TextView tvDateTime,
      TextView tvUserName, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forwardContainer = forwardContainer;
    this.guideline2 = guideline2;
    this.ivProfile = ivProfile;
    this.senderPost = senderPost;
    this.senderPostImage = senderPostImage;
    this.timeContainer = timeContainer;
    this.tvCaption = tvCaption;
    this.tvDateTime = tvDateTime;
    this.tvUserName = tvUserName;
    this.view2 = view2;
  }

  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSenderPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies the layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSenderPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSenderPostBinding>inflateInternal(inflater, R.layout.item_sender_post, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSenderPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSenderPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent, so the caller attaches the root view later.
    return ViewDataBinding.<ItemSenderPostBinding>inflateInternal(inflater, R.layout.item_sender_post, null, false, component);
  }

  @NonNull
  public static ItemSenderPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSenderPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of item_sender_post.
    return (ItemSenderPostBinding)bind(component, view, R.layout.item_sender_post);
  }
}
