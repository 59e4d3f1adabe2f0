/*
 * Holds the typed view references for the item_sender_story layout and the ChatMessage it shows.
 * The public final fields expose its views, including a nested LayoutMsgSenderTimeBinding for the
 * time row, and mModel keeps the message. The static inflate and bind methods create or attach an
 * instance through ViewDataBinding, always with R.layout.item_sender_story. The overloads without
 * a component argument fill in DataBindingUtil.getDefaultComponent(). Callers then pass a message
 * to setModel, and the concrete subclass schedules the views to be refreshed from it.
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

public abstract class ItemSenderStoryBinding extends ViewDataBinding {
  @NonNull
  public final View forwardContainer;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imgStory;

  @NonNull
  public final ConstraintLayout receiverStory;

  /**
   * This is a binding for the included time layout rather than a plain view, so it carries its own
   * model and pending-binding state.
   */
  @NonNull
  public final LayoutMsgSenderTimeBinding timeContainer;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvReplyToStory;

  @NonNull
  public final View view4;

  /**
   * Holds the message last given to setModel. It is read back through getModel and by the subclass
   * when it refreshes the views, and it stays null until a model is set.
   */
  @Bindable
  protected ChatMessage mModel;

  /**
   * Receives views that the subclass has already located. _localFieldCount tells the base class
   * how many observed fields it tracks.
   */
  protected ItemSenderStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View forwardContainer, Guideline guideline2, Guideline guideline4, ImageView imgStory,
      ConstraintLayout receiverStory, LayoutMsgSenderTimeBinding timeContainer, TextView tvComment,
      TextView tvDateTime, TextView tvReplyToStory, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forwardContainer = forwardContainer;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.imgStory = imgStory;
    this.receiverStory = receiverStory;
    this.timeContainer = timeContainer;
    this.tvComment = tvComment;
    this.tvDateTime = tvDateTime;
    this.tvReplyToStory = tvReplyToStory;
    this.view4 = view4;
  }

  /**
   * It is abstract so the subclass can record which views need refreshing, as well as storing the
   * value and notifying observers.
   */
  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSenderStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSenderStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_sender_story and passes root and attachToRoot on unchanged, so the new view is
    // added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemSenderStoryBinding>inflateInternal(inflater, R.layout.item_sender_story, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSenderStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSenderStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the returned root view is not attached to any parent.
    return ViewDataBinding.<ItemSenderStoryBinding>inflateInternal(inflater, R.layout.item_sender_story, null, false, component);
  }

  public static ItemSenderStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSenderStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view's binding was produced for item_sender_story, the layout id
    // passed along.
    return (ItemSenderStoryBinding)bind(component, view, R.layout.item_sender_story);
  }
}
