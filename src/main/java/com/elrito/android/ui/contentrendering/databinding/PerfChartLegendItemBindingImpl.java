/*
 * Pushes a legend row's title and color into its views: the color becomes the background of the
 * legendColor swatch, and the title becomes the text of the label view. setTitle and setColor each
 * store the value, set one bit in mDirtyFlags and request a rebind. executeBindings then snapshots
 * and clears the bits and updates only the views whose bits are set. Nothing is observed, so
 * onFieldChange never reports a change.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class PerfChartLegendItemBindingImpl extends PerfChartLegendItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public PerfChartLegendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views: index 0 is the root, 1 is the swatch passed to the base
        // as legendColor, and 2 is the title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PerfChartLegendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: title and color are plain values pushed in through the setters.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
        );
        this.legendColor.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both masks in executeBindings test 0x4, so the swatch and the title are repainted
            // together.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.color == variableId) {
            // The cast unboxes an Integer. A null variable throws NullPointerException here, and a
            // non-Integer throws ClassCastException.
            setColor((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Example: setTitle sets 0x1. 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero, so only the
            // title text is rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setColor(int Color) {
        this.mColor = Color;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.color);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a setter that runs mid-pass keeps its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags, so a value stored just before the snapshot is the
        // one that gets applied.
        java.lang.String title = mTitle;
        int color = mColor;

        long dirtyFlagsOrNot0x5L = dirtyFlags & 0x5L;
        long dirtyFlagsOrNot0x6L = dirtyFlags & 0x6L;

        if (dirtyFlagsOrNot0x6L != 0) {

            // Converters.convertColorToDrawable wraps the int color in a Drawable for the
            // background setter. A color never set is the int default, 0.
            ViewBindingAdapter.setBackground(this.legendColor, Converters.convertColorToDrawable(color));
        }
        if (dirtyFlagsOrNot0x5L != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): color
        flag 2 (0x4L): null
    flag mapping end*/
}
