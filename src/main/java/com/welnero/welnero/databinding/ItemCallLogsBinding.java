/*
 * Base type for the binding of one call-log item. It holds the item's views as final fields, the
 * bound CallLogsModel in mData, and static factories that inflate the item_call_logs layout or
 * bind an existing view of it. setData is left abstract, so a subclass decides how a new model is
 * stored and when the views are refreshed.
 */
package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnero.welnero.R;
import com.welnero.welnero.callLogs.CallLogsModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemCallLogsBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbButton;
    @NonNull
    public final CircleImageView ivCaller;
    @NonNull
    public final ImageView ivInfo;
    @NonNull
    public final RelativeLayout llItemLayout;
    @NonNull
    public final LinearLayout llMainView;
    @NonNull
    public final TextView tvCallDirection;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvGroupName;
    /**
     * Returned by getData; it stays null until a model is set.
     */
    @Bindable
    protected CallLogsModel mData;

    /**
     * The views arrive already looked up by the subclass. _localFieldCount is the number of
     * observable values that subclass registers.
     */
    protected ItemCallLogsBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbButton, CircleImageView ivCaller, ImageView ivInfo, RelativeLayout llItemLayout, LinearLayout llMainView, TextView tvCallDirection, TextView tvDate, TextView tvGroupName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbButton = cbButton;
        this.ivCaller = ivCaller;
        this.ivInfo = ivInfo;
        this.llItemLayout = llItemLayout;
        this.llMainView = llMainView;
        this.tvCallDirection = tvCallDirection;
        this.tvDate = tvDate;
        this.tvGroupName = tvGroupName;
    }

    public abstract void setData(@Nullable CallLogsModel data);

    @Nullable
    public CallLogsModel getData() {
        return mData;
    }

    @NonNull
    public static ItemCallLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCallLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_call_logs into root, attaching it only when attachToRoot is true,
        // and returns the binding created for that layout.
        return ViewDataBinding.<ItemCallLogsBinding>inflateInternal(inflater, R.layout.item_call_logs, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCallLogsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the caller must add
        // the returned root view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCallLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemCallLogsBinding>inflateInternal(inflater, R.layout.item_call_logs, null, false, component);
    }
    @NonNull
    public static ItemCallLogsBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_call_logs, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCallLogsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_call_logs.
        return (ItemCallLogsBinding)bind(component, view, R.layout.item_call_logs);
    }
}
