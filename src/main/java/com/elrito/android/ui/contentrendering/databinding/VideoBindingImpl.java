/*
 * Binds a VideoViewModel to a video layout made of a root ConstraintLayout that takes clicks, a
 * duration text, an HTML caption and an included template_image binding that gets the image URL,
 * width and height. Setters and view-model property changes only set bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits, rereads just the
 * getters whose bits are set and updates only the views that depend on them. Clicks on the root go
 * through mCallback5 to _internalCallbackOnClick, which reads the handler and view model when the
 * click arrives.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.R;

public class VideoBindingImpl extends VideoBinding implements com.elrito.android.ui.contentrendering.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots, matching the count passed to mapBindings: 0 is the root, 1
        // videoDuration, 2 caption, 3 the template_image include placed inside slot 0, and 4
        // caption_container, which is found by id rather than by tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"template_image"},
            new int[] {3},
            new int[] {com.elrito.android.ui.contentrendering.R.layout.template_image});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elrito.android.ui.contentrendering.R.id.caption_container, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The single click listener for the root; it is created once in the constructor and attached
     * only when bit 0x200 is set.
     */
    private final android.view.View.OnClickListener mCallback5;

    public VideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, 0 for imageContainer and 1 for the view
        // model, matching the ids that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.elrito.android.ui.contentrendering.databinding.TemplateImageBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Tags used while mapping the layout are cleared once each view is held in a field.
        this.caption.setTag(null);
        // Registers the included image binding as a child of this one.
        setContainedBinding(this.imageContainer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoDuration.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.elrito.android.ui.contentrendering.generated.callback.OnClickListener(this, 1);
        // Runs last, after every field and mCallback5 exist, so the first bind can reach them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 0x200 appears in every mask in executeBindings, so this
            // one bit rebinds every view, including the click listener and text shadow that no
            // other bit reaches.
            mDirtyFlags = 0x200L;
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
        // The binding counts as pending if either it or the included image binding still has work.
        if (imageContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id; an unknown id returns false and changes nothing, while a known id
        // given a value of the wrong type throws ClassCastException at the cast.
        if (BR.contentInteractionHandler == variableId) {
            setContentInteractionHandler((com.elrito.android.ui.contentrendering.ContentInteractionViewHolder.Handler) variable);
        }
        else if (BR.linkMovementMethod == variableId) {
            setLinkMovementMethod((android.text.method.LinkMovementMethod) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.elrito.android.ui.contentrendering.viewmodel.VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentInteractionHandler(com.elrito.android.ui.contentrendering.ContentInteractionViewHolder.Handler ContentInteractionHandler) {
        this.mContentInteractionHandler = ContentInteractionHandler;
        synchronized(this) {
            // Bit 0x4 is in none of the masks in executeBindings, so a new handler updates no
            // view; _internalCallbackOnClick reads mContentInteractionHandler when a click
            // arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.contentInteractionHandler);
        super.requestRebind();
    }
    @Override
    public void setLinkMovementMethod(android.text.method.LinkMovementMethod LinkMovementMethod) {
        this.mLinkMovementMethod = LinkMovementMethod;
        synchronized(this) {
            // Bit 0x8 is part of mask 0x30a, so a new movement method re-renders the caption HTML
            // with it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.linkMovementMethod);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.elrito.android.ui.contentrendering.viewmodel.VideoViewModel ViewModel) {
        // Local field id 1 matches case 1 in onFieldChange, so property changes on this model
        // arrive in onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every view-model mask, so a new model rereads every getter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included image binding uses the same lifecycle owner.
        imageContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImageContainer((com.elrito.android.ui.contentrendering.databinding.TemplateImageBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.elrito.android.ui.contentrendering.viewmodel.VideoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1; no mask in executeBindings tests that
     * bit, and the nested binding is rebound through executeBindingsOn.
     */
    private boolean onChangeImageContainer(com.elrito.android.ui.contentrendering.databinding.TemplateImageBinding ImageContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.VideoViewModel ViewModel, int fieldId) {
        // A whole-object change is treated like a new view model (bit 0x2), so every getter is
        // reread; each named property sets only its own bit, per the flag mapping below, and
        // unknown field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.imageHeight) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.imageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.imageWidth) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.videoDuration) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.imageCaption) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock; a setter running while the views update ORs its bit
        // into the cleared field and requests another pass, so the bit is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.method.LinkMovementMethod linkMovementMethod = mLinkMovementMethod;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelImageCaption = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelVideoDuration = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelImageWidth = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelImageHeight = 0;
        com.elrito.android.ui.contentrendering.viewmodel.VideoViewModel viewModel = mViewModel;
        boolean booleanShowCaption = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelImageUrl = null;

        // Mask 0x3fa covers every bit that feeds a getter (bits 1 and 3 to 9), so bits 0x1 and 0x4
        // alone skip all reads; with a null view model the locals keep null or 0.
        if ((dirtyFlags & 0x3faL) != 0) {

                // Caption text is read for mask 0x30a, which adds linkMovementMethod (0x8) because
                // the HTML render below needs both values.
                if ((dirtyFlags & 0x30aL) != 0) {
                        if (viewModel != null) {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelImageCaption = viewModel.getImageCaption();
                        }

                        // The visibility flag leaves out 0x8, since a new movement method does not
                        // change whether the caption is null.
                        if ((dirtyFlags & 0x302L) != 0) {
                            // the caption is hidden when there is no caption text
                            booleanShowCaption = (androidxDatabindingViewDataBindingSafeUnboxViewModelImageCaption) == (null);
                        }
                }
                // Example: if only imageUrl changed, dirtyFlags is 0x20; it passes 0x3fa and
                // misses 0x30a, 0x282, 0x242 and 0x212 but hits 0x222, so only getImageUrl is
                // called and only setImageUrl runs below.
                if ((dirtyFlags & 0x222L) != 0) {

                        if (viewModel != null) {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelImageUrl = viewModel.getImageUrl();
                        }
                }
                if ((dirtyFlags & 0x282L) != 0) {

                        if (viewModel != null) {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelVideoDuration = viewModel.getVideoDuration();
                        }
                }
                if ((dirtyFlags & 0x242L) != 0) {

                        if (viewModel != null) {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelImageWidth = viewModel.getImageWidth();
                        }
                }
                if ((dirtyFlags & 0x212L) != 0) {

                        if (viewModel != null) {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelImageHeight = viewModel.getImageHeight();
                        }
                }
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Passed true exactly when the caption string is null, which includes the case of no
            // view model.
            com.elrito.android.ui.extensions.android.view.ViewKt.setIsGone(this.caption, booleanShowCaption);
        }
        if ((dirtyFlags & 0x30aL) != 0) {

            // Link underlining comes from a boolean resource, read through the caption's own
            // resources each time this block runs.
            com.elrito.android.ui.extensions.TextViewKt.setHtmlText(this.caption, androidxDatabindingViewDataBindingSafeUnboxViewModelImageCaption, linkMovementMethod, this.caption.getResources().getBoolean(R.bool.content_rendering_underline_links), null);
        }
        if ((dirtyFlags & 0x212L) != 0) {

            this.imageContainer.setImageHeight(androidxDatabindingViewDataBindingSafeUnboxViewModelImageHeight);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            this.imageContainer.setImageUrl(androidxDatabindingViewDataBindingSafeUnboxViewModelImageUrl);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            this.imageContainer.setImageWidth(androidxDatabindingViewDataBindingSafeUnboxViewModelImageWidth);
        }
        // Only a full invalidation reaches this block, so the click listener and shadow color are
        // set once per invalidateAll and not on property changes.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView0.setOnClickListener(mCallback5);
            com.elrito.android.ui.extensions.TextViewKt.setTextVShadow(this.videoDuration, 0.0f, 0.0f, 0.0f, getColorFromResource(this.videoDuration, R.color.content_rendering_video_duration_text_shadow));
        }
        if ((dirtyFlags & 0x282L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoDuration, androidxDatabindingViewDataBindingSafeUnboxViewModelVideoDuration);
        }
        // Runs the included image binding's pending work after its setters above, so it binds with
        // the new height, URL and width.
        executeBindingsOn(imageContainer);
    }
    /**
     * Handles root clicks; sourceId is not checked because mCallback5 is the only callback this
     * class creates. The handler and view model are read into locals once, so the null test and
     * the call see the same handler; a null handler drops the click, while a null view model is
     * passed on as it is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // contentInteractionHandler != null
        boolean contentInteractionHandlerJavaLangObjectNull = false;
        // contentInteractionHandler
        com.elrito.android.ui.contentrendering.ContentInteractionViewHolder.Handler contentInteractionHandler = mContentInteractionHandler;
        // viewModel
        com.elrito.android.ui.contentrendering.viewmodel.VideoViewModel viewModel = mViewModel;

        contentInteractionHandlerJavaLangObjectNull = (contentInteractionHandler) != (null);
        if (contentInteractionHandlerJavaLangObjectNull) {

            contentInteractionHandler.onClick(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageContainer
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): contentInteractionHandler
        flag 3 (0x8L): linkMovementMethod
        flag 4 (0x10L): viewModel.imageHeight
        flag 5 (0x20L): viewModel.imageUrl
        flag 6 (0x40L): viewModel.imageWidth
        flag 7 (0x80L): viewModel.videoDuration
        flag 8 (0x100L): viewModel.imageCaption
        flag 9 (0x200L): null
    flag mapping end*/
}
