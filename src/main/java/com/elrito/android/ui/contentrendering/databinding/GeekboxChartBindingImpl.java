/*
 * Keeps a chart's title text and data grid in step with a GeekboxChartViewModel. setViewModel
 * observes the model on slot 0 and marks it dirty. Later property changes arrive through
 * onFieldChange and onChangeViewModel, which set one bit per property in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, reads only the properties whose bits
 * are set, and pushes the name into the title and the list into the grid. Bit 1 is the model
 * itself, 2 the chart name, 4 the chart data and 8 a full refresh.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.viewholder.GeekboxChartBindingAdapters;
import com.elrito.android.ui.contentrendering.viewmodel.GeekboxChartViewModel;

import adapters.TextViewAdapter;

import java.util.List;

public class GeekboxChartBindingImpl
        extends GeekboxChartBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root layout and the grid that receives chart data; both come from the bindings array built
     * by mapBindings.
     */
    private final ConstraintLayout mboundView0;
    private final GridLayout mboundView2;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with the single
     * full-refresh bit 8.
     */
    private long mDirtyFlags = -1L;

    public GeekboxChartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three bound views: index 0 the root, 1 the title, 2 the grid, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GeekboxChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, reserved for the observed view model.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[1]);
        this.chartTitle.setTag(null);
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView2 = ((GridLayout) bindings[2]);
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true only for properties this binding renders, which tells the library a rebind is
     * needed; BR._all marks the whole model dirty.
     */
    private boolean onChangeViewModel(GeekboxChartViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == BR.chartName) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        if (fieldId == BR.chartData) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the same lock means a setter that runs during this call
            // either lands in this pass or leaves its bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GeekboxChartViewModel viewModel = this.mViewModel;
        List chartData = null;
        String chartName = null;
        if ((dirtyFlags & 0xF) != 0L) {
            // 0xD is 1|4|8, so data is re-read when the model was replaced, the chart data changed
            // or everything was invalidated. Example: a name-only change (bit 2) gives 2 & 0xD =
            // 0, so the grid is left untouched.
            if (((0xD & dirtyFlags) != 0L) && (viewModel != null)) {
                chartData = viewModel.getChartData();
            }
            // 0xB is 1|2|8, the same test for the chart name.
            if (((0xB & dirtyFlags) != 0L) && (viewModel != null)) {
                chartName = viewModel.getChartName();
            }
        }
        // The viewModel null check is only on the read, so a null model still sends null to the
        // title.
        if ((dirtyFlags & 0xB) != 0L) {
            TextViewAdapter.setTextIfChanged(this.chartTitle, chartName);
        }
        if ((dirtyFlags & 0xD) != 0L) {
            GeekboxChartBindingAdapters.setChartData(this.mboundView2, chartData);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 8 is part of every mask executeBindings
            // tests and alone refreshes both views.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so changes reported for any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((GeekboxChartViewModel) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((GeekboxChartViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(GeekboxChartViewModel viewModel) {
        // Moves the observer from any previous model to this one on slot 0 before storing the
        // field, so later property changes route to onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
