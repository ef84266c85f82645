/*
 * Binds a ReviewViewModel to a star rating row: a root container hidden when the rating is
 * unknown, a rating bar and a text label. setViewModel and observed property changes set bits in
 * mDirtyFlags under a lock. executeBindings takes and clears those bits and re-reads only the
 * properties whose bits are set before pushing them to the views.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.extensions.android.view.ViewKt;

import adapters.RatingBarAdapter;
import adapters.TextViewAdapter;

public class ReviewStarRatingBindingImpl extends ReviewStarRatingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings needs only the slot
        // count.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ReviewStarRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root container, 1 the rating bar, 2 the text label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ReviewStarRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, id 0, is declared for the view model; slot 1 becomes the
        // public startRating field.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.startRating.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 (flag 4) is part of every mask tested in executeBindings, so all three
                // views refresh on the next pass.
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
        // Only BR.viewModel is accepted here; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel ViewModel) {
        // Registering under local id 0 routes the view model's change notifications to
        // onChangeViewModel. Bit 0x1 makes every property be re-read.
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
                return onChangeViewModel((com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id sets one bit, for example BR.starRating sets 0x4. Any other id returns
     * false, so no rebind is scheduled.
     */
    private boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.starRatingUnknown) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.starRating) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.starRatingText) {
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
        // Copying and clearing under the lock keeps changes that arrive during binding for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel is null: rating 0f, no text, and unknown false, so
        // the row stays visible.
        float viewModelStarRating = 0f;
        java.lang.String viewModelStarRatingText = null;
        com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel viewModel = mViewModel;
        boolean viewModelStarRatingUnknown = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is 0x10 | 0x4 | 0x1, so a full refresh, a starRating change or a new view model
            // each re-reads the rating.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.starRating
                        viewModelStarRating = viewModel.getStarRating();
                    }
            }
            // 0x19 adds the starRatingText bit 0x8, and 0x13 below adds the starRatingUnknown bit
            // 0x2, to the same two base bits.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.starRatingText
                        viewModelStarRatingText = viewModel.getStarRatingText();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.starRatingUnknown
                        viewModelStarRatingUnknown = viewModel.isStarRatingUnknown();
                    }
            }
        }
        // The whole root container is hidden when the rating is unknown, not just the rating bar.
        if ((dirtyFlags & 0x13L) != 0) {

            ViewKt.setIsGone(this.mboundView0, viewModelStarRatingUnknown);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewAdapter.setTextIfChanged(this.mboundView2, viewModelStarRatingText);
        }
        // The float rating is applied through RatingBarAdapter, under the same mask that triggered
        // its read.
        if ((dirtyFlags & 0x15L) != 0) {

            RatingBarAdapter.setRating(this.startRating, viewModelStarRating);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.starRatingUnknown
        flag 2 (0x4L): viewModel.starRating
        flag 3 (0x8L): viewModel.starRatingText
        flag 4 (0x10L): null
    flag mapping end*/
}
