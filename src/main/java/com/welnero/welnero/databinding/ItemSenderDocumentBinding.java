/*
 * Abstract data-binding class for the item_sender_document layout, with final references to its
 * views, the nested sender-time binding and the bound ChatMessage. Every static inflate or bind
 * overload goes through ViewDataBinding with R.layout.item_sender_document and yields
 * ItemSenderDocumentBindingImpl, which assigns the fields and implements setModel. A caller
 * inflates or binds, then calls setModel; the next binding pass fills the document type, document
 * name, forward marker and time views from it.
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

public abstract class ItemSenderDocumentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View forwardContainer;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView senderDocumentType;

  /**
   * Binding of the included sender-time layout, not a view; the concrete class forwards the model
   * and lifecycle owner to it.
   */
  @NonNull
  public final LayoutMsgSenderTimeBinding timeContainer;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvText;

  /**
   * Assigned only by the subclass's setModel and returned by getModel; null until a model is set.
   */
  @Bindable
  protected ChatMessage mModel;

  /**
   * _localFieldCount is how many observed fields the base class tracks; the concrete class passes
   * 1, for timeContainer.
   */
  protected ItemSenderDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout2, LinearLayout container, View forwardContainer,
      Guideline guideline2, ConstraintLayout rootContainer, TextView senderDocumentType,
      LayoutMsgSenderTimeBinding timeContainer, TextView tvDateTime, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.container = container;
    this.forwardContainer = forwardContainer;
    this.guideline2 = guideline2;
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
  public static ItemSenderDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSenderDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root supplies only
    // layout parameters.
    return ViewDataBinding.<ItemSenderDocumentBinding>inflateInternal(inflater, R.layout.item_sender_document, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSenderDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSenderDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root view is detached and must be added by the caller.
    return ViewDataBinding.<ItemSenderDocumentBinding>inflateInternal(inflater, R.layout.item_sender_document, null, false, component);
  }

  public static ItemSenderDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSenderDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an item_sender_document layout, as the base bind chooses
    // the binding class by that layout id.
    return (ItemSenderDocumentBinding)bind(component, view, R.layout.item_sender_document);
  }
}
