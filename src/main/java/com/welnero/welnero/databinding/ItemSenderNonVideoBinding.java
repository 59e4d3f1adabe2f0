/*
 * Exposes the views of the item_sender_non_video layout as final fields, together with a bindable
 * ChatMessage. The layout has text views for a body, a date, a web link, a web name and a web
 * description, an image view for a web image, a forward marker and the included time layout's
 * binding. A subclass constructor passes in every view once. setModel is abstract, so the subclass
 * decides how a new model is stored and rebound, and getModel simply returns the field. Each
 * static inflate and bind overload reaches ViewDataBinding with R.layout.item_sender_non_video,
 * using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

@SuppressWarnings("unchecked")
public abstract class ItemSenderNonVideoBinding extends ViewDataBinding {
  @NonNull
  public final View forwardContainer;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final RelativeLayout linearLayout2;

  /**
   * According to the include table of the implementing class, this is the container into which the
   * time layout is included.
   */
  @NonNull
  public final ConstraintLayout senderVideoConstraint;

  /**
   * This is a nested binding, not a view; its owner sets its model and runs its bindings.
   */
  @NonNull
  public final LayoutMsgSenderTimeBinding timeContainer;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvWebDescription;

  @NonNull
  public final TextView tvWebLink;

  @NonNull
  public final TextView tvWebName;

  /**
   * The implementing class loads the model's web image URL into this view through
   * BindingAdapters.loadImage.
   */
  @NonNull
  public final ImageView webImage;

  /**
   * This field is null until setModel runs, so callers of getModel have to handle null.
   */
  @Bindable
  protected ChatMessage mModel;

  /**
   * The parameters follow the alphabetical order of the fields, not the order of the layout; the
   * subclass takes each one from its resolved index array.
   */
  protected ItemSenderNonVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View forwardContainer, Guideline guideline2, RelativeLayout linearLayout2,
      ConstraintLayout senderVideoConstraint, LayoutMsgSenderTimeBinding timeContainer,
      TextView tvDateTime, TextView tvText, TextView tvWebDescription, TextView tvWebLink,
      TextView tvWebName, ImageView webImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forwardContainer = forwardContainer;
    this.guideline2 = guideline2;
    this.linearLayout2 = linearLayout2;
    this.senderVideoConstraint = senderVideoConstraint;
    this.timeContainer = timeContainer;
    this.tvDateTime = tvDateTime;
    this.tvText = tvText;
    this.tvWebDescription = tvWebDescription;
    this.tvWebLink = tvWebLink;
    this.tvWebName = tvWebName;
    this.webImage = webImage;
  }

  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSenderNonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the same as the four-argument form with the default component; attachToRoot true
    // adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSenderNonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSenderNonVideoBinding>inflateInternal(inflater, R.layout.item_sender_non_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSenderNonVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSenderNonVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<ItemSenderNonVideoBinding>inflateInternal(inflater, R.layout.item_sender_non_video, null, false, component);
  }

  @NonNull
  public static ItemSenderNonVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSenderNonVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the matching binding class for a view that is already
    // inflated.
    return (ItemSenderNonVideoBinding)bind(component, view, R.layout.item_sender_non_video);
  }
}
