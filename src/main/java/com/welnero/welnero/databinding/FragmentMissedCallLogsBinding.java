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
import com.welnero.welnero.callLogs.missedCallLogs.MissedCallLogsViewModel;

/**
 * Base binding for fragment_missed_call_logs: the search field and its bar, the root, the
 * missed-call list and the title, plus a MissedCallLogsViewModel variable.
 */
public abstract class FragmentMissedCallLogsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchMissedCall;

  @NonNull
  public final LinearLayout llSearchMissed;

  @NonNull
  public final LinearLayout mainViewMissed;

  @NonNull
  public final RecyclerView rvMissedCallLogs;

  @NonNull
  public final TextView tvCallTitleMissed;

  /**
   * Stays null until setViewModel is called.
   */
  @Bindable
  protected MissedCallLogsViewModel mViewModel;

  protected FragmentMissedCallLogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchMissedCall, LinearLayout llSearchMissed, LinearLayout mainViewMissed,
      RecyclerView rvMissedCallLogs, TextView tvCallTitleMissed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchMissedCall = etSearchMissedCall;
    this.llSearchMissed = llSearchMissed;
    this.mainViewMissed = mainViewMissed;
    this.rvMissedCallLogs = rvMissedCallLogs;
    this.tvCallTitleMissed = tvCallTitleMissed;
  }

  public abstract void setViewModel(@Nullable MissedCallLogsViewModel viewModel);

  @Nullable
  public MissedCallLogsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates fragment_missed_call_logs with the default binding component. With attachToRoot true the inflated
   * root is added to root.
   */
  @NonNull
  public static FragmentMissedCallLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissedCallLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMissedCallLogsBinding>inflateInternal(inflater, R.layout.fragment_missed_call_logs, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentMissedCallLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissedCallLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMissedCallLogsBinding>inflateInternal(inflater, R.layout.fragment_missed_call_logs, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of fragment_missed_call_logs.
   */
  public static FragmentMissedCallLogsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMissedCallLogsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMissedCallLogsBinding)bind(component, view, R.layout.fragment_missed_call_logs);
  }
}
