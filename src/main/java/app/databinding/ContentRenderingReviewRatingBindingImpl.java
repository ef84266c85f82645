/*
 * Binds content_rendering_review_rating to a ReviewViewModel. setViewModel registers the model as
 * observed field 0, so its property notifications reach onFieldChange, which turns each property
 * id into one bit of mDirtyFlags. The rebind that requestRebind schedules runs executeBindings,
 * which takes the flags and refreshes only the views whose masks meet them. Every mask holds one
 * property bit plus 0x1 (new model or _all) and 0x40 (invalidateAll), so those two bits refresh
 * every view. Without a model the root shows, the editor's-choice group hides, and the texts and
 * sub-ratings get null.
 */
package app.databinding;

import android.view.View;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.cnet.R;
import com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel;

import java.util.List;

public class ContentRenderingReviewRatingBindingImpl extends ContentRenderingReviewRatingBinding  {

    /**
     * There are no included layouts; only review_rating_overall has an id, kept in slot 5 and
     * handed to the base class, while slots 0-4 hold the bound views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.review_rating_overall, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;

    public ContentRenderingReviewRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots, 0-5, matching the highest index used by the bound views and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContentRenderingReviewRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the view model, registered as field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starts with the invalidateAll bit so that the first executeBindings sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ors: 0x40 is in every mask, so any earlier bits would add
                // nothing.
                mDirtyFlags = 0x40L;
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
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((ReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ReviewViewModel ViewModel) {
        // Moves observation of field 0 to the new model, so changes to the previous model no
        // longer mark this binding dirty.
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
    private boolean onChangeViewModel(ReviewViewModel ViewModel, int fieldId) {
        // _all means any property may have changed; bit 0x1 is in every mask, so every view
        // refreshes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.ratingUnknown) {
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
        else if (fieldId == BR.editorsChoice) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.editorsChoiceDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.subRatings) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // An unmapped property id returns false and marks nothing dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the same lock the setters and onFieldChange write
        // under, so a change that arrives during binding stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once, so every getter below sees the same instance.
        com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel viewModel = mViewModel;
        boolean viewModelEditorsChoice = false;
        boolean viewModelIsRatingUnknown = false;
        java.lang.String viewModelEditorsChoiceDate = null;
        java.lang.String viewModelRatingText = null;
        List viewModelSubRatings = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // Here 0x51 = 0x40 | 0x10 | 0x1: invalidateAll, editorsChoiceDate and a new model.
            if ((dirtyFlags & 0x51L) != 0) {
                    // read viewModel != null
                viewModelEditorsChoiceDate = ((viewModel) != null) ? viewModel.getEditorsChoiceDate() : null;
            }
            if ((dirtyFlags & 0x43L) != 0) {
                    // read viewModel != null
                viewModelIsRatingUnknown = ((viewModel) != null) ? viewModel.isRatingUnknown() : false;
            }
            if ((dirtyFlags & 0x45L) != 0) {
                    // read viewModel != null
                viewModelRatingText = ((viewModel) != null) ? viewModel.getRatingText() : null;
            }
            // After the negation the variable means hide: true when the model is absent or is not
            // an editor's choice.
            if ((dirtyFlags & 0x49L) != 0) {
                    // read viewModel != null
                viewModelEditorsChoice = ((viewModel) != null) ? viewModel.getEditorsChoice() : false;
                    // read !viewModel.editorsChoice
                viewModelEditorsChoice = !viewModelEditorsChoice;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel != null
                viewModelSubRatings = ((viewModel) != null) ? viewModel.getSubRatings() : null;
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {
            com.elrito.android.ui.extensions.android.view.ViewKt.setIsGone(this.mboundView0, viewModelIsRatingUnknown);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            adapters.TextViewAdapter.setTextIfChanged(this.mboundView1, viewModelRatingText);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // Hides the editor's-choice group unless editorsChoice is true.
            com.elrito.android.ui.extensions.android.view.ViewKt.setIsGone(this.mboundView2, viewModelEditorsChoice);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            adapters.TextViewAdapter.setTextIfChanged(this.mboundView3, viewModelEditorsChoiceDate);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Passes the sub-ratings list, null without a model, to the adapter that fills
            // container 4.
            com.elrito.android.ui.contentrendering.viewholder.ReviewBindingAdapters.setReviewSubRatings(this.mboundView4, viewModelSubRatings);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.ratingUnknown
        flag 2 (0x4L): viewModel.ratingText
        flag 3 (0x8L): viewModel.editorsChoice
        flag 4 (0x10L): viewModel.editorsChoiceDate
        flag 5 (0x20L): viewModel.subRatings
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
