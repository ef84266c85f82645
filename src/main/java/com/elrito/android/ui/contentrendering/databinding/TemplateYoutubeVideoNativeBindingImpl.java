/*
 * Binds a YoutubeVideoViewModel to a root ConstraintLayout that contains an included
 * template_image binding. The video id is formatted into a thumbnail URL and set on the included
 * image. The root gets a click listener that forwards to the view model, and it is passed to
 * ViewKt.setIsGone with the negated youTubeApiServiceAvailable flag. Dirty bits are set by
 * setViewModel and by field changes, then read and cleared in executeBindings. That method updates
 * only the affected views and then runs the child binding's own pending work.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel;
import com.elrito.android.ui.extensions.android.view.ViewKt;

public class TemplateYoutubeVideoNativeBindingImpl extends TemplateYoutubeVideoNativeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots in total: the root at index 0 includes template_image, whose binding is stored
        // at index 1 of the array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"template_image"}, new int[]{1}, new int[]{R.layout.template_image});
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mViewModelHandleClickAndroidViewViewOnClickListener;

    public TemplateYoutubeVideoNativeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TemplateYoutubeVideoNativeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the included image binding and 1 is the view model.
        super(bindingComponent, root, 2
            , (com.elrito.android.ui.contentrendering.databinding.TemplateImageBinding) bindings[1]
            );
        // Registers imageContainer as a contained child, so its rebind requests go through this
        // binding rather than being scheduled on their own.
        setContainedBinding(this.imageContainer);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is in every mask that executeBindings tests, so it forces all bindings;
                // the child is invalidated as well, so both fill completely on the next pass.
                mDirtyFlags = 0x10L;
        }
        imageContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because it only executes when this
        // binding runs executeBindingsOn.
        if (imageContainer.hasPendingBindings()) {
            return true;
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
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the included binding on the same lifecycle as its parent.
        imageContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImageContainer((com.elrito.android.ui.contentrendering.databinding.TemplateImageBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((YoutubeVideoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageContainer(com.elrito.android.ui.contentrendering.databinding.TemplateImageBinding ImageContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(YoutubeVideoViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.youTubeApiServiceAvailable) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.videoId) {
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
        YoutubeVideoViewModel ViewModel = mViewModel;
        java.lang.String viewModelVideoId = null;
        OnClickListenerImpl viewModelHandleClickAndroidViewViewOnClickListener = null;
        boolean viewModelYouTubeApiServiceAvailable = false;
        java.lang.String thumbnailUrl = null;

        // 0x1e covers bits 1 to 4; bit 0 (the image container) is not in it, and the child's own
        // changes are applied by executeBindingsOn at the end.
        if ((dirtyFlags & 0x1eL) != 0) {
                // 0x1a is bits 1, 3 and 4; a null view model leaves videoId null, which still goes
                // into the thumbnail URL format.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.videoId
                            viewModelVideoId = ViewModel.getVideoId();
                        }
                        thumbnailUrl = getRoot().getResources().getString(R.string.content_rendering_youtube_thumbnail_url, viewModelVideoId);
                }
                // 0x12 is bits 1 and 4; the listener object is created once and reused, and with
                // no view model the local stays null, so the click listener on the root is
                // cleared.
                if ((dirtyFlags & 0x12L) != 0 && ViewModel != null) {
                    if (mViewModelHandleClickAndroidViewViewOnClickListener == null) {
                        mViewModelHandleClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelHandleClickAndroidViewViewOnClickListener = mViewModelHandleClickAndroidViewViewOnClickListener.setValue(ViewModel);
                }
                // 0x16 is bits 1, 2 and 4; with no view model the flag is read as false and is
                // then negated to true.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.youTubeApiServiceAvailable
                            viewModelYouTubeApiServiceAvailable = ViewModel.isYouTubeApiServiceAvailable();
                        }
                    // the native view is hidden while the YouTube API service is unavailable
                    viewModelYouTubeApiServiceAvailable = !viewModelYouTubeApiServiceAvailable;
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.imageContainer.setImageUrl(thumbnailUrl);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView0.setOnClickListener(viewModelHandleClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ViewKt.setIsGone(this.mboundView0, viewModelYouTubeApiServiceAvailable);
        }
        // Runs after setImageUrl, so the URL set in this pass is applied by the child in the same
        // pass.
        ViewDataBinding.executeBindingsOn(imageContainer);
    }
    /**
     * Holds the current view model so that one listener instance can be reused across rebinds.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private YoutubeVideoViewModel value;
        public OnClickListenerImpl setValue(YoutubeVideoViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller set no listener instead of one that
            // would have nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
                // Sends the click to the view model held at the time of the click.
                this.value.handleClick(view);
        }
    }
    // bit 0: imageContainer, bit 1: viewModel, bit 2: youTubeApiServiceAvailable, bit 3: videoId, bit 4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
