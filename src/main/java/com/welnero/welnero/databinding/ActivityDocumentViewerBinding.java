/*
 * Declares typed handles for the four id-marked views of the activity_document_viewer layout, plus
 * static entry points that produce a binding for it. The inflate overloads inflate the layout and
 * bind attaches to an already inflated view; both go through ViewDataBinding, using the default
 * component unless one is passed.
 */
package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

public abstract class ActivityDocumentViewerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Stores each view handed in by the concrete subclass; _localFieldCount is the number of
   * observable slots that subclass tracks.
   */
  protected ActivityDocumentViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout3, ImageView ivBack, TextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout3 = constraintLayout3;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityDocumentViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocumentViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDocumentViewerBinding>inflateInternal(inflater, R.layout.activity_document_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDocumentViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocumentViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<ActivityDocumentViewerBinding>inflateInternal(inflater, R.layout.activity_document_viewer, null, false, component);
  }

  public static ActivityDocumentViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocumentViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // Does not inflate; view must be the root of an activity_document_viewer layout.
    return (ActivityDocumentViewerBinding)bind(component, view, R.layout.activity_document_viewer);
  }
}
