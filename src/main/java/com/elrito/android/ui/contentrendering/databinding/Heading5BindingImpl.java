/*
 * Binds a HeadingViewModel and a LinkMovementMethod to a ConstraintLayout root holding one
 * AppCompatTextView, whose text is rendered as HTML by TextViewKt.setHtmlText. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * collects and clears those bits under the object lock, then updates the view. Slot 0 observes the
 * view model, so a change to its text reaches onFieldChange and queues another pass.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.R;

public class Heading5BindingImpl extends Heading5Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final androidx.appcompat.widget.AppCompatTextView boundTextView;
    private final androidx.constraintlayout.widget.ConstraintLayout boundLayout;
    /**
     * Begins as -1, every bit set, so a pass is pending before invalidateAll sets 0x8. Accessed
     * only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public Heading5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings places the two tagged views into an array. The null static tables mean no
        // included layouts and no extra id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private Heading5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, filled by updateRegistration(0, ...) with the view model.
        super(bindingComponent, root, 1
        );
        this.boundLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once each view is stored, the tag that located it is cleared.
        this.boundLayout.setTag(null);
        this.boundTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.boundTextView.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // Schedules a first pass so the heading is drawn even if no variable is ever set.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x8, which the 0xf test in executeBindings still catches.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True whenever any bit is set, including the initial -1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a known variable id to its typed setter and returns false for any other id. A wrongly
     * typed value for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.linkMovementMethod == variableId) {
            setLinkMovementMethod((android.text.method.LinkMovementMethod) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.elrito.android.ui.contentrendering.viewmodel.HeadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x2. Since the method is not observed, only another call here triggers a rebind.
     */
    @Override
    public void setLinkMovementMethod(android.text.method.LinkMovementMethod LinkMovementMethod) {
        this.mLinkMovementMethod = LinkMovementMethod;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.linkMovementMethod);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.elrito.android.ui.contentrendering.viewmodel.HeadingViewModel ViewModel) {
        // Rebinds the slot-0 observer to the new model so its text changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only slot 0 exists, so other ids return false and nothing is scheduled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.elrito.android.ui.contentrendering.viewmodel.HeadingViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true for a whole-object change (bit 0x1) or a text change (bit 0x4) to request a
     * rebind. Other property ids return false.
     */
    private boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.HeadingViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshotting and zeroing the flags together under the lock leaves any change made during the
     * pass for a later pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.method.LinkMovementMethod linkMovementMethod = mLinkMovementMethod;
        java.lang.String viewModelText = null;
        com.elrito.android.ui.contentrendering.viewmodel.HeadingViewModel viewModel = mViewModel;

        // Every bit lies inside 0xf. For example, 0x2 from setLinkMovementMethod alone still
        // re-reads the text.
        if ((dirtyFlags & 0xfL) != 0) {



                // No model leaves the text null, and setHtmlText receives that null.
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The underline choice is re-read from the boolean resource each pass. The final
            // argument is always null.
            com.elrito.android.ui.extensions.TextViewKt.setHtmlText(this.boundTextView, viewModelText, linkMovementMethod, boundTextView.getResources().getBoolean(R.bool.content_rendering_underline_links), null);
        }
    }
    /* flag mapping
        0x1L: viewModel
        0x2L: linkMovementMethod
        0x4L: viewModel.text
        0x8L: invalidate all
    */
}
