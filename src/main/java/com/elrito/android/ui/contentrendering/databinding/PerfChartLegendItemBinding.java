/*
 * Declares the bound legend-row layout, with a title string and an int color as its two variables,
 * and exposes the color swatch view as legendColor. The getters return the last values stored by
 * the subclass setters, which also hold the rebind logic. The static inflate and bind methods tie
 * the type to R.layout.perf_chart_legend_item. The short overloads pass DataBindingUtil's default
 * component on to the deprecated overloads that take the component explicitly.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;

public abstract class PerfChartLegendItemBinding extends ViewDataBinding {

    @NonNull
    public final View legendColor;

    public String mTitle;
    public int mColor;

    public PerfChartLegendItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View legendColor) {
        // _localFieldCount is the number of observable slots the base binding tracks. The concrete
        // legend class passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.legendColor = legendColor;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setColor(int color);

    public int getColor() {
        return mColor;
    }

    @NonNull
    public static PerfChartLegendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PerfChartLegendItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PerfChartLegendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and unattached, leaving the caller to add the row to a
        // container.
        return (PerfChartLegendItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.perf_chart_legend_item, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static PerfChartLegendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PerfChartLegendItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.perf_chart_legend_item, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static PerfChartLegendItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static PerfChartLegendItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PerfChartLegendItemBinding)bind(bindingComponent, view, R.layout.perf_chart_legend_item);
    }

}
