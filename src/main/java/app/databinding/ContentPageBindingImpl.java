package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.content2.ContentViewModel2;

import com.elrito.cnet.R;

/**
 * Binds content_page_fragment. The views are found by id; the review lead button is the included
 * content_rendering_sticky_bottom_button layout. The model is held for the page and observed, so a
 * change of it (bookmarked) reruns the header's bookmark control and the included binding. Dirty
 * bits: 0x1 the model, 0x2 a full invalidation.
 */
public class ContentPageBindingImpl extends ContentPageBinding implements app.callbacks.ClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"content_rendering_sticky_bottom_button"},
            new int[] {13}, new int[] {R.layout.content_rendering_sticky_bottom_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.page_background, 1);
        sViewsWithIds.put(R.id.status_bar_guideline, 2);
        sViewsWithIds.put(R.id.chunked_content, 3);
        sViewsWithIds.put(R.id.intro_container, 4);
        sViewsWithIds.put(R.id.intro_view, 5);
        sViewsWithIds.put(R.id.dynamic_image, 6);
        sViewsWithIds.put(R.id.featured_video_dismiss, 7);
        sViewsWithIds.put(R.id.featured_video, 8);
        sViewsWithIds.put(R.id.page_shadow, 9);
        sViewsWithIds.put(R.id.toggle_view, 10);
        sViewsWithIds.put(R.id.back_button, 11);
        sViewsWithIds.put(R.id.loading_indicator, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.CheckedTextView mboundView14;
    // listeners
    public final View.OnClickListener mCallback1;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ContentPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ContentPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.CheckedTextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.elrito.cnet.extensions.DynamicImageView) bindings[6]
            , (com.elrito.android.videoplayer.VideoPlayerView) bindings[8]
            , (com.elrito.cnet.content.video.VideoDismissLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.elrito.android.ui.view.LoadingIndicator) bindings[12]
            , (View) bindings[1]
            , (View) bindings[9]
            , (ContentLeadBinding) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.CheckedTextView) bindings[14];
        this.mboundView14.setTag(null);
        setContainedBinding(this.reviewLeadButton);
        setRootTag(root);
        mCallback1 = new app.callbacks.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        reviewLeadButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return reviewLeadButton.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // the page model is the only variable; the page sets it through setModel
        if (variable == null || variable instanceof ContentViewModel2) {
            setModel((ContentViewModel2) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable ContentViewModel2 Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        reviewLeadButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The page model is the sticky lead button's lead: it leads out or shares.
        if ((dirtyFlags & 0x1L) != 0) {
            reviewLeadButton.setLead(mModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The header's bookmark control shows for a bookmarkable article and checks when it is bookmarked.
            com.elrito.android.ui.extensions.android.view.ViewKt.setIsGone(mboundView14, mModel == null || !mModel.isBookmarkEnabled());
            mboundView14.setChecked(mModel != null && mModel.isBookmarked());
            // The featured video's area shows for content that has a video; the loading ring, until the content is bound.
            com.elrito.android.ui.extensions.android.view.ViewKt.setIsGone(featuredVideo, mModel == null || !mModel.getHasVideo());
            com.elrito.android.ui.extensions.android.view.ViewKt.setIsGone(loadingIndicator, mModel != null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            mboundView14.setOnClickListener(mCallback1);
        }
        executeBindingsOn(reviewLeadButton);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A tap on the header's bookmark control adds the article, or removes it once bookmarked.
        ContentViewModel2 model = mModel;
        if (model != null) {
            model.saveBookmark();
        }
    }
}
