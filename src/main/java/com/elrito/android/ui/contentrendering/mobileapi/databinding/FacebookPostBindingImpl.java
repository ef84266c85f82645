/*
 * Keeps the facebook_post views in step with a WebViewViewModel through a bit set of pending
 * changes. setViewModel and the model's property callbacks, routed through onFieldChange, set bits
 * in mDirtyFlags and ask for a rebind. executeBindings then takes and clears the bits under the
 * lock and re-applies only what they cover. That is the URL, embedded through OEmbed.facebookPost,
 * and the link handler, passed to the web view helper. invalidateAll sets the one bit that forces
 * both.
 */
package com.elrito.android.ui.contentrendering.mobileapi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.mobileapi.BR;
import com.elrito.android.ui.contentrendering.mobileapi.R;

public class FacebookPostBindingImpl extends FacebookPostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the loading indicator is found by id, in slot 2. Slots 0 and 1, the root and the
        // web view, are read by index in the constructor.
        sViewsWithIds.put(R.id.loading_indicator, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FacebookPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, web view and loading indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FacebookPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot, 0, where setViewModel
        // registers the view model.
        super(bindingComponent, root, 1
            , (com.elrito.android.ui.widget.ContentWebView) bindings[1]
            , (com.elrito.android.ui.view.LoadingIndicator) bindings[2]
            );
        // Clears the tags that were used to find these views.
        this.contentRenderingWebView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with every binding pending, so the first executeBindings pushes the URL and link
        // handler even if no model was set. In that case both are applied as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value. 0x8 alone falls
                // inside both the 0xb and 0xd masks in executeBindings, so it forces the URL and
                // the link handler to be re-applied.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any
            // setViewModel call or model change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // unchanged.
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
    public void setViewModel(@Nullable com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel ViewModel) {
        // Moves the change listener in slot 0 to this model, so its later property changes arrive
        // in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies in both masks, so a new model re-applies both its URL and its link
            // handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; any other slot reports no change.
                return onChangeViewModel((com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so it marks the whole view model (0x1)
        // rather than one property.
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
        // Changes to other properties of the model return false and schedule nothing.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. Changes arriving while the bindings run set fresh
            // bits and are picked up by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUrl = null;
        // Read once. With a null model both values below stay null and are still pushed to the web
        // view.
        com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel viewModel = mViewModel;
        com.elrito.android.ui.contentrendering.WebViewInteractionsViewHolder.Handler viewModelLinkHandler = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xb = viewModel (0x1) + url (0x2) + invalidateAll (0x8). Example: a url-only
                // change leaves dirtyFlags at 0x2, which passes this test but not the 0xd one. So
                // only the embed is reloaded and the link handler call is skipped.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.url
                        viewModelUrl = viewModel.getUrl();
                    }
                }
                // 0xd = viewModel (0x1) + linkHandler (0x4) + invalidateAll (0x8); a url-only
                // change (0x2) fails this test.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.linkHandler
                        viewModelLinkHandler = viewModel.getLinkHandler();
                    }
                }
        }
        // The test is repeated outside the null check, so a cleared model still sends a null URL
        // to OEmbed.facebookPost.
        if ((dirtyFlags & 0xbL) != 0) {

            OEmbed.facebookPost(this.contentRenderingWebView, viewModelUrl);
        }
        // Likewise a null model hands a null handler to the web view helper.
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
