/*
 * Binds a WebViewViewModel to the livestream layout: the model's link handler is installed on the
 * content web view, and its URL is loaded into it. Setting the model and the model's observed
 * property changes OR bits into mDirtyFlags and request a rebind. executeBindings takes those bits
 * and repeats only the matching steps. The loading indicator is located in the layout but gets no
 * bound value here.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.R;

public class LivestreamBindingImpl extends LivestreamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The loading indicator is found by id and kept in slot 2; the root and web view take
        // slots 0 and 1.
        sViewsWithIds.put(R.id.loading_indicator, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LivestreamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LivestreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, id 0, for the view model.
        super(bindingComponent, root, 1
            , (com.elrito.android.ui.widget.ContentWebView) bindings[1]
            , (com.elrito.android.ui.view.LoadingIndicator) bindings[2]
            );
        this.contentRenderingWebView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks in executeBindings, so a full refresh reinstalls the
                // handler and reloads the URL.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
        // Bits: 0x1 is the whole model, 0x2 the url, 0x4 the link handler, 0x8 a full refresh.
        // Because url and handler have separate bits, a handler change alone does not reload the
        // page.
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
    public void setViewModel(@Nullable com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel ViewModel) {
        // Moves the observer to the new model, or drops it on null, so url and link handler
        // changes arrive as field id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel viewModel = mViewModel;
        java.lang.String viewModelUrl = null;
        com.elrito.android.ui.contentrendering.WebViewInteractionsViewHolder.Handler viewModelLinkHandler = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xb is refresh, url or model change, and 0xd is refresh, handler or model
                // change. A null model leaves both values null.
                if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
                    // read ViewModel.url
                    viewModelUrl = viewModel.getUrl();
                }
                if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
                    // read ViewModel.linkHandler
                    viewModelLinkHandler = viewModel.getLinkHandler();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs before the load, so when both are dirty the new handler is in place before the
            // new URL starts loading.
            com.elrito.android.ui.databinding.WebView.setLinkHandler(this.contentRenderingWebView, viewModelLinkHandler);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Only url, model or full-refresh bits reach this call, which passes null and 0 as the
            // remaining arguments; a null model passes a null URL.
            com.elrito.android.ui.databinding.WebView.loadWebView(this.contentRenderingWebView, viewModelUrl, null, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
