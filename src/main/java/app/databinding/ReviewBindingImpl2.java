/*
 * Fills a review summary of three included rows from a ReviewViewModel: row one shows the good
 * text, row two the bad text and row three the bottom line, and the root is passed to setIsGone
 * with the model's summaryUnknown value. Each model property reports through onChangeViewModel
 * under its own bit. executeBindings re-reads only the properties whose masks match, pushes the
 * values into the row bindings, and then runs each row's own pass at once. invalidateAll sets
 * 0x40, which every mask includes, and also invalidates the three rows.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrito.cnet.R;

public class ReviewBindingImpl2 extends ReviewBinding2  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots in total. View slot 1, the container, includes three copies of the
        // summary row layout, whose bindings fill slots 2, 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"content_rendering_review_summary_row", "content_rendering_review_summary_row", "content_rendering_review_summary_row"},
            new int[] {2, 3, 4},
            new int[] {R.layout.content_rendering_review_summary_row,
                R.layout.content_rendering_review_summary_row,
                R.layout.content_rendering_review_summary_row});
        // No view is located by id; the root and the container come from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    @NonNull
    public final app.databinding.LinkTextBinding summaryRowOne;
    @NonNull
    public final app.databinding.LinkTextBinding summaryRowTwo;
    @NonNull
    public final app.databinding.LinkTextBinding summaryRowThree;

    public ReviewBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates the root and container, creates bindings for the three included
        // rows, and returns all five in one array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ReviewBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the view model. The link movement method is a plain variable
        // and is not observed.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.container.setTag(null);
        this.summaryRowOne = (app.databinding.LinkTextBinding) bindings[2];
        // Makes this binding the container of the row, so the row's rebind requests are carried
        // out as part of this binding's pass.
        setContainedBinding(this.summaryRowOne);
        this.summaryRowTwo = (app.databinding.LinkTextBinding) bindings[3];
        setContainedBinding(this.summaryRowTwo);
        this.summaryRowThree = (app.databinding.LinkTextBinding) bindings[4];
        setContainedBinding(this.summaryRowThree);
        setRootTag(root);
        // Starts the first pass. Row three's name is written only under bit 0x40, so it gets set
        // here and on later full invalidations.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every read mask in executeBindings (0x45, 0x49, 0x51, 0x61 and
                // 0x42), so this one bit refreshes everything.
                mDirtyFlags = 0x40L;
        }
        // Each row keeps its own flags, so each row is invalidated as well.
        summaryRowOne.invalidateAll();
        summaryRowTwo.invalidateAll();
        summaryRowThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A row with unapplied changes counts as pending for the whole summary, even when this
        // binding's own flags are clear.
        if (summaryRowOne.hasPendingBindings()) {
            return true;
        }
        if (summaryRowTwo.hasPendingBindings()) {
            return true;
        }
        if (summaryRowThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 56 goes to setLinkMovementMethod and id 127 to setViewModel; any other id returns
        // false.
        if (56 == variableId) {
            setLinkMovementMethod((com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod) variable);
        }
        else if (127 == variableId) {
            setViewModel((com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLinkMovementMethod(@Nullable com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod LinkMovementMethod) {
        // Not registered for change callbacks. Only a new value set here (flag 0x2) re-applies it
        // to the rows.
        this.mLinkMovementMethod = LinkMovementMethod;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel ViewModel) {
        // Registers the model in slot 0 so its field changes arrive at onFieldChange and then
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each row so the rows observe with the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.summaryRowOne.setLifecycleOwner(lifecycleOwner);
        this.summaryRowTwo.setLifecycleOwner(lifecycleOwner);
        this.summaryRowThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel ViewModel, int fieldId) {
        // Each field id maps to one bit: 0 (the whole model) to 0x1, 109 to 0x4, 8 to 0x8, 39 to
        // 0x10 and 4 to 0x20. Other ids return false and cause no rebind. Example: a change with
        // id 39 sets 0x10, and of the read masks only 0x51 contains it, so only getGood() is
        // re-read and only row one's text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so later changes raise bits for a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod linkMovementMethod = mLinkMovementMethod;
        java.lang.String viewModelGetGood = null;
        com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel viewModel = mViewModel;
        boolean viewModelSummaryUnknown = false;
        java.lang.String viewModelBottomLine = null;
        java.lang.String goodRowName = null;
        java.lang.String badRowName = null;
        boolean viewModelBottomLineEqualsNull = false;
        java.lang.String viewModelBad = null;

        // 0x7d is every bit except 0x2, the link method, so a change to the link method alone
        // reads nothing from the model.
        if ((dirtyFlags & 0x7dL) != 0) {


            // With a null model, summaryUnknown stays false.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSummaryUnknown()
                        viewModelSummaryUnknown = viewModel.isSummaryUnknown();
                    }
            }
            // The bottom line is read before the row names because both names depend on whether it
            // is null.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBottomLine()
                        viewModelBottomLine = viewModel.getBottomLine();
                    }


                    // read viewModel.getBottomLine() == null
                    viewModelBottomLineEqualsNull = (viewModelBottomLine) == (null);
                // These bits go only into the local copy, after mDirtyFlags was cleared, so they
                // do not carry into later passes.
                if((dirtyFlags & 0x49L) != 0) {
                    if(viewModelBottomLineEqualsNull) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // without a bottom line the rows are labelled "like" / "don't like" instead of "good" / "bad"
                    badRowName = getRoot().getResources().getString(viewModelBottomLineEqualsNull ? (R.string.content_rendering_review_dont_like) : (R.string.content_rendering_review_bad));
                    goodRowName = getRoot().getResources().getString(viewModelBottomLineEqualsNull ? (R.string.content_rendering_review_like) : (R.string.content_rendering_review_good));
            }

            if ((dirtyFlags & 0x51L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getGood()
                        viewModelGetGood = viewModel.getGood();
                    }
            }
            // The bad text is re-read when bit 0x20, the model bit 0x1 or the full-invalidation
            // bit 0x40 is set.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getBad()
                        viewModelBad = viewModel.getBad();
                    }
            }
        }
        // Example: when getBottomLine() returns null, row one is named from
        // content_rendering_review_like, row two from content_rendering_review_dont_like, and row
        // three's text is null. A non-null value picks the good and bad strings instead and
        // becomes row three's text.
        if ((dirtyFlags & 0x49L) != 0) {

            this.summaryRowOne.setName(goodRowName);
            this.summaryRowTwo.setName(badRowName);
            this.summaryRowThree.setText(viewModelBottomLine);
        }
        // Row three's name is a fixed string, so it is written only on full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            this.summaryRowThree.setName(getRoot().getResources().getString(R.string.content_rendering_review_bottom_line));
        }
        // Runs when the method is set or on full invalidation. A null value is passed on to all
        // three rows unchanged.
        if ((dirtyFlags & 0x42L) != 0) {

            this.summaryRowOne.setLinkMovementMethod(linkMovementMethod);
            this.summaryRowTwo.setLinkMovementMethod(linkMovementMethod);
            this.summaryRowThree.setLinkMovementMethod(linkMovementMethod);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // summaryUnknown is passed as setIsGone's flag for the root; with no model it is
            // false.
            com.elrito.android.ui.extensions.android.view.ViewKt.setIsGone(this.rootLayout, viewModelSummaryUnknown);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.summaryRowOne.setText(viewModelGetGood);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.summaryRowTwo.setText(viewModelBad);
        }
        // Runs each row's pending bindings now, so the names and texts just set take effect in
        // this same pass.
        executeBindingsOn(summaryRowOne);
        executeBindingsOn(summaryRowTwo);
        executeBindingsOn(summaryRowThree);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): linkMovementMethod
        flag 2 (0x4L): viewModel.summaryUnknown
        flag 3 (0x8L): viewModel.bottomLine
        flag 4 (0x10L): viewModel.good
        flag 5 (0x20L): viewModel.bad
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.getBottomLine() != null (bad row name)
        flag 8 (0x100L): viewModel.getBottomLine() == null (don't like row name)
        flag 9 (0x200L): viewModel.getBottomLine() != null (good row name)
        flag 10 (0x400L): viewModel.getBottomLine() == null (like row name)
    flag mapping end*/
}
