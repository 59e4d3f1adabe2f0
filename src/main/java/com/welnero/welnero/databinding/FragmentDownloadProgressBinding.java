package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

/**
 * Download progress dialog: the file name, a horizontal progress bar and the percentage.
 * It has no variables; the owner writes the views directly.
 */
public abstract class FragmentDownloadProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvProgress;

  protected FragmentDownloadProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView tvFileName, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvFileName = tvFileName;
    this.tvProgress = tvProgress;
  }

  /**
   * Inflates fragment_download_progress with the default binding component. With attachToRoot true the inflated
   * root is added to root.
   */
  @NonNull
  public static FragmentDownloadProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadProgressBinding>inflateInternal(inflater, R.layout.fragment_download_progress, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadProgressBinding>inflateInternal(inflater, R.layout.fragment_download_progress, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of fragment_download_progress.
   */
  public static FragmentDownloadProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDownloadProgressBinding)bind(component, view, R.layout.fragment_download_progress);
  }
}
