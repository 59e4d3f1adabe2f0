/*
 * Gives typed access to the views of the item_receiver_document layout and to the ChatMessage
 * bound to it. Static factories either inflate that layout or attach to a view already inflated
 * from it. Overloads without a component argument pass DataBindingUtil's default component to the
 * overloads that take one, and those pass the layout id to ViewDataBinding. The concrete subclass
 * supplies the nine view fields through the constructor and implements setModel, while getModel
 * only returns the stored field.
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

import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.chat.ChatMessage;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract so the subclass can supply setModel together with the dirty-flag tracking that decides
 * which views to rewrite.
 */
public abstract class ItemReceiverDocumentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View forwardContainer;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final CircleImageView receiverImage;

  /**
   * Wraps the message content, including the include that timeContainer binds to, rather than
   * being the row's outer root view.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Filled from the model during the subclass's binding pass, along with tvText.
   */
  @NonNull
  public final TextView senderDocumentType;

  /**
   * A nested binding over the included time layout, with its own model and pending state rather
   * than a plain view.
   */
  @NonNull
  public final LayoutMsgTimeBinding timeContainer;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvText;

  /**
   * Stays null until setModel runs; the subclass reads it while rebinding.
   */
  @Bindable
  protected ChatMessage mModel;

  /**
   * The view arguments are stored in the order given; the subclass chooses each one from the array
   * mapped from the inflated layout.
   */
  protected ItemReceiverDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, View forwardContainer, Guideline guideline2,
      CircleImageView receiverImage, ConstraintLayout rootContainer,
      TextView senderDocumentType, LayoutMsgTimeBinding timeContainer, TextView tvDateTime,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.forwardContainer = forwardContainer;
    this.guideline2 = guideline2;
    this.receiverImage = receiverImage;
    this.rootContainer = rootContainer;
    this.senderDocumentType = senderDocumentType;
    this.timeContainer = timeContainer;
    this.tvDateTime = tvDateTime;
    this.tvText = tvText;
  }

  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  @NonNull
  public static ItemReceiverDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the row is added to root; otherwise root only resolves layout
   * parameters for the row's root element.
   */
  @NonNull
  @Deprecated
  public static ItemReceiverDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReceiverDocumentBinding>inflateInternal(inflater, R.layout.item_receiver_document, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReceiverDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the returned row is detached and has no parent-based
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemReceiverDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReceiverDocumentBinding>inflateInternal(inflater, R.layout.item_receiver_document, null, false, component);
  }

  public static ItemReceiverDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from item_receiver_document; the layout id lets the base choose
   * the matching binding class.
   */
  @Deprecated
  public static ItemReceiverDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReceiverDocumentBinding)bind(component, view, R.layout.item_receiver_document);
  }
}
