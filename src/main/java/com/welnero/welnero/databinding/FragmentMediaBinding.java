package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.mediaDocs.MediaDocsViewModel;

/**
 * Media tab of the media screen. The grid gets viewModel.listMessage.mediaList through the
 * listMedia adapter.
 */
public abstract class FragmentMediaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected MediaDocsViewModel mViewModel;

  protected FragmentMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable MediaDocsViewModel viewModel);

  @Nullable
  public MediaDocsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates fragment_media with the default binding component. With attachToRoot true the inflated
   * root is added to root.
   */
  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMediaBinding>inflateInternal(inflater, R.layout.fragment_media, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMediaBinding>inflateInternal(inflater, R.layout.fragment_media, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of fragment_media.
   */
  public static FragmentMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMediaBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMediaBinding)bind(component, view, R.layout.fragment_media);
  }
}
