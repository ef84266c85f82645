/*
 * Drives the facebook_video views from a WebViewViewModel using a bit mask of pending work.
 * setViewModel and property callbacks from the model, arriving through onFieldChange, set bits in
 * mDirtyFlags and request a rebind. executeBindings swaps the mask to zero under the lock and
 * re-applies only the parts it marks. That is the URL, loaded as an embedded video through
 * OEmbed.facebookVideo, and the link handler, given to the web view helper.
 */
package com.elrito.android.ui.contentrendering.mobileapi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.mobileapi.BR;
import com.elrito.android.ui.contentrendering.mobileapi.R;

public class FacebookVideoBindingImpl extends FacebookVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The loading indicator is the only view located by id, in slot 2. Slot 0, the root, and
        // slot 1, the web view, are taken by index below.
        sViewsWithIds.put(R.id.loading_indicator, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FacebookVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, web view and loading indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FacebookVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the registered view model.
        super(bindingComponent, root, 1
            , (com.elrito.android.ui.widget.ContentWebView) bindings[1]
            , (com.elrito.android.ui.view.LoadingIndicator) bindings[2]
            );
        // Clears the tags that were used to find these views.
        this.contentRenderingWebView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves all bindings pending, so the first pass applies the URL and handler even before
        // any model exists, both as null then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial mask with 0x8, which lies inside both the 0xb
                // and 0xd masks, so the URL and the link handler are both redone.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, and again after any
            // new model or model change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only variable; other ids return false with no effect.
        if (BR.viewModel == variableId) {
            setViewModel((com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel ViewModel) {
        // Re-registers slot 0 on this model, so its property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 matches both masks, so switching models refreshes the URL and the link handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered; other slot ids return false.
                return onChangeViewModel((com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel ViewModel, int fieldId) {
        // BR._all stands for every property, so the whole model bit (0x1) is set.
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
        // Properties other than url and linkHandler are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask together under the lock means bits set during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUrl = null;
        // A null model leaves both values null, and they are still applied below.
        com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel viewModel = mViewModel;
        com.elrito.android.ui.contentrendering.WebViewInteractionsViewHolder.Handler viewModelLinkHandler = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xb = viewModel (0x1) + url (0x2) + invalidateAll (0x8). Example: a
                // linkHandler-only change (0x4) fails here but passes the 0xd test, so the video
                // embed is not reloaded.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.url
                        viewModelUrl = viewModel.getUrl();
                    }
                }
                // 0xd = viewModel (0x1) + linkHandler (0x4) + invalidateAll (0x8).
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.linkHandler
                        viewModelLinkHandler = viewModel.getLinkHandler();
                    }
                }
        }
        // Repeated outside the null check, so clearing the model still sends a null URL to
        // OEmbed.facebookVideo.
        if ((dirtyFlags & 0xbL) != 0) {

            OEmbed.facebookVideo(this.contentRenderingWebView, viewModelUrl);
        }
        // A null model passes a null handler to the web view helper.
        if ((dirtyFlags & 0xdL) != 0) {

            com.elrito.android.ui.databinding.WebView.setLinkHandler(this.contentRenderingWebView, viewModelLinkHandler);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.url
        flag 2 (0x4L): viewModel.linkHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
