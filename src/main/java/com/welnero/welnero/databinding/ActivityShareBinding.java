/*
 * Base binding for the share layout, exposing eight views as final public fields: two
 * ConstraintLayouts, an EditText, three ImageViews and two TextViews. The static inflate and bind
 * factories all resolve to ViewDataBinding with the share layout id. They use DataBindingUtil's
 * default component unless one is passed, and return the concrete subclass the library builds for
 * that layout.
 */
package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

public abstract class ActivityShareBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLayout4;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView ivCross;

    @NonNull
    public final ImageView ivSendingImage;

    @NonNull
    public final ConstraintLayout shareMain;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvShare;

    /**
     * Parameters follow the field names in alphabetical order. A subclass constructor must pass
     * its cast views in exactly this order, since several share a type and a swap would still
     * compile.
     */
    protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout constraintLayout4, EditText editText, ImageView imageView3,
        ImageView ivCross, ImageView ivSendingImage, ConstraintLayout shareMain,
        TextView tvLocation, TextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout4 = constraintLayout4;
        this.editText = editText;
        this.imageView3 = imageView3;
        this.ivCross = ivCross;
        this.ivSendingImage = ivSendingImage;
        this.shareMain = shareMain;
        this.tvLocation = tvLocation;
        this.tvShare = tvShare;
    }

    /**
     * Inflates under an optional parent; with attachToRoot false, the parent only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ActivityShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_share, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ActivityShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_share, null, false, bindingComponent);
    }

    /**
     * Attaches to a view tree that was already inflated from this layout.
     */
    public static ActivityShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShareBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ActivityShareBinding) bind(bindingComponent, view, R.layout.activity_share);
    }
}
