/*
 * Base binding for the picker layout, holding final references to the layout's button, image view
 * and text view. Its static factories either inflate the layout or attach to a view tree that is
 * already inflated. Each one ends in ViewDataBinding.inflateInternal or bind with the picker
 * layout id, which returns the concrete subclass. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;

public abstract class ActivityPickerBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * Subclasses pass the views in this order after looking them up; the fields are final, so they
     * are set only here.
     */
    protected ActivityPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button button, ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView = imageView;
        this.textView = textView;
    }

    /**
     * Inflates under an optional parent; attachToRoot decides whether the root is added to that
     * parent.
     */
    @NonNull
    public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ActivityPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_picker, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and no attachment, the same as passing null and false.
     */
    @NonNull
    public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ActivityPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_picker, null, false, bindingComponent);
    }

    /**
     * Binds a view tree that already holds this layout.
     */
    public static ActivityPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPickerBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ActivityPickerBinding) bind(bindingComponent, view, R.layout.activity_picker);
    }
}
