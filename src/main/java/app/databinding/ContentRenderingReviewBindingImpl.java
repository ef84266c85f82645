/*
 * Binds a review block whose container hosts two included child bindings, one for the rating and
 * one for the summary. The review view model is registered as observable at local field 0, so its
 * property changes reach onChangeViewModel and set dirty bits. executeBindings hands the view
 * model and the link movement method down to the children. It then hides the container when both
 * rating and summary are unknown, and finally runs the children's pending bindings. Invalidation,
 * pending-binding checks and the lifecycle owner are all propagated to both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elrito.cnet.R;

public class ContentRenderingReviewBindingImpl extends ContentRenderingReviewBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: slot 0 is the root and slot 1 the container. The rating and summary layouts
        // included inside slot 1 become child bindings in slots 2 and 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"content_rendering_review_rating", "content_rendering_review_summary"},
            new int[] {2, 3},
            new int[] {R.layout.content_rendering_review_rating,
                R.layout.content_rendering_review_summary});
        sViewsWithIds = null;
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final app.databinding.ContentRenderingReviewRatingBinding mboundView1;
    public final app.databinding.ReviewBinding2 mboundView2;

    public ContentRenderingReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ContentRenderingReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the registration slot that setViewModel fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            );
        this.container.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (app.databinding.ContentRenderingReviewRatingBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (app.databinding.ReviewBinding2) bindings[3];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask executeBindings tests (0x1d, 0x11 and 0x12), so a full
                // invalidation refreshes the children's view model, the link method and the
                // container visibility.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so their own views are rebound on the next pass and
        // not only this binding's.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this binding.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
    public void setLinkMovementMethod(com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod LinkMovementMethod) {
        this.mLinkMovementMethod = LinkMovementMethod;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setViewModel(com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel ViewModel) {
        // Registering the new view model at local field 0 sends its change notifications to
        // onFieldChange. Bit 0x1 then makes executeBindings re-read it and pass it to both
        // children again.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is registered; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel ViewModel, int fieldId) {
        // Field id 0 marks a change to the whole object and sets the same bit as replacing it. Ids
        // 88 and 109 set bits 0x4 and 0x8, which only the visibility mask 0x1d contains, so they
        // re-run the visibility check without passing the view model to the children again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 109) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so the whole pass works with one view model and
        // one link method.
        com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod linkMovementMethod = mLinkMovementMethod;
        com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel viewModel = mViewModel;
        boolean ratingUnknown = false;
        boolean viewModelSummaryUnknown = false;
        boolean visible = false;

        if ((dirtyFlags & 0x1dL) != 0) {

                // A null view model leaves ratingUnknown false, so the summary is not read and the
                // container stays visible.
                if (viewModel != null) {
                    // read viewModel.ratingUnknown
                    ratingUnknown = viewModel.isRatingUnknown();
                }
            // Records the rating result as a derived bit. Bit 0x40 gates the read below, so
            // isSummaryUnknown is called only when the rating is unknown.
            if (ratingUnknown) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.summaryUnknown
                    viewModelSummaryUnknown = viewModel.isSummaryUnknown();
                }
        }

        // Worked cases: rating unknown and summary unknown give true, so setIsGone hides the
        // container. Rating unknown with a known summary gives false. A known rating gives false
        // without the summary being read.
        if ((dirtyFlags & 0x1dL) != 0) {
            // the container is gone only when both rating and summary are unknown
            visible = ratingUnknown ? viewModelSummaryUnknown : false;
        }
        // Mask 0x11 fires on a new view model or a full invalidation; both children receive the
        // same view model.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView1.setViewModel(viewModel);
            this.mboundView2.setViewModel(viewModel);
        }
        // Only the summary child takes the link movement method; mask 0x12 fires on a new method
        // or a full invalidation.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView2.setLinkMovementMethod(linkMovementMethod);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            com.elrito.android.ui.extensions.android.view.ViewKt.setIsGone(this.container, visible);
        }
        // Runs the children's pending bindings now, after their variables were set above, so they
        // show this pass's values.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): linkMovementMethod
        flag 2 (0x4L): ratingUnknown
        flag 3 (0x8L): summaryUnknown
        flag 4 (0x10L): null
        flag 5 (0x20L): ratingUnknown is false
        flag 6 (0x40L): ratingUnknown is true
    flag mapping end*/
}
