/*
 * Binds a GalleryViewModel and a click handler onto a gallery layout whose image area is an
 * included template_image binding. Setters and observed view-model property changes only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock, calls only the getters whose masks match, and pushes the values into the caption, the
 * count text and the included image binding. A click on the root view goes back through
 * _internalCallbackOnClick to the handler, together with the current view model.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.ContentInteractionViewHolder;
import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.generated.callback.OnClickListener;
import com.elrito.android.ui.contentrendering.viewmodel.GalleryViewModel;
import com.elrito.android.ui.extensions.TextViewKt;
import com.elrito.android.ui.extensions.android.view.ViewKt;

import adapters.TextViewAdapter;

public class GalleryBindingImpl extends GalleryBinding implements OnClickListener.Listener {


    /**
     * Five binding slots in total: slot 0 is the root, and its child at slot 3 is the included
     * template_image layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * caption_container has an id but no expressions, so it is found by id and stored at slot 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"template_image"},
                new int[]{3},
                new int[]{R.layout.template_image});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.caption_container, 4);
    }

    // views
    private final ConstraintLayout mboundView0;

    /**
     * Built once in the constructor with source id 1 and attached to the root only in the
     * full-invalidation pass, so later rebinds never replace it.
     */
    private final View.OnClickListener mCallback7;

    /**
     * Bit map: 0x1 included image binding, 0x2 viewModel, 0x4 handler, 0x8 link method, 0x10
     * height, 0x20 url, 0x40 width, 0x80 image count, 0x100 caption, 0x200 full invalidation. The
     * all-ones start value is overwritten with 0x200 by the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;

    public GalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a five-slot array, using sIncludes and
        // sViewsWithIds to place each view; the private constructor then reads it by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields, 0 for the included image binding and 1 for the view
        // model, matching the cases in onFieldChange. The remaining slots map as 2 caption, 4
        // caption container, 3 included image and 1 image count.
        super(bindingComponent, root, 2
                , (AppCompatTextView) bindings[2]
                , (ConstraintLayout) bindings[4]
                , (TemplateImageBinding) bindings[3]
                , (AppCompatTextView) bindings[1]
        );

        this.caption.setTag(null);
        // Registers the include as a child binding, so its whole-object changes arrive in
        // onFieldChange as local field 0.
        setContainedBinding(this.imageContainer);
        this.imagesCount.setTag(null);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);

        this.mCallback7 = new OnClickListener(this, 1);

        // Starts with every binding dirty, so the first executeBindings fills every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x200 lies inside every mask in executeBindings, so
            // this single bit forces every view update, including the one-time shadow and click
            // listener.
            mDirtyFlags = 0x200L;
        }
        // The include keeps its own flags; they are consumed by executeBindingsOn at the end of
        // executeBindings.
        imageContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the included image binding is dirty, even if this
        // binding's own flags are zero.
        if (imageContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids leave this binding unchanged and return false.
        boolean variableSet = true;
        if (BR.contentInteractionHandler == variableId) {
            setContentInteractionHandler((ContentInteractionViewHolder.Handler) variable);
        } else if (BR.linkMovementMethod == variableId) {
            setLinkMovementMethod((LinkMovementMethod) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((GalleryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContentInteractionHandler(ContentInteractionViewHolder.Handler ContentInteractionHandler) {
        this.mContentInteractionHandler = ContentInteractionHandler;

        synchronized (this) {
            // 0x4 lies outside the 0x3fa mask, so changing the handler redraws nothing; the
            // handler is read fresh on each click instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.contentInteractionHandler);
        super.requestRebind();
    }

    @Override
    public void setLinkMovementMethod(LinkMovementMethod LinkMovementMethod) {
        this.mLinkMovementMethod = LinkMovementMethod;

        synchronized (this) {
            // Example: with only 0x8 set, 0x8 & 0x30a is nonzero, so the caption is re-read and
            // re-rendered with the new method; 0x8 & 0x302 is zero, so its visibility is left
            // untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.linkMovementMethod);
        super.requestRebind();
    }

    @Override
    public void setViewModel(GalleryViewModel viewModel) {
        // Moves observation slot 1 to the new view model, so its property notifications arrive
        // through onChangeViewModel.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes with the same lifecycle owner as this
        // one.
        this.imageContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeImageContainer((TemplateImageBinding) object, fieldId);
            case 1:
                return onChangeViewModel((GalleryViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeImageContainer(TemplateImageBinding ImageContainer, int fieldId) {
        // Only whole-object notifications mark the include dirty; its individual property changes
        // are ignored here.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(GalleryViewModel ViewModel, int fieldId) {
        // BR._all sets 0x2, which every read mask contains. Each named property sets only its own
        // bit, so an imageUrl change (0x20) re-reads just the URL through mask 0x222.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.imageHeight) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.imageUrl) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.imageWidth) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.galleryImagesCount) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.imageCaption) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive while the views are
            // updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LinkMovementMethod LinkMovementMethod = mLinkMovementMethod;
        int imageWidth = 0;
        String imageCaption = null;
        int imageHeight = 0;
        String imageUrl = null;
        String galleryImagesCount = null;
        GalleryViewModel ViewModel = mViewModel;
        boolean isGone = false;

        // 0x3fa covers every bit except 0x1 (the include, handled by executeBindingsOn) and 0x4
        // (the handler, read only on click).
        if ((dirtyFlags & 0x3faL) != 0) {


            if ((dirtyFlags & 0x222L) != 0) {

                    // With a null view model every value keeps its default: null strings and zero
                    // sizes.
                    if (ViewModel != null) {
                        // read viewModel.imageUrl
                        imageUrl = ViewModel.getImageUrl();
                    }
            }
            if ((dirtyFlags & 0x242L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.imageWidth
                        imageWidth = ViewModel.getImageWidth();
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.galleryImagesCount
                        galleryImagesCount = ViewModel.getGalleryImagesCount();
                    }
            }
            // The caption is also re-read for 0x8, because its HTML rendering depends on the link
            // method.
            if ((dirtyFlags & 0x30aL) != 0) {


                    if (ViewModel != null) {
                        // read viewModel.imageCaption
                        imageCaption = ViewModel.getImageCaption();
                    }


                // Visibility depends only on the caption value, so this mask leaves out 0x8. With
                // a null view model the caption is null and isGone is true.
                if ((dirtyFlags & 0x302L) != 0) {

                        // read viewModel.imageCaption == null
                        isGone = (imageCaption) == (null);
                }
            }
            if ((dirtyFlags & 0x212L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.imageHeight
                        imageHeight = ViewModel.getImageHeight();
                    }
            }
        }
        if ((dirtyFlags & 0x302L) != 0) {

            ViewKt.setIsGone(this.caption, isGone);
        }
        if ((dirtyFlags & 0x30aL) != 0) {

            // Renders the caption with the current link method; link underlining comes from a
            // boolean resource that is read on each pass.
            TextViewKt.setHtmlText(this.caption, imageCaption, LinkMovementMethod,
                    this.caption.getResources().getBoolean(R.bool.content_rendering_underline_links), null
            );
        }
        if ((dirtyFlags & 0x212L) != 0) {

            this.imageContainer.setImageHeight(imageHeight);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            this.imageContainer.setImageUrl(imageUrl);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            this.imageContainer.setImageWidth(imageWidth);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            TextViewAdapter.setTextIfChanged(this.imagesCount, galleryImagesCount);
        }
        // These run only on full invalidation, because the shadow colour and the click listener
        // depend on no bindable variable.
        if ((dirtyFlags & 0x200L) != 0) {

            TextViewKt.setTextVShadow(this.imagesCount, 0f, 0f, 0f,
                    getColorFromResource(this.imagesCount, R.color.content_rendering_gallery_count_text_shadow)
            );
            this.mboundView0.setOnClickListener(this.mCallback7);
        }
        // Flushes the include after its setters above have marked it dirty, so image size and URL
        // take effect in this same pass.
        executeBindingsOn(imageContainer);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // ContentInteractionHandler
        ContentInteractionViewHolder.Handler ContentInteractionHandler = mContentInteractionHandler;
        // ViewModel
        GalleryViewModel ViewModel = mViewModel;

        // With no handler set the click is dropped; the view model passed on may be null.
        if (ContentInteractionHandler != null) {
            ContentInteractionHandler.onClick(ViewModel);
        }
    }
}
