/*
 * Base binding for the call logs fragment layout. It exposes the search EditText, two
 * LinearLayouts, the call logs RecyclerView and a title TextView, and it holds a CallLogsViewModel
 * variable. Subclasses store the model through the abstract setViewModel, and getViewModel reads
 * it back. The static inflate and bind factories resolve to ViewDataBinding with the call logs
 * layout id and return the concrete subclass, using DataBindingUtil's default component unless one
 * is passed.
 */
package com.welnero.welnero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.callLogs.allCallLogs.CallLogsViewModel;

public abstract class FragmentCallLogsBinding extends ViewDataBinding {

    @NonNull
    public final EditText etSearchMember;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout mainView;

    @NonNull
    public final RecyclerView rvCallLogs;

    @NonNull
    public final TextView tvCallTitle;

    @Bindable
    protected CallLogsViewModel mViewModel;

    /**
     * Views come in alphabetical field order, and the subclass must cast and pass them in this
     * same order.
     */
    protected FragmentCallLogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etSearchMember, LinearLayout llSearch, LinearLayout mainView,
        RecyclerView rvCallLogs, TextView tvCallTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearchMember = etSearchMember;
        this.llSearch = llSearch;
        this.mainView = mainView;
        this.rvCallLogs = rvCallLogs;
        this.tvCallTitle = tvCallTitle;
    }

    /**
     * The subclass implements this and keeps the model in mViewModel.
     */
    public abstract void setViewModel(@Nullable CallLogsViewModel viewModel);

    @Nullable
    public CallLogsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates under an optional parent and attaches only when attachToRoot is true.
     */
    @NonNull
    public static FragmentCallLogsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCallLogsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (FragmentCallLogsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_call_logs, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static FragmentCallLogsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCallLogsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentCallLogsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_call_logs, null, false, bindingComponent);
    }

    /**
     * Binds a view tree already inflated from the call logs layout.
     */
    public static FragmentCallLogsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCallLogsBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentCallLogsBinding) bind(bindingComponent, view, R.layout.fragment_call_logs);
    }
}
