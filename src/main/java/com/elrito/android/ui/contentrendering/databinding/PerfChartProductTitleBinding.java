/*
 * Declares the bound product-title layout, with an int typeface and a text string as its
 * variables. Unlike the other row bindings it exposes no view field; its single bound view is held
 * privately by the subclass. The getters return what the abstract setters last stored. The inflate
 * and bind overloads tie the type to R.layout.perf_chart_product_title and take the default
 * binding component from DataBindingUtil.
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

public abstract class PerfChartProductTitleBinding extends ViewDataBinding {

    public int mTypeface;
    public String mText;

    /**
     * Takes only the base constructor arguments, with no view references.
     */
    public PerfChartProductTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTypeface(int typeFace);

    public int getTypeface() {
        return mTypeface;
    }

    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return mText;
    }

    @NonNull
    public static PerfChartProductTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PerfChartProductTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PerfChartProductTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and unattached.
        return (PerfChartProductTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.perf_chart_product_title, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static PerfChartProductTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PerfChartProductTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.perf_chart_product_title, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static PerfChartProductTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static PerfChartProductTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PerfChartProductTitleBinding)bind(bindingComponent, view, R.layout.perf_chart_product_title);
    }

}
