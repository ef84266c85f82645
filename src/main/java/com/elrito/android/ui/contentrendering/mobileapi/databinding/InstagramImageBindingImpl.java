/*
 * Binds a WebViewViewModel to the instagram_image layout's root, ContentWebView and
 * LoadingIndicator. setViewModel registers the model as observed slot 0. Later property changes
 * arrive through onFieldChange, which marks bits in mDirtyFlags: 0x1 for the model, 0x2 for url,
 * 0x4 for linkHandler and 0x8 for invalidateAll. executeBindings snapshots and clears the bits
 * under the lock. It then reloads Instagram oEmbed content via OEmbed.instagramImage and sets the
 * link handler, each only when its mask matches.
 */
package com.elrito.android.ui.contentrendering.mobileapi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.mobileapi.BR;
import com.elrito.android.ui.contentrendering.mobileapi.R;

public class InstagramImageBindingImpl extends InstagramImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Gives loading_indicator slot 2 in the bindings array; the constructor casts that entry
        // to LoadingIndicator.
        sViewsWithIds.put(R.id.loading_indicator, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits set at creation, so the binding counts as pending before its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public InstagramImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: root at 0, web view at 1, loading indicator at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InstagramImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the view model in slot 0.
        super(bindingComponent, root, 1
            , (com.elrito.android.ui.widget.ContentWebView) bindings[1]
            , (com.elrito.android.ui.view.LoadingIndicator) bindings[2]
            );
        this.contentRenderingWebView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces an initial bind so both setters run once, with nulls if no view model has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 on its own is enough, since both masks in executeBindings contain it.
                mDirtyFlags = 0x8L;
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

    /**
     * Returns false and leaves the binding untouched for any id but viewModel.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel ViewModel) {
        // Observing slot 0 routes the model's property notifications to onFieldChange; a null
        // model yields null url and link handler on the next bind.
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
        // Slot 0 is the only one, so other ids return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A true return tells the base class a rebind is needed. BR._all sets 0x1, which both masks
     * include, so every setter runs again.
     */
    private boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.url) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.linkHandler) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together keeps changes made during the bind for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUrl = null;
        com.elrito.android.ui.contentrendering.WebViewInteractionsViewHolder.Handler viewModelLinkHandler = null;
        com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel viewModel = mViewModel;

        // 0xb is 0x8|0x2|0x1. A linkHandler change alone sets 0x4, which fails this mask, so the
        // content is not fetched again.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.getUrl();
                }

            // Also runs when the view model or url is null; the OEmbed call then only prepares the
            // view.
            com.elrito.android.ui.contentrendering.mobileapi.databinding.OEmbed.instagramImage(this.contentRenderingWebView, viewModelUrl);
        }
        // 0xd is 0x8|0x4|0x1, so this runs for full invalidation, a new model or a linkHandler
        // change.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.linkHandler
                    viewModelLinkHandler = viewModel.getLinkHandler();
                }

            com.elrito.android.ui.databinding.WebView.setLinkHandler(this.contentRenderingWebView, viewModelLinkHandler);
        }
    }
}
