/*
 * Binds a YoutubeVideoViewModel to a layout holding a ContentWebView and a LoadingIndicator inside
 * a root ConstraintLayout. The video id is formatted into a string resource URL and passed to
 * YoutubeVideoBindingAdapters.youtubeVideo, and the view model's youTubeApiServiceAvailable flag
 * is passed to ViewKt.setIsGone on the root. setViewModel and observed field changes only set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose inputs changed.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewholder.YoutubeVideoBindingAdapters;
import com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel;
import com.elrito.android.ui.extensions.android.view.ViewKt;
import com.elrito.android.ui.view.LoadingIndicator;
import com.elrito.android.ui.widget.ContentWebView;

public class TemplateYoutubeVideoIframeBindingImpl extends TemplateYoutubeVideoIframeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The loading indicator is found by its id rather than by a binding tag, so this entry
        // puts it at slot 2 of the three-slot array that mapBindings fills; slot 0 is the root and
        // slot 1 is the web view.
        sViewsWithIds.put(R.id.loading_indicator, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public TemplateYoutubeVideoIframeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TemplateYoutubeVideoIframeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the view model is observed, as local field 0, which
        // matches updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (ContentWebView) bindings[1]
            , (LoadingIndicator) bindings[2]
            );
        // mapBindings used the view tags to find the views, so they are cleared here once the
        // references are stored.
        this.contentRenderingWebView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The full-rebind bit is set last, so that the first executeBindings pass fills both views
        // even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is in both masks used by executeBindings (0xd and 0xb), so this single bit
                // makes every binding run again.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((YoutubeVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable YoutubeVideoViewModel ViewModel) {
        // Moves the observer for local field 0 to the new view model so that later property
        // changes arrive in onFieldChange; a null view model leaves nothing observed.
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
                return onChangeViewModel((YoutubeVideoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true asks for a rebind; any other field id returns false and leaves the flags as
     * they were.
     */
    private boolean onChangeViewModel(YoutubeVideoViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.youTubeApiServiceAvailable) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.videoId) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives while bindings
        // run sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YoutubeVideoViewModel ViewModel = mViewModel;
        java.lang.String viewModelVideoId = null;
        java.lang.String youtubeUrl = null;
        boolean viewModelYouTubeApiServiceAvailable = false;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd covers bits 0, 2 and 3 (view model, videoId, full rebind); a change to
                // youTubeApiServiceAvailable alone (0x2) skips the URL work.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.videoId
                            viewModelVideoId = ViewModel.getVideoId();
                        }
                        // With no view model, videoId stays null and the format argument is null,
                        // so the URL is still built and passed to the adapter.
                        youtubeUrl = contentRenderingWebView.getResources().getString(R.string.content_rendering_oembed_youtube_url, viewModelVideoId);
                }
                // 0xb covers bits 0, 1 and 3; with no view model the flag stays false.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.youTubeApiServiceAvailable
                            viewModelYouTubeApiServiceAvailable = ViewModel.isYouTubeApiServiceAvailable();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            YoutubeVideoBindingAdapters.youtubeVideo(this.contentRenderingWebView, youtubeUrl);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The availability flag is passed as it is; the native template passes its negation
            // for the same view model.
            ViewKt.setIsGone(this.mboundView0, viewModelYouTubeApiServiceAvailable);
        }
    }
    // bit 0: viewModel, bit 1: youTubeApiServiceAvailable, bit 2: videoId, bit 3: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
