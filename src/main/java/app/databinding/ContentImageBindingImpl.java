/*
 * Binds an image view model and a link movement method onto a caption, a credit text and an
 * included image layout, recomputing only what changed. Setters and observable callbacks OR bits
 * into mDirtyFlags under the instance lock and request a rebind. executeBindings then takes and
 * clears the flags, calls only the getters whose mask meets them, and applies the results before
 * running the nested image binding. invalidateAll sets the one bit found in every mask, forcing a
 * full pass. invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the nested
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.ui.contentrendering.viewmodel.ImageViewModel;
import com.elrito.android.ui.extensions.TextViewKt;
import com.elrito.android.ui.extensions.android.view.ViewKt;
import com.elrito.cnet.R;

import adapters.TextViewAdapter;

public class ContentImageBindingImpl extends ContentImageBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include is placed in the root (slot 0) and its binding is stored in slot 3. Slot 1
        // is the credit text and slot 2 the caption, giving 4 slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"content_rendering_template_image"},
            new int[]{3}, new int[]{com.elrito.cnet.R.layout.content_rendering_template_image});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ContentImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ContentImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives the two observed slots that onFieldChange routes: 0 for
        // the nested image binding and 1 for the view model.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (ImageLoadingBinding) bindings[3]
            );
        this.caption.setTag(null);
        // Registers the included binding as a child so its pending state and execution follow this
        // one.
        setContainedBinding(this.imageBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 lies in every mask in executeBindings, so after this call every value is
                // re-read and re-applied.
                mDirtyFlags = 0x400L;
        }
        imageBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (imageBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so callers can tell this layout has no such variable.
        if (56 == variableId) {
            setLinkMovementMethod((LinkHandlingExtension.LinkMovementMethod) variable);
        }
        else if (127 == variableId) {
            setViewModel((ImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLinkMovementMethod(@Nullable LinkHandlingExtension.LinkMovementMethod linkMovementMethod) {
        this.mLinkMovementMethod = linkMovementMethod;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        // Uses the same id that setVariable maps to this property.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ImageViewModel viewModel) {
        // Moves the observation in slot 1 from the old view model to the new one, so the new
        // model's property changes arrive in onFieldChange with localFieldId 1.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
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
                return onChangeImageBinding((ImageLoadingBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((ImageViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 lies outside every mask in executeBindings, so a change in the nested binding only
     * schedules a pass whose last step executes that binding.
     */
    public final boolean onChangeImageBinding(ImageLoadingBinding ImageBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 marks the whole model changed (0x2, in every mask). Each other id sets its own
     * bit, and the masks decide which views it reaches. For example, id 51 sets 0x20, which falls
     * only in 0x422, so only the image URL is resent. Unknown ids return false and cause no
     * rebind.
     */
    public final boolean onChangeViewModel(ImageViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, and the work is done outside it. A
        // change arriving mid-pass therefore sets fresh bits for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LinkHandlingExtension.LinkMovementMethod linkMovementMethod = mLinkMovementMethod;
        ImageViewModel viewModel = mViewModel;
        float viewModelTopMargin = 0.0F;
        java.lang.String viewModelImageUrl = null;
        int viewModelImageWidth = 0;
        boolean viewModelImageCreditNull = false;
        java.lang.String viewModelImageCaption = null;
        java.lang.String viewModelImageCredit = null;
        boolean viewModelImageCaptionNull = false;
        int viewModelImageHeight = 0;

        // 0x7fe covers bits 0x2 through 0x400, everything except the nested-binding bit, so no
        // getter is called when only the nested binding changed.
        if ((dirtyFlags & 0x7feL) != 0) {
            if ((dirtyFlags & 0x422L) != 0 && viewModel != null) {
                    // read viewModel.getImageUrl()
                    viewModelImageUrl = viewModel.getImageUrl();
            }
            // A null view model counts as not collapsed, so it still gets the vertical margin
            // dimension.
            if ((dirtyFlags & 0x40aL) != 0) {
                    // read viewModel.getCollapseTopMargin()
                    boolean viewModelCollapseTopMargin = viewModel != null ? viewModel.getCollapseTopMargin() : false;
                    if(viewModelCollapseTopMargin) {
                            // 0x4000 and 0x2000 record the chosen branch in the local copy only;
                            // mDirtyFlags is unaffected.
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                    // a collapsed top margin stays at zero
                    if (!viewModelCollapseTopMargin) {
                        viewModelTopMargin = mboundView0.getResources().getDimension(R.dimen.content_rendering_vertical_margin);
                    }
            }
            if ((dirtyFlags & 0x442L) != 0 && viewModel != null) {
                    // read viewModel.getImageWidth()
                    viewModelImageWidth = viewModel.getImageWidth();
            }
            // Mask 0x582 includes 0x100, which is not in the text mask 0x482. A change under field
            // id 15 therefore rereads the credit for the visibility decision without resetting the
            // credit text.
            if ((dirtyFlags & 0x582L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getImageCredit()
                    viewModelImageCredit = viewModel.getImageCredit();
                }
                viewModelImageCreditNull = viewModelImageCredit == null;
                if(viewModelImageCreditNull) {
                        // 0x1000 or 0x800 records whether the credit is null, and 0x800 then gates
                        // reading the bottom-margin flag.
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x606L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getImageCaption()
                    viewModelImageCaption = viewModel.getImageCaption();
                }
                // This mask leaves out the link-method bit 0x4. Setting only the link method (0x4)
                // reruns setHtmlText via 0x606 but leaves the caption's visibility alone.
                if ((dirtyFlags & 0x602L) != 0) {
                    viewModelImageCaptionNull = viewModelImageCaption == null;
                }
            }
            if ((dirtyFlags & 0x412L) != 0 && viewModel != null) {
                    // read viewModel.getImageHeight()
                    viewModelImageHeight = viewModel.getImageHeight();
            }
        }
        boolean viewModelCollapseBottomMargin = false;
        // Skipped when the credit is null, since a missing credit hides the line regardless of the
        // margin.
        if ((dirtyFlags & 0x800L) != 0 && viewModel != null) {
                // read viewModel.getCollapseBottomMargin()
                viewModelCollapseBottomMargin = viewModel.getCollapseBottomMargin();
        }
        // Worked cases: a null credit gives gone = true without reading the margin; a present
        // credit with collapseBottomMargin true gives true; a present credit with false gives
        // false. When the mask misses, the result stays false and is not applied.
        long imageCreditDirtyFlags = dirtyFlags & 0x582L;
        // the credit is hidden when missing or when the bottom margin collapses
        boolean imageCreditGone = imageCreditDirtyFlags != 0 ? (viewModelImageCreditNull ? true : viewModelCollapseBottomMargin) : false;

        if ((dirtyFlags & 0x602L) != 0) {
            // The caption is marked gone when the model gives no caption; a null view model also
            // counts as no caption.
            ViewKt.setIsGone(this.caption, viewModelImageCaptionNull);
        }
        if ((dirtyFlags & 0x606L) != 0) {
            // The underline choice is read from resources on every pass that reaches this line.
            TextViewKt.setHtmlText(this.caption, viewModelImageCaption, linkMovementMethod,
                this.caption.getResources().getBoolean(R.bool.content_rendering_underline_links), null);
        }
        if ((dirtyFlags & 0x412L) != 0) {
            this.imageBinding.setImageHeight(viewModelImageHeight);
        }
        if ((dirtyFlags & 0x422L) != 0) {
            this.imageBinding.setImageUrl(viewModelImageUrl);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            this.imageBinding.setImageWidth(viewModelImageWidth);
        }
        if ((dirtyFlags & 0x40aL) != 0) {
            // The computed top margin is applied as the root's top padding, and it is 0 when the
            // margin collapses.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, viewModelTopMargin);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            TextViewAdapter.setTextIfChanged(this.mboundView1, viewModelImageCredit);
        }
        // Shares the 0x582 mask with the credit read, so visibility changes only when its inputs
        // were just recomputed.
        if (imageCreditDirtyFlags != 0) {
            ViewKt.setIsGone(this.mboundView1, imageCreditGone);
        }
        // Runs last so the image values set above are bound within the same pass.
        executeBindingsOn(imageBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle.
        this.imageBinding.setLifecycleOwner(lifecycleOwner);
    }
}
