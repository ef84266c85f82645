/*
 * Binds a ReviewViewModel and a LinkMovementMethod to a layout that holds three included
 * review_summary_row rows: good, bad and bottom line. Setters and view-model property changes only
 * set bits in mDirtyFlags and request a rebind. executeBindings takes a snapshot of the flags,
 * reads only the view-model values whose bits are set, pushes them into the row bindings, then
 * runs each row's pending bindings. The rows are contained bindings, so invalidation, the
 * lifecycle owner and pending-binding checks are passed on to them.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel;
import com.elrito.android.ui.extensions.android.view.ViewKt;

public class ReviewSummaryBindingImpl extends ReviewSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array has five slots: root, the linear layout, and three rows. setIncludes puts the
        // three row layouts, included under slot 1, into slots 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"review_summary_row", "review_summary_row", "review_summary_row"}, new int[]{2, 3, 4}, new int[]{R.layout.review_summary_row, R.layout.review_summary_row, R.layout.review_summary_row});
        // No view is looked up by id, because every bound view comes from the includes or from its
        // tag.
        sViewsWithIds = null;
    }

    // views
    private final ConstraintLayout contentLayout;
    private final LinearLayoutCompat reviewSummaryLayout;
    /**
     * The row for the view model's good text, with the bound name from
     * content_rendering_review_good.
     */
    private final ReviewSummaryRowBinding goodRow;
    /**
     * The row for the view model's bad text.
     */
    private final ReviewSummaryRowBinding badRow;
    /**
     * The row for the view model's bottom-line text.
     */
    private final ReviewSummaryRowBinding bottomLineRow;

    // variables
    private long mDirtyFlags = -1L;

    public ReviewSummaryBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree and fills a five-slot array, which the private
        // constructor casts slot by slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ReviewSummaryBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One observable local field, index 0, is reserved for the view model registered in
        // setViewModel.
        super(bindingComponent, view, 1);
        this.contentLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that was used to find this view while the bindings were mapped.
        this.contentLayout.setTag(null);
        this.reviewSummaryLayout = (LinearLayoutCompat) bindings[1];
        this.reviewSummaryLayout.setTag(null);
        this.goodRow = (ReviewSummaryRowBinding) bindings[2];
        // Registering each row as contained lets the base class reach it when it handles nested
        // bindings.
        setContainedBinding(this.goodRow);
        this.badRow = (ReviewSummaryRowBinding) bindings[3];
        setContainedBinding(this.badRow);
        this.bottomLineRow = (ReviewSummaryRowBinding) bindings[4];
        setContainedBinding(this.bottomLineRow);
        setRootTag(view);
        // Marks everything dirty, so the first executeBindings applies the names, the link method
        // and every view-model value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        // A rebind is still pending if any row has unapplied values, even when this binding's own
        // flags are clear.
        if (goodRow.hasPendingBindings()) return true;
        if (badRow.hasPendingBindings()) return true;
        if (bottomLineRow.hasPendingBindings()) return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 (0x40) is the full-rebind bit, and every mask in executeBindings includes it, so
            // every branch runs on the next pass.
            mDirtyFlags = 64;
        }

        goodRow.invalidateAll();
        badRow.invalidateAll();
        bottomLineRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int fieldIndex = localFieldId;
        switch (fieldIndex) {
            case 0:
                // Index 0 is the only registered field, so property changes from the view model
                // arrive here and anything else is ignored.
                return onChangeViewModel((ReviewViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        goodRow.setLifecycleOwner(lifecycleOwner);
        badRow.setLifecycleOwner(lifecycleOwner);
        bottomLineRow.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a changed property to its dirty bit: 1 for the whole model, 4 for summaryUnknown, 8 for
     * good, 0x10 for bad, 0x20 for bottomLine. An unknown property returns false and asks for no
     * rebind.
     */
    private boolean onChangeViewModel(ReviewViewModel localViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.summaryUnknown) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BR.good) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == BR.bad) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        } else if (fieldId == BR.bottomLine) {
            synchronized (this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLinkMovementMethod(LinkMovementMethod linkMovementMethod) {
        // The link method is not observable, so it is only stored and flagged with bit 2.
        this.mLinkMovementMethod = linkMovementMethod;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.linkMovementMethod);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.linkMovementMethod == variableId) {
            setLinkMovementMethod((LinkMovementMethod) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ReviewViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(ReviewViewModel localViewModel) {
        // Moves the observer for local field 0 to the new model, so that model's property changes
        // reach onFieldChange.
        updateRegistration(0, localViewModel);
        this.mViewModel = localViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset under the same lock the setters use, so a change that
            // arrives during this pass sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        LinkMovementMethod linkMovementMethod = mLinkMovementMethod;
        ReviewViewModel localViewModel = mViewModel;

        // These defaults apply when the view model is null: the content stays visible and every
        // row gets null text.
        boolean localViewModelIsSummaryUnknown = false;
        String goodRowText = null;
        String localViewModelGetBottomLine = null;
        String localViewModelGetBad = null;
        // 0x42 is bit 2 (link method) or bit 0x40 (full rebind).
        long linkMovement = dirtyFlags & 0x42L;

        // 0x7d combines every bit that needs a view-model read, so a pass caused only by the link
        // method (bit 2) reads nothing.
        if ((dirtyFlags & 0x7dL) != 0) {

            // Each mask is the property's own bit plus 1 and 0x40. For example, a change to good
            // sets 8: 8 & 0x49 is nonzero, so getGood is read, while 8 & 0x51 is 0, so getBad is
            // skipped.
            if (((dirtyFlags & 0x49L) != 0) && (localViewModel != null)) {
                goodRowText = localViewModel.getGood();
            }
            if (((dirtyFlags & 0x61L) != 0) && (localViewModel != null)) {
                localViewModelGetBottomLine = localViewModel.getBottomLine();
            }
            if (((dirtyFlags & 0x45L) != 0) && (localViewModel != null)) {
                localViewModelIsSummaryUnknown = localViewModel.isSummaryUnknown();
            }
            if (((dirtyFlags & 0x51L) != 0) && (localViewModel != null)) {
                localViewModelGetBad = localViewModel.getBad();
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Hides the whole content layout while the summary is unknown.
            ViewKt.setIsGone(this.contentLayout, localViewModelIsSummaryUnknown);
        }
        if (linkMovement != 0) {
            this.goodRow.setLinkMovementMethod(linkMovementMethod);
            this.badRow.setLinkMovementMethod(linkMovementMethod);
            this.bottomLineRow.setLinkMovementMethod(linkMovementMethod);
        }
        // The row labels come from string resources rather than variables, so they are set only on
        // a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.goodRow.setName(getRoot().getResources().getString(R.string.content_rendering_review_good));
            this.badRow.setName(getRoot().getResources().getString(R.string.content_rendering_review_bad));
            this.bottomLineRow.setName(getRoot().getResources().getString(R.string.content_rendering_review_bottom_line));
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.goodRow.setText(goodRowText);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.badRow.setText(localViewModelGetBad);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.bottomLineRow.setText(localViewModelGetBottomLine);
        }
        // Runs after the setters above so that each row renders its new values in this same pass.
        executeBindingsOn(goodRow);
        executeBindingsOn(badRow);
        executeBindingsOn(bottomLineRow);
    }
}
