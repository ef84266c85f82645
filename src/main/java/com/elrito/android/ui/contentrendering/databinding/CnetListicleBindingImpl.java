/*
 * Binds a listicle item layout to its view model and a link-handling object, pushing text, image
 * data and visibility into the views and sending two kinds of click to URL handling. Setters and
 * observed view-model properties set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits, clears them and updates only the views whose masks match.
 * An included image layout (imageContainer) receives the image URL, height and width, and is
 * rebound at the end of each pass. Click listeners read the current view model and link method
 * when the click happens, not at bind time.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrito.android.ui.contentrendering.BR;

public class CnetListicleBindingImpl extends CnetListicleBinding implements com.elrito.android.ui.contentrendering.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots are used; slot 2, the image parent container, holds an included
        // image layout whose binding lands in slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, 
            new String[] {"template_image"},
            new int[] {10},
            new int[] {com.elrito.android.ui.contentrendering.R.layout.template_image});
        // No view is located by id; the bound views come from layout tags and the include comes
        // from sIncludes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public CnetListicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-entry array, indexed as in sIncludes, which the private
        // constructor unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CnetListicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: field 0 is the included image binding and field 1 is the
        // view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.elrito.android.ui.contentrendering.databinding.TemplateImageBinding) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clearing each tag removes the layout marker that mapBindings used to find the view.
        this.cnetListicleCaption.setTag(null);
        this.cnetListicleDescription.setTag(null);
        this.cnetListicleH3Title.setTag(null);
        this.cnetListicleImageParent.setTag(null);
        this.cnetListicleLeadOut.setTag(null);
        this.cnetListicleTitle.setTag(null);
        setContainedBinding(this.imageContainer);
        this.leadOutTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.elrito.android.ui.contentrendering.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.elrito.android.ui.contentrendering.generated.callback.OnClickListener(this, 2);
        // Leaves only the invalidateAll bit set, so the first executeBindings reads every
        // view-model property and attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because bit 12 alone is enough: every read and
                // apply mask in executeBindings includes 0x1000.
                mDirtyFlags = 0x1000L;
        }
        // The included image binding is invalidated as well, so it also rebinds completely.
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
        // Pending work in the included image binding counts too, so callers wait for both levels
        // to be bound.
        if (imageContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id this layout does not declare, which tells the caller that the
        // variable was not applied.
        boolean variableSet = true;
        if (BR.linkMovementMethod == variableId) {
            setLinkMovementMethod((com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.elrito.android.ui.contentrendering.viewmodel.CnetListicleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLinkMovementMethod(@Nullable com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod LinkMovementMethod) {
        // The link method is not observed, so only bit 0x4 is set. The next pass then redoes the
        // HTML text of the caption, description and title, which are the views that take the link
        // method, and leaves their visibility as it was.
        this.mLinkMovementMethod = LinkMovementMethod;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.linkMovementMethod);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.elrito.android.ui.contentrendering.viewmodel.CnetListicleViewModel ViewModel) {
        // Registering the view model on field 1 routes its property notifications to onFieldChange
        // and replaces any earlier registration on that field.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every view-model mask, so a new view model, including null, refreshes
            // every view that depends on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so that both this binding and the included image binding use
        // it.
        imageContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the included image binding and field 1 is the view model; any other id is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeImageContainer((com.elrito.android.ui.contentrendering.databinding.TemplateImageBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.elrito.android.ui.contentrendering.viewmodel.CnetListicleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageContainer(com.elrito.android.ui.contentrendering.databinding.TemplateImageBinding ImageContainer, int fieldId) {
        // Only a whole-binding change of the image layout is tracked. It sets bit 0, which no mask
        // in executeBindings tests, so its only effect is a rebind pass that ends in
        // executeBindingsOn(imageContainer).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.CnetListicleViewModel ViewModel, int fieldId) {
        // A notification covering all properties is treated like a new view model, so every
        // property is re-read.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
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
        else if (fieldId == BR.imageHeight) {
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
        else if (fieldId == BR.imageCredit) {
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
        else if (fieldId == BR.linkTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.description) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.offerMerchant) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it under the lock means changes that arrive while
            // views are being updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // linkMovementMethod
        com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod linkMovementMethod = mLinkMovementMethod;
        // viewModel
        com.elrito.android.ui.contentrendering.viewmodel.CnetListicleViewModel viewModel = mViewModel;
        // viewModel.offerMerchant
        java.lang.String viewModelOfferMerchant = null;
        // viewModel.imageHeight
        int viewModelImageHeight = 0;
        // viewModel.imageCaption
        java.lang.String viewModelImageCaption = null;
        // viewModel.linkTitle
        java.lang.String viewModelLinkTitle = null;
        // viewModel.imageUrl
        java.lang.String viewModelImageUrl = null;
        // viewModel.title
        java.lang.String viewModelTitle = null;
        // viewModel.description
        java.lang.String viewModelDescription = null;
        // viewModel.imageCredit
        java.lang.String viewModelImageCredit = null;
        // viewModel.imageWidth
        int viewModelImageWidth = 0;
        // Each null flag stays false unless its property is re-read and found null. With no view
        // model every read is skipped, so the strings stay null and the flags become true.
        boolean viewModelOfferMerchantNull = false;
        boolean viewModelImageCaptionNull = false;
        boolean viewModelDescriptionNull = false;
        boolean viewModelImageCreditNull = false;
        boolean viewModelTitleNull = false;
        boolean viewModelImageUrlNull = false;
        boolean viewModelLinkTitleNull = false;

        // The mask 0x1ffe covers every bit except bit 0, so a pass caused only by the image
        // binding skips all reads.
        if ((dirtyFlags & 0x1ffeL) != 0) {

            if ((dirtyFlags & 0x1042L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageWidth
                    viewModelImageWidth = viewModel.getImageWidth();
                }
            }
            // The caption read mask 0x1106 includes the link-method bit 0x4 because setHtmlText
            // also takes the link method, while the caption's null check below uses 0x1102 without
            // it.
            if ((dirtyFlags & 0x1106L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageCaption
                    viewModelImageCaption = viewModel.getImageCaption();
                }
            }
            if ((dirtyFlags & 0x1022L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageHeight
                    viewModelImageHeight = viewModel.getImageHeight();
                }
            }
            if ((dirtyFlags & 0x1012L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                }
            }
            if ((dirtyFlags & 0x1202L) != 0) {
                if (viewModel != null) {
                    // read viewModel.linkTitle
                    viewModelLinkTitle = viewModel.getLinkTitle();
                }
            }
            // Example: a title change sets 0x8, which matches 0x100e and 0x100a, so the title is
            // re-read, its null flag is set and only the title's visibility and HTML text are
            // updated; every other mask fails.
            if ((dirtyFlags & 0x100eL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x1406L) != 0) {
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
            }
            if ((dirtyFlags & 0x1082L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageCredit
                    viewModelImageCredit = viewModel.getImageCredit();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                if (viewModel != null) {
                    // read viewModel.offerMerchant
                    viewModelOfferMerchant = viewModel.getOfferMerchant();
                }
            }

            // Each null-flag mask equals the mask of the block that later applies that flag, so a
            // flag is computed exactly when it will be used.
            if((dirtyFlags & 0x1802L) != 0) {
                if(viewModelOfferMerchant == null) {
                        viewModelOfferMerchantNull = true;
                }
            }
            if((dirtyFlags & 0x1102L) != 0) {
                if(viewModelImageCaption == null) {
                        viewModelImageCaptionNull = true;
                }
            }
            if((dirtyFlags & 0x1402L) != 0) {
                if(viewModelDescription == null) {
                        viewModelDescriptionNull = true;
                }
            }
            if((dirtyFlags & 0x1082L) != 0) {
                if(viewModelImageCredit == null) {
                        viewModelImageCreditNull = true;
                }
            }
            if((dirtyFlags & 0x100aL) != 0) {
                if(viewModelTitle == null) {
                        viewModelTitleNull = true;
                }
            }
            if((dirtyFlags & 0x1012L) != 0) {
                if(viewModelImageUrl == null) {
                        viewModelImageUrlNull = true;
                }
            }
            if((dirtyFlags & 0x1202L) != 0) {
                if(viewModelLinkTitle == null) {
                        viewModelLinkTitleNull = true;
                }
            }
        }
        if ((dirtyFlags & 0x1102L) != 0) {

                // The caption's visibility follows whether the caption is null, and it is updated
                // only when the caption or the view model changed.
                com.elrito.android.ui.extensions.android.view.ViewKt.setIsGone(this.cnetListicleCaption, viewModelImageCaptionNull);
        }
        if ((dirtyFlags & 0x1106L) != 0) {

                // The caption is rendered as HTML with the current link method and the boolean
                // resource content_rendering_underline_links.
                com.elrito.android.ui.extensions.TextViewKt.setHtmlText(this.cnetListicleCaption, viewModelImageCaption, linkMovementMethod, this.cnetListicleCaption.getResources().getBoolean(com.elrito.android.ui.contentrendering.R.bool.content_rendering_underline_links), null);
        }
        if ((dirtyFlags & 0x1402L) != 0) {

                com.elrito.android.ui.extensions.android.view.ViewKt.setIsGone(this.cnetListicleDescription, viewModelDescriptionNull);
        }
        if ((dirtyFlags & 0x1406L) != 0) {

                com.elrito.android.ui.extensions.TextViewKt.setHtmlText(this.cnetListicleDescription, viewModelDescription, linkMovementMethod, this.cnetListicleDescription.getResources().getBoolean(com.elrito.android.ui.contentrendering.R.bool.content_rendering_underline_links), null);
        }
        // The click listeners depend on no variable, so they are attached only when the
        // invalidateAll bit is set, as it is after the constructor.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.cnetListicleH3Title.setOnClickListener(mCallback2);
            this.mboundView8.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x1202L) != 0) {

                com.elrito.android.ui.extensions.android.view.ViewKt.setIsGone(this.cnetListicleH3Title, viewModelLinkTitleNull);
                // The link title gets null instead of the link method, so it does not depend on
                // bit 0x4; taps on it go through the click listener with source id 1.
                com.elrito.android.ui.extensions.TextViewKt.setHtmlText(this.cnetListicleH3Title, viewModelLinkTitle, null, this.cnetListicleH3Title.getResources().getBoolean(com.elrito.android.ui.contentrendering.R.bool.content_rendering_underline_links), null);
        }
        if ((dirtyFlags & 0x1012L) != 0) {

                // The image parent's visibility follows whether the URL is null, and the URL is
                // also pushed into the included image binding.
                com.elrito.android.ui.extensions.android.view.ViewKt.setIsGone(this.cnetListicleImageParent, viewModelImageUrlNull);
                this.imageContainer.setImageUrl(viewModelImageUrl);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

                // The lead-out block's visibility and the text of its title both come from
                // offerMerchant.
                com.elrito.android.ui.extensions.android.view.ViewKt.setIsGone(this.cnetListicleLeadOut, viewModelOfferMerchantNull);
                adapters.TextViewAdapter.setTextIfChanged(this.leadOutTitle, viewModelOfferMerchant);
        }
        if ((dirtyFlags & 0x100aL) != 0) {

                com.elrito.android.ui.extensions.android.view.ViewKt.setIsGone(this.cnetListicleTitle, viewModelTitleNull);
        }
        if ((dirtyFlags & 0x100eL) != 0) {

                com.elrito.android.ui.extensions.TextViewKt.setHtmlText(this.cnetListicleTitle, viewModelTitle, linkMovementMethod, this.cnetListicleTitle.getResources().getBoolean(com.elrito.android.ui.contentrendering.R.bool.content_rendering_underline_links), null);
        }
        if ((dirtyFlags & 0x1022L) != 0) {

            // With no view model, the height and width reach the image binding as 0.
            this.imageContainer.setImageHeight(viewModelImageHeight);
        }
        if ((dirtyFlags & 0x1042L) != 0) {

            this.imageContainer.setImageWidth(viewModelImageWidth);
        }
        if ((dirtyFlags & 0x1082L) != 0) {

                // mboundView3 shows the image credit, and its visibility follows whether the
                // credit is null.
                adapters.TextViewAdapter.setTextIfChanged(this.mboundView3, viewModelImageCredit);
                com.elrito.android.ui.extensions.android.view.ViewKt.setIsGone(this.mboundView3, viewModelImageCreditNull);
        }
        // The included image binding runs last, so it sees the URL, height and width pushed into
        // it during this same pass.
        executeBindingsOn(imageContainer);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source 1 comes from the H3 title listener and hands the view model's link URL to the
            // link method.
            case 1: {
                // linkMovementMethod
                com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod linkMovementMethod = mLinkMovementMethod;
                // viewModel
                com.elrito.android.ui.contentrendering.viewmodel.CnetListicleViewModel viewModel = mViewModel;
                // linkMovementMethod != null
                boolean linkMovementMethodJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.linkUrl
                java.lang.String viewModelLinkUrl = null;



                // Both locals hold true when the value is non-null, so the click is dropped unless
                // the link method and the view model are both set at click time.
                linkMovementMethodJavaLangObjectNull = (linkMovementMethod) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (linkMovementMethodJavaLangObjectNull && viewModelJavaLangObjectNull) {


                    viewModelLinkUrl = viewModel.getLinkUrl();

                    linkMovementMethod.handleUrl(viewModelLinkUrl);
                }
                break;
            }
            // Source 2 comes from the mboundView8 listener and hands the offer URL to the link
            // method under the same guard.
            case 2: {
                // linkMovementMethod
                com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod linkMovementMethod = mLinkMovementMethod;
                // viewModel
                com.elrito.android.ui.contentrendering.viewmodel.CnetListicleViewModel viewModel = mViewModel;
                // linkMovementMethod != null
                boolean linkMovementMethodJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.offerUrl
                java.lang.String viewModelOfferUrl = null;



                linkMovementMethodJavaLangObjectNull = (linkMovementMethod) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (linkMovementMethodJavaLangObjectNull && viewModelJavaLangObjectNull) {


                    viewModelOfferUrl = viewModel.getOfferUrl();

                    linkMovementMethod.handleUrl(viewModelOfferUrl);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageContainer
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): linkMovementMethod
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.imageUrl
        flag 5 (0x20L): viewModel.imageHeight
        flag 6 (0x40L): viewModel.imageWidth
        flag 7 (0x80L): viewModel.imageCredit
        flag 8 (0x100L): viewModel.imageCaption
        flag 9 (0x200L): viewModel.linkTitle
        flag 10 (0x400L): viewModel.description
        flag 11 (0x800L): viewModel.offerMerchant
        flag 12 (0x1000L): invalidateAll
    flag mapping end*/
}
