/*
 * Applies a typeface value and a text string to a single text view that is also the layout's root.
 * setTypeface and setText store the value, set bit 0x1 or 0x2 and request a rebind.
 * executeBindings snapshots and clears the bits and updates only the matching property.
 * invalidateAll sets 0x4, which both masks include, so both properties are reapplied.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PerfChartProductTitleBindingImpl extends PerfChartProductTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView0;

    public PerfChartProductTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one view; index 0 is both the root and the bound text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PerfChartProductTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: both values come in through the setters.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.typeface == variableId) {
            // The cast unboxes an Integer, so null throws NullPointerException and a non-Integer
            // throws ClassCastException.
            setTypeface((int) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTypeface(int Typeface) {
        this.mTypeface = Typeface;
        synchronized (this) {
            // Example: setTypeface sets 0x1. 0x1 & 0x5 is nonzero but 0x1 & 0x6 is zero, so the
            // text is left as it was.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.typeface);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during the pass keeps
        // its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If setTypeface was never called, a full invalidation applies the int default of 0 as the
        // typeface.
        int typeface = mTypeface;
        java.lang.String text = mText;

        long dirtyFlagsOrNot0x5L = dirtyFlags & 0x5L;
        long dirtyFlagsOrNot0x6L = dirtyFlags & 0x6L;

        if (dirtyFlagsOrNot0x5L != 0) {

            com.elrito.android.ui.extensions.TextViewKt.setTypeface(this.mboundView0, typeface);
        }
        if (dirtyFlagsOrNot0x6L != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): typeface
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
}
