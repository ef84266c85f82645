/*
 * Binds a review layout whose root holds a linear container with three included sub-layouts (star
 * rating, rating, summary). The view model is passed to all three children, and the link movement
 * method goes only to the summary. Setters record what changed as bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under the lock, pushes the matching
 * values into the child bindings, and runs each child's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to the three children, so the composite
 * acts as one binding.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel;

public class ReviewBindingImpl extends ReviewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 5 matches the five binding slots: root, container, and three includes.
        // setIncludes(1, ...) places the includes under the view at index 1 and stores their
        // bindings at indices 2, 3 and 4, in the order the layout names are listed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"review_star_rating", "review_rating", "review_summary"},
            new int[] {2, 3, 4},
            new int[] {com.elrito.android.ui.contentrendering.R.layout.review_star_rating,
                com.elrito.android.ui.contentrendering.R.layout.review_rating,
                com.elrito.android.ui.contentrendering.R.layout.review_summary});
        // No view is looked up by id; every reference comes from the indices mapped by the
        // includes table.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    private final com.elrito.android.ui.contentrendering.databinding.ReviewStarRatingBinding mboundView11;
    private final com.elrito.android.ui.contentrendering.databinding.ReviewRatingBinding mboundView12;
    private final com.elrito.android.ui.contentrendering.databinding.ReviewSummaryBinding mboundView13;

    public ReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 5-element array whose indices match the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local field slots; slot 0 is the one setViewModel
        // registers the view model in.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.elrito.android.ui.contentrendering.databinding.ReviewStarRatingBinding) bindings[2];
        // Registers the included binding as contained by this one; the other two includes are
        // registered the same way below.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.elrito.android.ui.contentrendering.databinding.ReviewRatingBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.elrito.android.ui.contentrendering.databinding.ReviewSummaryBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes both variables (null if
        // unset) into the children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x4 is the invalidate bit. It lies in both
                // masks used by executeBindings (0x5 and 0x6), so it alone forces every child
                // setter to run.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so their own bindings are redone along with this
        // one's.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means this binding or any child has unexecuted changes. The own flags are
        // checked under the lock and the children outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes assignment by variable id and returns false for an id this layout does not
        // declare, leaving the binding unchanged.
        if (BR.linkMovementMethod == variableId) {
            setLinkMovementMethod((LinkMovementMethod) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLinkMovementMethod(LinkMovementMethod LinkMovementMethod) {
        // The value is stored before bit 0x2 is set, so a rebind that sees the bit also sees the
        // new value.
        this.mLinkMovementMethod = LinkMovementMethod;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.linkMovementMethod);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ReviewViewModel ViewModel) {
        // Slot 0 now listens to the new view model in place of any earlier one; its notifications
        // come back through onFieldChange with localFieldId 0.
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
        // Only a whole-object notification marks bit 0x1. A specific field id marks nothing and
        // returns false, because this layout only hands the object itself to its children.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The same owner is forwarded to each included binding so all four share it.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setter called during the
            // rest of the pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.method.LinkMovementMethod linkMovementMethod = mLinkMovementMethod;
        com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel viewModel = mViewModel;

        // 0x5 is the view model bit plus the invalidate bit. Example: after only
        // setLinkMovementMethod, the flags are 0x2; 0x2 & 0x5 = 0 skips this block, while 0x2 &
        // 0x6 = 0x2 updates the summary.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView11.setViewModel(viewModel);
            this.mboundView12.setViewModel(viewModel);
            this.mboundView13.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView13.setLinkMovementMethod(linkMovementMethod);
        }
        // Runs each child's pending bindings in this same pass, so they apply the values just set
        // on them.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): linkMovementMethod
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
