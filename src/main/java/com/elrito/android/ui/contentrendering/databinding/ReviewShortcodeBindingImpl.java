/*
 * Binds a review shortcode view model to a layout with a clickable root, a credit text, a title
 * text, a caption text and an included image template. Setters and observed property changes set
 * bits in mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears
 * those bits, reads only the view model properties whose bits are set, and pushes them to the
 * views and to the included image binding. A click on the root view is routed through
 * _internalCallbackOnClick to the interaction handler.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.extensions.android.view.ViewKt;

import adapters.TextViewAdapter;

/**
 * Implements the click callback Listener so that the OnClickListener built in the constructor with
 * id 1 can call back into _internalCallbackOnClick.
 */
public class ReviewShortcodeBindingImpl extends ReviewShortcodeBinding implements com.elrito.android.ui.contentrendering.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots in total. Slot 4 holds the included template_image binding,
        // attached under the root view at index 0, so mapBindings fills slots 0 to 3 with plain
        // views and slot 4 with a TemplateImageBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"template_image"},
            new int[] {4},
            new int[] { R.layout.template_image});
        // No views are looked up by id alone, so there is no id table.
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback1;

    public ReviewShortcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and returns the five-slot array that the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReviewShortcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields are declared: id 0 for the image container binding and id 1
        // for the view model, matching the cases in onFieldChange. Slot 3 becomes the caption view
        // and slot 4 the included binding.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.elrito.android.ui.contentrendering.databinding.TemplateImageBinding) bindings[4]
            );
        this.imageCaption.setTag(null);
        // Registers imageContainer as a binding nested inside this one.
        setContainedBinding(this.imageContainer);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view; the same is done for every
        // bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.elrito.android.ui.contentrendering.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh flag, so the first executeBindings fills every view and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x200 (flag 9) rather than OR-ing it in. Every mask
                // tested in executeBindings contains 0x200, so every view is refreshed. The
                // replacement also clears bits 0x1 and 0x4, which executeBindings never tests.
                mDirtyFlags = 0x200L;
        }
        // The included image binding is invalidated as well, so its own views refresh on the next
        // pass.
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
        if (imageContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.contentInteractionHandler == variableId) {
            setContentInteractionHandler((com.elrito.android.ui.contentrendering.ContentInteractionViewHolder.Handler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.elrito.android.ui.contentrendering.viewmodel.ReviewShortcodeViewModel) variable);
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.contentInteractionHandler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.elrito.android.ui.contentrendering.viewmodel.ReviewShortcodeViewModel ViewModel) {
        // Registers the new view model under local id 1 so its property notifications reach
        // onChangeViewModel. Bit 0x2 then makes every view model property be re-read on the next
        // pass.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        imageContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImageContainer((com.elrito.android.ui.contentrendering.databinding.TemplateImageBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.elrito.android.ui.contentrendering.viewmodel.ReviewShortcodeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) of the included binding marks bit 0x1; a single-field
     * change is ignored.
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
    /**
     * Maps each view model property id to its own bit, for example BR.imageUrl to 0x10. A change
     * of any other property returns false and schedules no rebind.
     */
    private boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.ReviewShortcodeViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.imageHeight) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.imageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.imageWidth) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.imageCredit) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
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
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A change that arrives while the views
        // are updating therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrl = null;
        com.elrito.android.ui.contentrendering.viewmodel.ReviewShortcodeViewModel viewModel = mViewModel;
        // These defaults apply when viewModel is null: texts stay null, sizes stay 0, and both
        // gone flags become true, so the caption and credit are hidden.
        boolean viewModelImageCaptionIsNullViewModelGetImageCaptionIsEmptyViewModelImageCaptionGetImageCaptionBoolean = false;
        int viewModelImageWidth = 0;
        java.lang.String viewModelImageCaption = null;
        int viewModelImageHeight = 0;
        boolean viewModelImageCreditIsNullViewModelGetImageCreditIsEmptyViewModelImageCreditGetImageCreditBoolean = false;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelImageCredit = null;

        // 0x3fa covers every bit except 0x1 and 0x4, the two bits that need no view model read.
        if ((dirtyFlags & 0x3faL) != 0) {


            // Each mask combines the view model bit 0x2, the full-refresh bit 0x200 and one
            // property bit. Here 0x212 adds imageUrl (0x10), so a new view model, an invalidateAll
            // or an imageUrl change all re-read the URL.
            if ((dirtyFlags & 0x212L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x222L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageWidth
                        viewModelImageWidth = viewModel.getImageWidth();
                    }
            }
            // The gone flag is true when the credit is null or empty.
            if ((dirtyFlags & 0x242L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageCredit
                        viewModelImageCredit = viewModel.getImageCredit();
                    }


                    // read viewModel.imageCredit == null || viewModel.imageCredit.isEmpty()
                    viewModelImageCreditIsNullViewModelGetImageCreditIsEmptyViewModelImageCreditGetImageCreditBoolean = viewModelImageCredit == null || viewModelImageCredit.isEmpty();
            }
            // The caption follows the same rule as the credit: gone when null or empty.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageCaption
                        viewModelImageCaption = viewModel.getImageCaption();
                    }


                    // read viewModel.imageCaption == null || viewModel.imageCaption.isEmpty()
                    viewModelImageCaptionIsNullViewModelGetImageCaptionIsEmptyViewModelImageCaptionGetImageCaptionBoolean = viewModelImageCaption == null || viewModelImageCaption.isEmpty();
            }
            // 0x20a is 0x200 | 0x8 | 0x2, where 0x8 is the imageHeight bit.
            if ((dirtyFlags & 0x20aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageHeight
                        viewModelImageHeight = viewModel.getImageHeight();
                    }
            }
        }
        // Caption text and visibility share mask 0x302, so an empty caption sets the text and
        // hides the view in the same pass.
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewAdapter.setTextIfChanged(this.imageCaption, viewModelImageCaption);
            ViewKt.setIsGone(this.imageCaption, viewModelImageCaptionIsNullViewModelGetImageCaptionIsEmptyViewModelImageCaptionGetImageCaptionBoolean);
        }
        // Height, URL and width go to the included image binding separately, each under its own
        // mask, so a height change alone does not resend the URL.
        if ((dirtyFlags & 0x20aL) != 0) {

            this.imageContainer.setImageHeight(viewModelImageHeight);
        }
        if ((dirtyFlags & 0x212L) != 0) {

            this.imageContainer.setImageUrl(viewModelImageUrl);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            this.imageContainer.setImageWidth(viewModelImageWidth);
        }
        // mCallback1 does not change after construction, so the root click listener is attached
        // only on a full refresh (0x200).
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // mboundView1 shows the image credit and is hidden when the credit is null or empty.
        if ((dirtyFlags & 0x242L) != 0) {

            TextViewAdapter.setTextIfChanged(this.mboundView1, viewModelImageCredit);
            ViewKt.setIsGone(this.mboundView1, viewModelImageCreditIsNullViewModelGetImageCreditIsEmptyViewModelImageCreditGetImageCreditBoolean);
        }
        // The title in mboundView2 has no visibility binding, unlike the caption and credit.
        if ((dirtyFlags & 0x282L) != 0) {

            TextViewAdapter.setTextIfChanged(this.mboundView2, viewModelTitle);
        }
        // Runs the included image binding's pending updates after the height, URL and width values
        // above have been pushed to it.
        executeBindingsOn(imageContainer);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.elrito.android.ui.contentrendering.ContentInteractionViewHolder.Handler contentInteractionHandler = mContentInteractionHandler;
        com.elrito.android.ui.contentrendering.viewmodel.ReviewShortcodeViewModel viewModel = mViewModel;
        if (contentInteractionHandler != null) {
            contentInteractionHandler.onClick(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageContainer
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): contentInteractionHandler
        flag 3 (0x8L): viewModel.imageHeight
        flag 4 (0x10L): viewModel.imageUrl
        flag 5 (0x20L): viewModel.imageWidth
        flag 6 (0x40L): viewModel.imageCredit
        flag 7 (0x80L): viewModel.title
        flag 8 (0x100L): viewModel.imageCaption
        flag 9 (0x200L): null
    flag mapping end*/
}
