/*
 * Binds a WebViewViewModel to a layout that holds a ConstraintLayout root, a ContentWebView and a
 * LoadingIndicator. The view model is observed as slot 0. Its property changes and setViewModel
 * set bits in mDirtyFlags: 0x1 for the view model, 0x2 for url, 0x4 for linkHandler and 0x8 for
 * full invalidation. Each change then requests a rebind. executeBindings takes and clears those
 * bits under the object lock. It then reloads Imgur oEmbed content through OEmbed.imgurImage and
 * sets the web view's link handler, each only when a matching bit is set.
 */
package com.elrito.android.ui.contentrendering.mobileapi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.mobileapi.BR;
import com.elrito.android.ui.contentrendering.mobileapi.R;

public class ImgurImageBindingImpl extends ImgurImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts loading_indicator's id at slot 2 of the array that mapBindings fills, which the
        // constructor casts to LoadingIndicator.
        sViewsWithIds.put(R.id.loading_indicator, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ImgurImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the three bound views into an array: 0 is the root layout, 1 the web
        // view, 2 the loading indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImgurImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single slot 0 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (com.elrito.android.ui.widget.ContentWebView) bindings[1]
            , (com.elrito.android.ui.view.LoadingIndicator) bindings[2]
            );
        this.contentRenderingWebView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so both web view setters run once with whatever the view
        // model holds, or with nulls if none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; 0x8 alone is enough because both masks in
                // executeBindings include it.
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
     * Any id other than viewModel returns false and changes nothing.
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
        // Registers the model as observable slot 0, so its property notifications reach
        // onFieldChange; a null model leads to null url and link handler on the next bind.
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
                return onChangeViewModel((com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true marks the change dirty and makes the base class schedule a rebind; other
     * field ids return false and are ignored.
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
            // Copying and clearing under one lock means changes that arrive during the bind set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUrl = null;
        com.elrito.android.ui.contentrendering.WebViewInteractionsViewHolder.Handler viewModelLinkHandler = null;
        com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel viewModel = mViewModel;

        // 0xb is 0x8|0x2|0x1. A url change alone sets 0x2, which passes this mask but not 0xd, so
        // only the content reloads.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.getUrl();
                }

            // Runs even when the view model or url is null; the OEmbed call then prepares the web
            // view but fetches nothing.
            com.elrito.android.ui.contentrendering.mobileapi.databinding.OEmbed.imgurImage(this.contentRenderingWebView, viewModelUrl);
        }
        // 0xd is 0x8|0x4|0x1: full invalidation, a new view model or a linkHandler change.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.linkHandler
                    viewModelLinkHandler = viewModel.getLinkHandler();
                }

            com.elrito.android.ui.databinding.WebView.setLinkHandler(this.contentRenderingWebView, viewModelLinkHandler);
        }
    }
}
