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

/**
 * Row for a group question this user shared in a chat: the poster's picture and name, the
 * question text and the sender time row. The post itself is filled in when it has loaded.
 */
public abstract class ItemSenderQuestionBinding extends ViewDataBinding {
  @NonNull
  public final View forwardContainer;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ConstraintLayout senderPost;

  /**
   * This is the binding of the included sender-time layout, not a plain view.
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
  public final CircleImageView userImg;

  @NonNull
  public final LinearLayout view2;

  @Bindable
  protected ChatMessage mModel;

  protected ItemSenderQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View forwardContainer, Guideline guideline2, ConstraintLayout senderPost,
      LayoutMsgSenderTimeBinding timeContainer, TextView tvCaption, TextView tvDateTime,
      TextView tvUserName, CircleImageView userImg, LinearLayout view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forwardContainer = forwardContainer;
    this.guideline2 = guideline2;
    this.senderPost = senderPost;
    this.timeContainer = timeContainer;
    this.tvCaption = tvCaption;
    this.tvDateTime = tvDateTime;
    this.tvUserName = tvUserName;
    this.userImg = userImg;
    this.view2 = view2;
  }

  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  /**
   * Inflates item_sender_question with the default binding component. With attachToRoot true the inflated
   * root is added to root.
   */
  @NonNull
  public static ItemSenderQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSenderQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSenderQuestionBinding>inflateInternal(inflater, R.layout.item_sender_question, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing a null root and attachToRoot false.
   */
  @NonNull
  public static ItemSenderQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSenderQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSenderQuestionBinding>inflateInternal(inflater, R.layout.item_sender_question, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of item_sender_question.
   */
  public static ItemSenderQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSenderQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSenderQuestionBinding)bind(component, view, R.layout.item_sender_question);
  }
}
