/*
 * Binds a related-list item view model to date and title texts, a thumbnail, a content-type icon
 * and a root click handler. Each setter stores its variable, sets its dirty bit, notifies and
 * requests a rebind. The view model is observed in slot 0, and onFieldChange turns its property
 * ids into per-field bits. executeBindings copies and clears the bits and reuses one listener
 * wrapper for the click handler. It calls only the getters whose bits are dirty and writes only
 * the views whose masks match.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.TextViewAdapter;
import app.shared.ContentImageBinder;

import com.elrito.android.ui.databinding.ImageView;

public class RelatedListItemBindingImpl extends RelatedListItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 and 6 are matched by id. Slots 1 to 4 are bound views whose tags the constructor
        // clears after mapping.
        sViewsWithIds.put(com.elrito.cnet.R.id.thumbnail, 5);
        sViewsWithIds.put(com.elrito.cnet.R.id.loading_indicator, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView2;
    // variables
    @Nullable
    public OnClickListenerImpl mOldViewModelOnClickListener;
    // bit set of bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public RelatedListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public RelatedListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observed-field slot, slot 0, which setViewModelInternal
        // registers for the view model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.elrito.android.ui.view.LoadingIndicator) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.dateView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit, and every mask in executeBindings contains it, so
                // all five views are rewritten.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 40 and 127 select the click handler and the view model. Any other id returns false
        // and stores nothing.
        if (40 == variableId) {
            setClickHandler((com.elrito.cnet.PagedContentActivity.ContentClickHandler) variable);
        }
        else if (127 == variableId) {
            setViewModelInternal((com.elrito.cnet.contentrendering.viewmodel.RelatedListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.elrito.cnet.PagedContentActivity.ContentClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0x42, so changing the handler only rebuilds the root
            // click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setViewModelInternal(@Nullable com.elrito.cnet.contentrendering.viewmodel.RelatedListItemViewModel ViewModel) {
        // Moves observation in slot 0 to the new view model, so its property changes reach
        // onChangeViewModelBinding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in all four view-model masks, so a new view model refreshes every text,
            // the image and the icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBinding((com.elrito.cnet.contentrendering.viewmodel.RelatedListItemViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelBinding(com.elrito.cnet.contentrendering.viewmodel.RelatedListItemViewModel viewModelBinding, int fieldId) {
        // Property ids map to bits as follows: 0 (all) gives 0x1, 116 the thumbnail bit 0x4, 20
        // the content-type bit 0x8, 62 the list title bit 0x10, and 24 the relative date bit 0x20.
        // Unmatched ids return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 116: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 20: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 62: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 24: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrito.cnet.PagedContentActivity.ContentClickHandler clickHandler = this.mClickHandler;
        java.lang.CharSequence viewModelDatePublishedRelative = null;
        com.elrito.android.mobileapi.model.ContentType viewModelContentType = null;
        OnClickListenerImpl viewModelOnClickListener = null;
        com.elrito.cnet.contentrendering.viewmodel.RelatedListItemViewModel viewModel = this.mViewModel;
        java.lang.CharSequence viewModelListTitle = null;
        java.lang.String viewModelThumbnailImageUrl = null;

        // With a null handler the local listener stays null. The root then receives null, which
        // removes any listener set earlier.
        if ((dirtyFlags & 0x42L) != 0) {
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    OnClickListenerImpl viewModelOnClickListenerInOldViewModelOnClickListener = mOldViewModelOnClickListener;
                    // The wrapper is created lazily on the first non-null handler and kept in the
                    // field from then on.
                    if (viewModelOnClickListenerInOldViewModelOnClickListener == null) {
                        viewModelOnClickListenerInOldViewModelOnClickListener = new OnClickListenerImpl();
                        mOldViewModelOnClickListener = (viewModelOnClickListenerInOldViewModelOnClickListener);
                    }
                    // setValue returns the wrapper itself here, because the handler was just
                    // checked to be non-null.
                    viewModelOnClickListener = (viewModelOnClickListenerInOldViewModelOnClickListener).setValue(clickHandler);
                }
        }
        // 0x7d is the union of the view-model masks. For example, a content-type change sets 0x8:
        // 0x8 & 0x61 and 0x8 & 0x45 are 0, while 0x8 & 0x49 is nonzero, so only getContentType
        // runs and only the icon is updated.
        if ((dirtyFlags & 0x7dL) != 0) {



                if ((dirtyFlags & 0x61L) != 0) {
                        // With a null view model each local keeps its null default, and those
                        // nulls are passed on to the views.
                        if (viewModel != null) {
                            // read viewModel.datePublishedRelative
                            viewModelDatePublishedRelative = viewModel.getDatePublishedRelative();
                        }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.contentType
                            viewModelContentType = viewModel.getContentType();
                        }
                }
                if ((dirtyFlags & 0x45L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.thumbnailImageUrl
                            viewModelThumbnailImageUrl = viewModel.getThumbnailImageUrl();
                        }
                }
                if ((dirtyFlags & 0x51L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.listTitle
                            viewModelListTitle = viewModel.getListTitle();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewAdapter.setTextIfChanged(this.dateView, viewModelDatePublishedRelative);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView0.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // The thumbnail goes to the first image view, with every other loading option passed
            // as null.
            ImageView.loadImageFromUrl(this.mboundView1, viewModelThumbnailImageUrl, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // The second image view shows the icon chosen from the content type.
            ContentImageBinder.setContentTypeIcon(this.mboundView2, viewModelContentType);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewAdapter.setTextIfChanged(this.titleView, viewModelListTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.elrito.cnet.PagedContentActivity.ContentClickHandler value;
        /**
         * The value is stored even when it is null. Null returns null, so the caller then sets no
         * listener at all.
         */
        public OnClickListenerImpl setValue(com.elrito.cnet.PagedContentActivity.ContentClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler stored by the last setValue.
            this.value.onClick(arg0); 
        }
    }
}
