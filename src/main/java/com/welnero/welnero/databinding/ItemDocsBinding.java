package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.chat.ChatMessage;

/**
 * Row of the documents list: a document icon, the document name and its type, all taken from
 * the ChatMessage model.
 */
public abstract class ItemDocsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDocument;

  @NonNull
  public final TextView tvDocumentName;

  @NonNull
  public final TextView tvDocumentType;

  @Bindable
  protected ChatMessage mModel;

  protected ItemDocsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDocument, TextView tvDocumentName, TextView tvDocumentType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDocument = ivDocument;
    this.tvDocumentName = tvDocumentName;
    this.tvDocumentType = tvDocumentType;
  }

  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  /**
   * Inflates item_docs with the default binding component. With attachToRoot true the inflated
   * root is added to root.
   */
  @NonNull
  public static ItemDocsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDocsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDocsBinding>inflateInternal(inflater, R.layout.item_docs, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing a null root and attachToRoot false.
   */
  @NonNull
  public static ItemDocsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDocsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDocsBinding>inflateInternal(inflater, R.layout.item_docs, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of item_docs.
   */
  public static ItemDocsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDocsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDocsBinding)bind(component, view, R.layout.item_docs);
  }
}
