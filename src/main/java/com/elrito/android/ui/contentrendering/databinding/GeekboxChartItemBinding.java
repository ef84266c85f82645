/*
 * Binds the geekbox_chart_item layout to one grid cell, described by its column, row and text. The
 * static bind and inflate overloads hand this layout's id to the data binding library. Where the
 * caller gives no component, they use DataBindingUtil's default one. The subclass's setters store
 * the values in the public fields, and the getters read them back.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;

public abstract class GeekboxChartItemBinding
        extends ViewDataBinding {

    /**
     * Zero-based column; the subclass treats 0 as the first column for its border and padding.
     */
    public int mColumn;

    /**
     * Zero-based row; the subclass treats 0 as the first row when it picks the border.
     */
    public int mRow;

    /**
     * Cell text, which the subclass renders as HTML.
     */
    public String mText;

    public GeekboxChartItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static GeekboxChartItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GeekboxChartItemBinding bind(View view, Object component) {
        // The layout id lets the library find the binding class for geekbox_chart_item before the
        // cast.
        return (GeekboxChartItemBinding) bind(component, view, R.layout.geekbox_chart_item);
    }

    public static GeekboxChartItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GeekboxChartItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GeekboxChartItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot is passed through unchanged, so with true the inflater adds the cell view
        // to root.
        return (GeekboxChartItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.geekbox_chart_item, root, attachToRoot, component);
    }

    @Deprecated
    public static GeekboxChartItemBinding inflate(LayoutInflater inflater, Object component) {
        return (GeekboxChartItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.geekbox_chart_item, null, false, component);
    }

    public int getColumn() {
        return this.mColumn;
    }

    public int getRow() {
        return this.mRow;
    }

    public String getText() {
        return this.mText;
    }

    /**
     * In the subclass each setter also sets its own dirty bit and requests a rebind, so several
     * setter calls can be applied in one pass.
     */
    public abstract void setColumn(int column);

    public abstract void setRow(int row);

    public abstract void setText(String text);
}
