/*
 * Binds a video card to a YoutubeVideoViewModel. An included image-loading layout shows a
 * thumbnail whose URL is built from the video ID, and the card root gets a click listener that
 * forwards to the view model. The whole card is set gone when isYouTubeApiServiceAvailable returns
 * false. The view model is observable slot 1 and the included binding is slot 0; onChangeViewModel
 * maps property IDs to dirty bits, and executeBindings updates only the views whose masks match.
 * Invalidation, pending checks, binding execution and the lifecycle owner are all passed on to the
 * included binding, so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel;
import com.elrito.cnet.R;

public class YoutubeVideoBinding3 extends YoutubeVideoBinding2  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes one layout, whose binding lands in slot 1; together they
        // make the two-slot array that mapBindings fills.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"content_rendering_template_image"}, new int[] {1}, new int[] {R.layout.content_rendering_template_image});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public YoutubeVideoBinding3.YoutubeClickListener clickListener;

    public YoutubeVideoBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public YoutubeVideoBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ImageLoadingBinding) bindings[1]
            );
        setContainedBinding(this.videoThumbnail);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, so both refresh on the next pass.
        this.videoThumbnail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it too.
        if (this.videoThumbnail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (127 == variableId) {
            setViewModel((YoutubeVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable YoutubeVideoViewModel ViewModel) {
        // The view model uses local ID 1, because onFieldChange treats local ID 0 as the included
        // binding.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((ImageLoadingBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((YoutubeVideoViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludedBinding(ImageLoadingBinding Object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in neither the read mask 0x1e nor any update mask. Changes in the
                    // included binding are applied instead by executeBindingsOn at the end of
                    // every pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(YoutubeVideoViewModel Object, int fieldId) {
        // Field 0 marks the whole view model. Field 129 sets 0x4, which only the visibility mask
        // 0x16 contains, and field 126 sets 0x8, which only the thumbnail mask 0x1a contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 126) {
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
        java.lang.String videoIdJavaLangObjectNullRootGetResourcesGet = null;
        com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel viewModel = this.mViewModel;
        boolean boolExtensionsViewKtSetIsGoneRootGetContextArg_0ViewModel = false;
        YoutubeVideoBinding3.YoutubeClickListener viewModelJavaLangObjectNullnullViewModelClickListenerJavaLangObjectNullnull = null;

        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoId
                        videoIdJavaLangObjectNullRootGetResourcesGet = viewModel.getVideoId();
                    }


                    // read root.getResources().getString(R.string.content_rendering_youtube_thumbnail_url, videoId)
                    videoIdJavaLangObjectNullRootGetResourcesGet = this.getRoot().getResources().getString(R.string.content_rendering_youtube_thumbnail_url, videoIdJavaLangObjectNullRootGetResourcesGet);
            }
            if ((dirtyFlags & 0x12L) != 0) {

                        if (viewModel != null) {
                            // read viewModel::handleClick
                            viewModelJavaLangObjectNullnullViewModelClickListenerJavaLangObjectNullnull = (clickListener == null) ? (clickListener = new YoutubeVideoBinding3.YoutubeClickListener()) : clickListener;
                            viewModelJavaLangObjectNullnullViewModelClickListenerJavaLangObjectNullnull = viewModelJavaLangObjectNullnullViewModelClickListenerJavaLangObjectNullnull.withViewModel(viewModel);
                        }
            }
            if ((dirtyFlags & 0x16L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.youTubeApiServiceAvailable
                        boolExtensionsViewKtSetIsGoneRootGetContextArg_0ViewModel = viewModel.isYouTubeApiServiceAvailable();
                    }

                    // read !(viewModel.youTubeApiServiceAvailable)
                    boolExtensionsViewKtSetIsGoneRootGetContextArg_0ViewModel = !(boolExtensionsViewKtSetIsGoneRootGetContextArg_0ViewModel);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            this.videoThumbnail.setImageUrl(videoIdJavaLangObjectNullRootGetResourcesGet);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.rootLayout.setOnClickListener(viewModelJavaLangObjectNullnullViewModelClickListenerJavaLangObjectNullnull);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            com.elrito.android.ui.extensions.android.view.ViewKt.setIsGone(this.rootLayout, boolExtensionsViewKtSetIsGoneRootGetContextArg_0ViewModel);
        }
        // Runs on every pass, even when none of this binding's own bits were set.
        executeBindingsOn(videoThumbnail);
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner gives the included binding the same lifecycle owner as this one.
        this.videoThumbnail.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.youTubeApiServiceAvailable
        flag 3 (0x8L): viewModel.videoId
        flag 4 (0x10L): null
    flag mapping end*/
    public static class YoutubeClickListener implements android.view.View.OnClickListener{
        public com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel value;
        public YoutubeClickListener withViewModel(com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the click listener
            // instead of installing one whose onClick would call through null.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // handleClick goes to the view model from the last withViewModel call and receives the
            // clicked view.
            this.value.handleClick(view);
        }
    }
}
