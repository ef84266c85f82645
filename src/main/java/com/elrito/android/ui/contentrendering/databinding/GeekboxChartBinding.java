/*
 * Binds the geekbox_chart layout to a GeekboxChartViewModel and exposes the title text view and
 * the current view model. Every static bind and inflate overload ends in the data binding library
 * with this layout's id. Overloads without a component argument pass DataBindingUtil's default
 * component. The concrete subclass decides how the view model's values reach the views.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.GeekboxChartViewModel;

public abstract class GeekboxChartBinding
        extends ViewDataBinding {
    /**
     * Title view taken from the layout's bindings; the subclass writes the view model's chart name
     * into it.
     */
    public final AppCompatTextView chartTitle;

    /**
     * Holds the view model last passed to setViewModel; getViewModel reads it back, and the
     * subclass reads it when the bindings run.
     */
    public GeekboxChartViewModel mViewModel;

    public GeekboxChartBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView chartTitle) {
        super(bindingComponent, root, localFieldCount);
        this.chartTitle = chartTitle;
    }

    public static GeekboxChartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GeekboxChartBinding bind(View view, Object component) {
        // Passes R.layout.geekbox_chart so the library can pick the binding class for this layout
        // before the cast.
        return (GeekboxChartBinding) bind(component, view, R.layout.geekbox_chart);
    }

    public static GeekboxChartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GeekboxChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GeekboxChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true, the inflater adds the new view to root; with false, root only
        // supplies layout params.
        return (GeekboxChartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.geekbox_chart, root, attachToRoot, component);
    }

    @Deprecated
    public static GeekboxChartBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and attachToRoot false, so the returned root view is detached and gets no
        // layout params from a parent.
        return (GeekboxChartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.geekbox_chart, null, false, component);
    }

    public GeekboxChartViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * In the subclass this also registers the model for property change callbacks and schedules a
     * rebind.
     */
    public abstract void setViewModel(GeekboxChartViewModel viewModel);
}
