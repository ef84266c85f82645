/*
 * Binds an ImageViewModel to an image layout: the caption and credit text views, the view hidden
 * by the model's collapse-bottom-margin flag, an included template_image binding that gets the
 * image URL and size, and the root's top padding. Setters and observed property changes only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * then updates only the views whose bit masks match. The included binding shares this binding's
 * lifecycle owner, invalidation and pending-state checks, and its own pass runs at the end of each
 * pass here.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.extensions.TextViewKt;
import com.elrito.android.ui.extensions.android.view.ViewKt;

import androidx.databinding.adapters.ViewBindingAdapter;

public class ImageBindingImpl extends ImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; the include sits inside the root (slot 0), and its binding lands in
        // slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"template_image"},
            new int[] {4},
            new int[] {R.layout.template_image});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills one slot per bound view, so the indices
        // used by the private constructor must match the layout: 0 root, 1 image caption
        // container, 2 caption, 3 credit, 4 included image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 is the included image binding and 1 the view model, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.elrito.android.ui.contentrendering.databinding.TemplateImageBinding) bindings[4]
            );
        // Clears the tags mapBindings used to locate these views; the root tag then points at this
        // binding.
        this.caption.setTag(null);
        this.credit.setTag(null);
        this.imageCaption.setTag(null);
        // Registering the included binding as contained ties it into this binding's rebind cycle.
        setContainedBinding(this.imageContainer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the -1 initial flags with the full-refresh bit, so the first pass sets every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 is part of every mask in executeBindings, so a full invalidation
                // recomputes all views. The included binding keeps separate state, so it is
                // invalidated as well.
                mDirtyFlags = 0x400L;
        }
        imageContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work here or in the included binding both count, so a caller waiting for a
        // settled layout also waits for the image.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than the two declared variables return false, which tells the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.linkMovementMethod == variableId) {
            setLinkMovementMethod((android.text.method.LinkMovementMethod) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.elrito.android.ui.contentrendering.viewmodel.ImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included image binding observes its own data with the same owner.
        imageContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids come from the registrations: 0 for the included binding and 1 for the view
        // model, set in setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeImageContainer((com.elrito.android.ui.contentrendering.databinding.TemplateImageBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.elrito.android.ui.contentrendering.viewmodel.ImageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageContainer(com.elrito.android.ui.contentrendering.databinding.TemplateImageBinding ImageContainer, int fieldId) {
        // Only a whole-object change of the included binding is tracked. Its bit 0x1 lies outside
        // the 0x7fe mask, so it requests a rebind without recomputing any view here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.ImageViewModel ViewModel, int fieldId) {
        // Each model property has its own bit, so executeBindings touches only its views. For
        // example, an imageUrl change sets 0x20, which only the 0x422 mask matches, so only
        // setImageUrl runs. A whole-object change (0x2) matches every mask.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.collapseTopMargin) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        else if (fieldId == BR.collapseBottomMargin) {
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
        else if (fieldId == BR.imageCredit) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLinkMovementMethod(@Nullable android.text.method.LinkMovementMethod LinkMovementMethod) {
        // Bit 0x4 is in the caption and credit text masks (0x506, 0x606), so both texts are
        // rebuilt with the new movement method while their visibility is left as it was.
        this.mLinkMovementMethod = LinkMovementMethod;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.linkMovementMethod);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.elrito.android.ui.contentrendering.viewmodel.ImageViewModel ViewModel) {
        // Moves the observer to the new model, or drops it on null, so later property changes
        // reach onChangeViewModel under field id 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means changes that arrive during this pass
        // set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.method.LinkMovementMethod linkMovementMethod = mLinkMovementMethod;
        com.elrito.android.ui.contentrendering.viewmodel.ImageViewModel viewModel = mViewModel;
        java.lang.String viewModelImageCaption = null;
        int viewModelImageHeight = 0;
        boolean viewModelImageCaptionBoolean = false;
        java.lang.String viewModelImageUrl = null;
        boolean viewModelCollapseTopMargin = false;
        int viewModelImageWidth = 0;
        boolean viewModelCollapseBottomMargin = false;
        java.lang.String viewModelImageCredit = null;
        java.lang.String stringFormatViewModelImageCredit = null;
        boolean viewModelImageCreditBoolean = false;
        float topMargin = 0f;

        // 0x7fe covers every bit except the included binding's 0x1, so the model is read only when
        // some view here depends on the change. With a null model every read keeps its default:
        // caption and credit both gone, zero size, a null URL, and the vertical margin as top
        // padding.
        if ((dirtyFlags & 0x7feL) != 0) {

            if ((dirtyFlags & 0x442L) != 0) {
                if (viewModel != null) {
                    viewModelImageWidth = viewModel.getImageWidth();
                }
            }

            if ((dirtyFlags & 0x506L) != 0) {
                if (viewModel != null) {
                    viewModelImageCaption = viewModel.getImageCaption();
                }
                if ((dirtyFlags & 0x502L) != 0) {
                    // the caption view is hidden when there is no caption
                    viewModelImageCaptionBoolean = (viewModelImageCaption) == (null);
                }
            }

            if ((dirtyFlags & 0x412L) != 0) {
                if (viewModel != null) {
                    viewModelImageHeight = viewModel.getImageHeight();
                }
            }

            if ((dirtyFlags & 0x422L) != 0) {
                if (viewModel != null) {
                    viewModelImageUrl = viewModel.getImageUrl();
                }
            }

            if ((dirtyFlags & 0x40aL) != 0) {
                if (viewModel != null) {
                    viewModelCollapseTopMargin = viewModel.getCollapseTopMargin();
                }
                if(viewModelCollapseTopMargin) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // a collapsed top margin keeps 0, otherwise the vertical margin is applied
                if (!viewModelCollapseTopMargin) {
                    topMargin = mboundView0.getResources().getDimension(R.dimen.content_rendering_vertical_margin);
                }
            }

            if ((dirtyFlags & 0x606L) != 0) {
                if (viewModel != null) {
                    viewModelImageCredit = viewModel.getImageCredit();
                }
                // A credit of "Staff" becomes "(Staff)". A null credit formats as "(null)", and
                // the visibility step that runs for the same change hides the view.
                stringFormatViewModelImageCredit = java.lang.String.format("(%s)", viewModelImageCredit);
                if ((dirtyFlags & 0x602L) != 0) {
                    viewModelImageCreditBoolean = (viewModelImageCredit) == (null);
                }
            }

            if ((dirtyFlags & 0x482L) != 0) {
                if (viewModel != null) {
                    viewModelCollapseBottomMargin = viewModel.getCollapseBottomMargin();
                }
            }
        }
        if ((dirtyFlags & 0x502L) != 0) {
            ViewKt.setIsGone(this.caption, viewModelImageCaptionBoolean);
        }
        if ((dirtyFlags & 0x506L) != 0) {
            // The text is rendered as HTML with the current movement method, and link underlining
            // follows the content_rendering_underline_links boolean resource.
            TextViewKt.setHtmlText(this.caption, viewModelImageCaption, linkMovementMethod,
                    this.caption.getResources().getBoolean(R.bool.content_rendering_underline_links), null);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            ViewKt.setIsGone(this.credit, viewModelImageCreditBoolean);
        }
        if ((dirtyFlags & 0x606L) != 0) {
            TextViewKt.setHtmlText(this.credit, stringFormatViewModelImageCredit, linkMovementMethod,
                    this.credit.getResources().getBoolean(R.bool.content_rendering_underline_links), null);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            // This view's visibility follows collapseBottomMargin: true hides it and false shows
            // it.
            ViewKt.setIsGone(this.imageCaption, viewModelCollapseBottomMargin);
        }
        if ((dirtyFlags & 0x412L) != 0) {
            // Size and URL are pushed into the included binding before executeBindingsOn below, so
            // its pass sees the new values together.
            this.imageContainer.setImageHeight(viewModelImageHeight);
        }
        if ((dirtyFlags & 0x422L) != 0) {
            this.imageContainer.setImageUrl(viewModelImageUrl);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            this.imageContainer.setImageWidth(viewModelImageWidth);
        }
        if ((dirtyFlags & 0x40aL) != 0) {
            // The top margin computed above becomes the root's top padding: 0 when collapsed,
            // otherwise the content_rendering_vertical_margin dimension.
            ViewBindingAdapter.setPaddingTop(this.mboundView0, topMargin);
        }
        executeBindingsOn(imageContainer);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
