/*
 * Binds a ReviewSubRatingViewModel to a row with a name label, a rating text label and a progress
 * bar. The view model is observed under local id 0, and its property changes set bits in
 * mDirtyFlags. executeBindings takes and clears those bits and re-reads only the changed
 * properties before updating the views.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;

import adapters.TextViewAdapter;

public class ReviewSubratingRowBindingImpl extends ReviewSubratingRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    private final android.widget.ProgressBar mboundView3;

    public ReviewSubratingRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, the name label, the rating text label and the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReviewSubratingRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field is declared for the view model. The abstract parent exposes
        // no view fields, so every view is held privately here.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask tested in executeBindings, so all three views refresh
                // on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.elrito.android.ui.contentrendering.viewmodel.ReviewSubRatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.elrito.android.ui.contentrendering.viewmodel.ReviewSubRatingViewModel ViewModel) {
        // Registering under id 0 sends the model's property notifications to onChangeViewModel.
        // Bit 0x1 makes every property be re-read.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.elrito.android.ui.contentrendering.viewmodel.ReviewSubRatingViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR.name maps to 0x2, BR.ratingText to 0x4 and BR.rating to 0x8. Any other id returns false,
     * and no rebind follows.
     */
    private boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.ReviewSubRatingViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.ratingText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.rating) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step keeps changes made during binding for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel is null: rating 0 and null texts.
        int viewModelRating = 0;
        java.lang.String viewModelRatingText = null;
        com.elrito.android.ui.contentrendering.viewmodel.ReviewSubRatingViewModel viewModel = mViewModel;
        java.lang.String viewModelName = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1, so a rating change, a new model or a full refresh re-reads
            // the rating.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.rating
                        viewModelRating = viewModel.getRating();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ratingText
                        viewModelRatingText = viewModel.getRatingText();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewAdapter.setTextIfChanged(this.mboundView1, viewModelName);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Unlike the name, the rating text is written with setText directly each time its mask
            // matches.
            this.mboundView2.setText(viewModelRatingText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The int rating goes straight to ProgressBar.setProgress, which clamps it to the
            // bar's range.
            this.mboundView3.setProgress(viewModelRating);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.ratingText
        flag 3 (0x8L): viewModel.rating
        flag 4 (0x10L): null
    flag mapping end*/
}
