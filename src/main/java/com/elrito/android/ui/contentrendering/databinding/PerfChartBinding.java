/*
 * Abstract binding for the perf_chart layout with one bindable variable, a PerfChartViewModel.
 * Unlike the paragraph and list bindings it holds no link movement method. The static inflate and
 * bind factories all resolve to R.layout.perf_chart and use the default component unless one is
 * passed in. A subclass implements setViewModel, and getViewModel returns the public field.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.PerfChartViewModel;

public abstract class PerfChartBinding extends ViewDataBinding {
  @Bindable
  public PerfChartViewModel mViewModel;

  public PerfChartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so only a subclass decides how setting the model reaches the views.
   */
  public abstract void setViewModel(@Nullable PerfChartViewModel viewModel);

  @Nullable
  public PerfChartViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PerfChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload; with attachToRoot false, root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PerfChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PerfChartBinding>inflateInternal(inflater, R.layout.perf_chart, root, attachToRoot, component);
  }

  @NonNull
  public static PerfChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PerfChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the chart view to a container.
    return ViewDataBinding.<PerfChartBinding>inflateInternal(inflater, R.layout.perf_chart, null, false, component);
  }

  @NonNull
  public static PerfChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PerfChartBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view that was already inflated from R.layout.perf_chart.
    return (PerfChartBinding)bind(component, view, R.layout.perf_chart);
  }
}
