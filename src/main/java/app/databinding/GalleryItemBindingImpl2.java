/*
 * Binds a gallery view model to a title view and an included image layout, and routes clicks on
 * the root to a content interaction handler. Each setter stores its variable, sets its dirty bit,
 * notifies and requests a rebind. onFieldChange turns property changes from the observed view
 * model (slot 1) and the included binding (slot 0) into more bits. executeBindings copies and
 * clears the bits, reads only the getters whose bits are dirty and writes the affected views, then
 * runs the included binding. invalidateAll, hasPendingBindings and setLifecycleOwner all extend to
 * the included binding too.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callbacks.ClickListener;

import com.elrito.android.ui.extensions.TextViewKt;
import com.elrito.android.ui.extensions.android.view.ViewKt;

public class GalleryItemBindingImpl2 extends ContentGalleryBinding  implements ClickListener.ClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has five slots: 0 is the root, 1 the title view, 2 the included image layout,
        // and 3 and 4 the overlay views matched by id. The include is registered under the view at
        // index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"content_rendering_template_image"},
            new int[] {2},
            new int[] { com.elrito.cnet.R.layout.content_rendering_template_image});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elrito.cnet.R.id.overlay_gallery, 3);
        sViewsWithIds.put(com.elrito.cnet.R.id.overlay_gallery_text, 4);
    }
    // bit set of bindings that still have to be executed
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built in the constructor with this binding and source id 1. It is attached to the root only
     * when the full-rebind bit is set.
     */
    public final android.view.View.OnClickListener mCallback;

    public GalleryItemBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public GalleryItemBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed-field slots: slot 1 is registered by setViewModel, and onFieldChange treats
        // slot 0 as the included binding.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (ImageLoadingBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.titleView.setTag(null);
        // The included binding is later run from executeBindings through executeBindingsOn.
        setContainedBinding(this.headerView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit. Every mask tested in executeBindings contains it,
                // so all views are rewritten and the root click listener is attached. The
                // assignment replaces any earlier bits rather than adding to them.
                mDirtyFlags = 0x100L;
        }
        // The included binding is invalidated as well, so its image views are also rewritten on
        // the next pass.
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean outer binding still reports pending work when the included binding has any.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 19, 56 and 127 select the handler, link method and view model. Any other id changes
        // nothing and returns false.
        if (19 == variableId) {
            setContentInteractionHandler((com.elrito.android.ui.contentrendering.ContentInteractionViewHolder.Handler) variable);
        }
        else if (56 == variableId) {
            setLinkMovementMethod((com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod) variable);
        }
        else if (127 == variableId) {
            setViewModel((com.elrito.android.ui.contentrendering.viewmodel.GalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so it observes under the same lifecycle.
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setContentInteractionHandler(@Nullable com.elrito.android.ui.contentrendering.ContentInteractionViewHolder.Handler ContentInteractionHandler) {
        this.mContentInteractionHandler = ContentInteractionHandler;
        synchronized(this) {
            // Bit 0x4 is in no mask tested by executeBindings. The handler is read at click time
            // in _internalCallbackOnClick, so setting it needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setLinkMovementMethod(@Nullable com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod linkMovementMethod) {
        this.mLinkMovementMethod = linkMovementMethod;
        synchronized(this) {
            // Bit 0x8 matches only the title's setHtmlText mask 0x18a. The link method affects how
            // the HTML text is set, not whether the title is shown.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.elrito.android.ui.contentrendering.viewmodel.GalleryViewModel ViewModel) {
        // Moves property observation in slot 1 from the old view model to the new one, so its
        // later changes arrive through onFieldChange. Passing null only drops the registration.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every view-model mask, so a new view model refreshes the title, its
            // visibility and all three image properties.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot the change came from, and fieldId is the changed
        // property.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((ImageLoadingBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.elrito.android.ui.contentrendering.viewmodel.GalleryViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludedBinding(ImageLoadingBinding IncludedBinding, int fieldId) {
        // Only fieldId 0 (all properties) is handled. It sets 0x1, which counts as pending work
        // but matches no view step.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.GalleryViewModel ViewModel, int fieldId) {
        // Property ids map to bits as follows: 0 (all) gives 0x2, 50 the image height bit 0x10, 51
        // the image URL bit 0x20, 52 the image width bit 0x40, and 117 the title bit 0x80.
        // Returning true makes the library request a rebind, and unmatched ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 50: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 51: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 52: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 117: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under one lock, so a change made during binding
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelTitleNull = false;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelImageUrl = null;
        com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod linkMovementMethod = this.mLinkMovementMethod;
        int viewModelImageWidth = 0;
        int viewModelImageHeight = 0;
        com.elrito.android.ui.contentrendering.viewmodel.GalleryViewModel viewModel = this.mViewModel;

        // 0x1fa is the union of all view-model masks, so no getter runs when only 0x1 or 0x4 is
        // set. For example, a title change sets 0x80: 0x80 & 0x122 is 0, so the image URL is not
        // read, while 0x80 & 0x18a is nonzero, so the title is.
        if ((dirtyFlags & 0x1faL) != 0) {

                if ((dirtyFlags & 0x122L) != 0) {
                        // With a null view model the locals keep their defaults: null strings and
                        // zero sizes. A null title then also hides the title view.
                        if (viewModel != null) {
                            // read viewModel.imageUrl
                            viewModelImageUrl = viewModel.getImageUrl();
                        }
                }
                if ((dirtyFlags & 0x18aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }

                    // 0x182 leaves out the link bit 0x8. A change to the link method alone rereads
                    // the title for the HTML step but does not recompute visibility.
                    if ((dirtyFlags & 0x182L) != 0) {
                        // read viewModel.title == null
                        viewModelTitleNull = (viewModelTitle) == (null);
                    }
                }
                if ((dirtyFlags & 0x142L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.imageWidth
                            viewModelImageWidth = viewModel.getImageWidth();
                        }
                }
                if ((dirtyFlags & 0x112L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.imageHeight
                            viewModelImageHeight = viewModel.getImageHeight();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x182L) != 0) {
            // The test is for null only, so an empty title still counts as present.
            ViewKt.setIsGone(this.titleView, viewModelTitleNull);
        }
        if ((dirtyFlags & 0x18aL) != 0) {
            // The underline setting is read from a boolean resource on every pass through this
            // step.
            TextViewKt.setHtmlText(this.titleView, viewModelTitle, linkMovementMethod, titleView.getResources().getBoolean(com.elrito.cnet.R.bool.content_rendering_underline_links), null);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            // The height, URL and width setters are each guarded by their own mask, so one image
            // property change does not reset the other two.
            this.headerView.setImageHeight(viewModelImageHeight);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            this.headerView.setImageUrl(viewModelImageUrl);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            this.headerView.setImageWidth(viewModelImageWidth);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The listener never changes, so it is attached only on the full-rebind bit.
            this.mboundView0.setOnClickListener(mCallback);
        }
        // Runs after the three image setters above, so their values reach the included views in
        // this same pass.
        executeBindingsOn(headerView);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.elrito.android.ui.contentrendering.ContentInteractionViewHolder.Handler contentInteractionHandler = this.mContentInteractionHandler;
        com.elrito.android.ui.contentrendering.viewmodel.GalleryViewModel viewModel = this.mViewModel;
        // contentInteractionHandler != null
        boolean contentInteractionHandlerJavaLangObjectNull = false;



        // The handler and view model are read at click time. Without a handler the click does
        // nothing, and a null view model is passed on as is. sourceId is not consulted.
        contentInteractionHandlerJavaLangObjectNull = (contentInteractionHandler) != (null);
        if (contentInteractionHandlerJavaLangObjectNull) {

            contentInteractionHandler.onClick(viewModel);
        }
    }
}
