package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.chat.ChatMessage;

/**
 * Tile of the media grid: the message's image, with a play mark over it when the message is a
 * video.
 */
public abstract class ItemGalleryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivPlay;

  @Bindable
  protected ChatMessage mModel;

  protected ItemGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGallery, ImageView ivPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGallery = ivGallery;
    this.ivPlay = ivPlay;
  }

  public abstract void setModel(@Nullable ChatMessage model);

  @Nullable
  public ChatMessage getModel() {
    return mModel;
  }

  /**
   * Inflates item_gallery with the default binding component. With attachToRoot true the inflated
   * root is added to root.
   */
  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGalleryBinding>inflateInternal(inflater, R.layout.item_gallery, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing a null root and attachToRoot false.
   */
  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGalleryBinding>inflateInternal(inflater, R.layout.item_gallery, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of item_gallery.
   */
  public static ItemGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGalleryBinding)bind(component, view, R.layout.item_gallery);
  }
}
