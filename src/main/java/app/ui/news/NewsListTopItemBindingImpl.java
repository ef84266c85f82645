/*
 * Binds the top item layout without any variables. Its only binding work applies the
 * solidDarkGradient colour array to filterLabel. mDirtyFlags holds one bit, set by invalidateAll
 * and cleared by executeBindings, so the gradient is applied once after each full invalidation.
 */
package app.ui.news;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import auth.TextGradientUtils;

import com.elrito.android.ui.view.AngleView;
import com.elrito.cnet.R;

public class NewsListTopItemBindingImpl extends NewsListTopItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids go to slots 2 to 5. The root (slot 0) and filterLabel (slot 1) are placed by
     * mapBindings without an id entry.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.angle, 2);
        sparseIntArray.put(R.id.filter_activate_cell, 3);
        sparseIntArray.put(R.id.filter_text, 4);
        sparseIntArray.put(R.id.filter_indicator, 5);
    }

    public NewsListTopItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public NewsListTopItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 2 angle, 3 filter cell, 5 progress indicator, 4 filter text, 1 filter label.
        // Local field count 0 means no observed fields.
        super(bindingComponent, root, 0, (AngleView) bindings[2], (LinearLayoutCompat) bindings[3], (ProgressBar) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1]);
        // All bits set until invalidateAll below narrows the mask to 1.
        this.mDirtyFlags = -1L;
        this.filterLabel.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The colours are read from resources on each pass that has bit 1 set.
        if ((dirtyFlags & 1) != 0) {
            AppCompatTextView appCompatTextView = this.filterLabel;
            TextGradientUtils.applyGradientColors(appCompatTextView, appCompatTextView.getResources().getIntArray(R.array.solidDarkGradient));
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change is ignored.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }
}
