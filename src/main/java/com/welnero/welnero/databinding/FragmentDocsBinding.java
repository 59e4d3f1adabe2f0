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
 * Documents tab of the media screen. The list reaches the RecyclerView through the listDocs
 * adapter from viewModels.listMessage.docsList.
 */
public abstract class FragmentDocsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViews;

  @Bindable
  protected MediaDocsViewModel mViewModels;

  protected FragmentDocsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViews = recyclerViews;
  }

  public abstract void setViewModels(@Nullable MediaDocsViewModel viewModels);

  @Nullable
  public MediaDocsViewModel getViewModels() {
    return mViewModels;
  }

  /**
   * Inflates fragment_docs with the default binding component. With attachToRoot true the inflated
   * root is added to root.
   */
  @NonNull
  public static FragmentDocsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocsBinding>inflateInternal(inflater, R.layout.fragment_docs, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentDocsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocsBinding>inflateInternal(inflater, R.layout.fragment_docs, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of fragment_docs.
   */
  public static FragmentDocsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDocsBinding)bind(component, view, R.layout.fragment_docs);
  }
}
