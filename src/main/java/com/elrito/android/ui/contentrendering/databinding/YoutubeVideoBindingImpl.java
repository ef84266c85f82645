/*
 * Binds a YoutubeVideoViewModel to the youtube_video layout, whose root ConstraintLayout holds two
 * included layouts: an iframe template and a native template. No view of this layout is bound
 * directly; executeBindings hands the same view model to both included bindings and then runs
 * their pending bindings. Invalidation, pending checks and the lifecycle owner are all forwarded
 * to both includes. Changes set bits in mDirtyFlags and request a rebind, and executeBindings
 * snapshots and clears those bits.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.elrito.android.ui.contentrendering.BR;

public class YoutubeVideoBindingImpl extends YoutubeVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots for mapBindings: 0 is the root, and 1 and 2 are the iframe and native
        // includes, both placed inside slot 0; no view is found by id, hence the null id map.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"template_youtube_video_iframe", "template_youtube_video_native"},
            new int[] {1, 2},
            new int[] {com.elrito.android.ui.contentrendering.R.layout.template_youtube_video_iframe,
                com.elrito.android.ui.contentrendering.R.layout.template_youtube_video_native});
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    /**
     * mboundView0 holds slot 1, the iframe binding, while the root is mboundView01 and the native
     * binding is mboundView02.
     */
    private final com.elrito.android.ui.contentrendering.databinding.TemplateYoutubeVideoIframeBinding mboundView0;
    private final com.elrito.android.ui.contentrendering.databinding.TemplateYoutubeVideoNativeBinding mboundView02;

    public YoutubeVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private YoutubeVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, for the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (com.elrito.android.ui.contentrendering.databinding.TemplateYoutubeVideoIframeBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.elrito.android.ui.contentrendering.databinding.TemplateYoutubeVideoNativeBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        // Called last so both included bindings exist before they are invalidated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full-invalidation bit; mask 0x3 in executeBindings includes it, so
            // both includes receive the model again.
            mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either include still has work.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // viewModel is the only known variable; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel ViewModel) {
        // Local field id 0 matches case 0 in onFieldChange, so whole-object changes on the model
        // land in onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel ViewModel, int fieldId) {
        // Only BR._all marks bit 0x1; single-property changes return false here, since nothing in
        // this class reads a model property.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock so that bits set during this pass are left for a later
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel viewModel = mViewModel;

        // Example: after setViewModel dirtyFlags is 0x1 and after invalidateAll it is 0x2; both
        // pass mask 0x3, so the model, null included, goes to both includes.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setViewModel(viewModel);
            this.mboundView02.setViewModel(viewModel);
        }
        // Each include then binds right away with the model just set, rather than waiting for its
        // own rebind.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
