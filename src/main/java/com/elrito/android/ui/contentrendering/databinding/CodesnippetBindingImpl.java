/*
 * Binds the code-snippet layout's web view to a WebViewViewModel, giving it a link handler and
 * loading it from a URL or HTML. setViewModel and observed property changes set bits in
 * mDirtyFlags, and executeBindings takes a snapshot of those bits, clears them, reads the
 * properties whose masks match and passes them to the web-view helpers. The URL and HTML always
 * move together, so a change to either reloads the web view with both.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.R;

public class CodesnippetBindingImpl extends CodesnippetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The loading indicator is found by its id and placed in slot 2, while the root and the
        // web view come from layout tags.
        sViewsWithIds.put(R.id.loading_indicator, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CodesnippetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 is the root layout, 1 is the web view and 2 is the loading
        // indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CodesnippetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the view model, on field 0.
        super(bindingComponent, root, 1
            , (com.elrito.android.ui.widget.ContentWebView) bindings[1]
            , (com.elrito.android.ui.view.LoadingIndicator) bindings[2]
            );
        this.contentRenderingWebView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x10 set, so the first pass sets the link handler and loads the web
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in both masks used by executeBindings, so this bit alone reapplies
                // everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel) variable);
        }
        else {
            // Any id other than viewModel is reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel ViewModel) {
        // Observing the view model on field 0 routes its property notifications to
        // onChangeViewModel.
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
    private boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel ViewModel, int fieldId) {
        // A notification covering the whole object sets the same bit as replacing the view model,
        // so both the link handler and the load are redone.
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
        else if (fieldId == BR.html) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.linkHandler) {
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
            // Clearing under the lock keeps changes that arrive during the pass for the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.url
        java.lang.String viewModelUrl = null;
        // viewModel
        com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel viewModel = mViewModel;
        // viewModel.linkHandler
        com.elrito.android.ui.contentrendering.WebViewInteractionsViewHolder.Handler viewModelLinkHandler = null;
        // viewModel.html
        java.lang.String viewModelHtml = null;

        // The mask 0x1f covers every defined bit, so any dirty state enters the read section.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: an html change sets 0x4, which matches 0x17 but not 0x19, so url and html
            // are re-read and loadWebView runs while the link handler is left alone.
            if ((dirtyFlags & 0x17L) != 0) {
                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.getUrl();
                    // read viewModel.html
                    viewModelHtml = viewModel.getHtml();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // With no view model, url, html and the link handler stay null and are passed on
                // as null.
                if (viewModel != null) {
                    // read viewModel.linkHandler
                    viewModelLinkHandler = viewModel.getLinkHandler();
                }
            }
        }
        // Within a pass, the link handler is applied before loadWebView is called.
        if ((dirtyFlags & 0x19L) != 0) {

            com.elrito.android.ui.databinding.WebView.setLinkHandler(this.contentRenderingWebView, viewModelLinkHandler);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // loadWebView always receives both url and html, and either may be null.
            com.elrito.android.ui.databinding.WebView.loadWebView(this.contentRenderingWebView, viewModelUrl, viewModelHtml, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.url
        flag 2 (0x4L): viewModel.html
        flag 3 (0x8L): viewModel.linkHandler
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
