/*
 * Binds one paged list item to a BookmarkViewModel: a header built from the created relative time,
 * a footer title, a thumbnail image, a content type icon and a click handler on the error
 * container. setItem registers the item as an observable at slot 0. onChangeItem turns each
 * reported property id into its own dirty bit, so executeBindings rereads only the affected
 * getter. The page listener is not observed; it is wrapped in a reused PagedContentClickListener
 * whenever the listener or the whole binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.mobileapi.model.ContentType;
import com.elrito.android.ui.databinding.ImageView;
import com.elrito.android.ui.view.LoadingIndicator;
import com.elrito.cnet.PagedContentActivity;
import com.elrito.cnet.R;

import adapters.TextViewAdapter;
import app.bookmarks.viewmodel.BookmarkViewModel;
import app.shared.ContentImageBinder;

public class PagedContentItemBinding extends PagedContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public PagedContentClickListener contentClickListener;
    /**
     * Bits: 1 means the item was replaced or fully changed, 2 the page listener changed, 4, 8, 16
     * and 32 stand for property ids 116, 20, 117 and 25, and 64 is a full pass.
     */
    public long dirtyFlags = -1L;
    public final AppCompatImageView thumbnailImage;
    public final AppCompatImageView typeIcon;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views with these two ids are found by id into slots 6 and 7; the other slots are found
        // through binding tags.
        sparseIntArray.put(R.id.thumbnail, 6);
        sViewsWithIds.put(R.id.loading_indicator, 7);
    }

    public PagedContentItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public PagedContentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the item at slot 0.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[5], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1], (LoadingIndicator) bindings[7], (ConstraintLayout) bindings[6], (AppCompatTextView) bindings[4]);
        this.headerView.setTag((Object) null);
        this.contentContainer.setTag((Object) null);
        this.errorContainer.setTag((Object) null);
        this.thumbnailImage = (AppCompatImageView) bindings[2];
        this.thumbnailImage.setTag((Object) null);
        this.typeIcon = (AppCompatImageView) bindings[3];
        this.typeIcon.setTag((Object) null);
        this.footerView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 40 takes the page listener and 127 the item; other ids return false.
        if (40 == variableId) {
            setPageListener((PagedContentActivity.ContentClickHandler) variable);
        } else if (127 != variableId) {
            return false;
        } else {
            setItem((BookmarkViewModel) variable);
        }
        return true;
    }

    @Override
    public void setPageListener(PagedContentActivity.ContentClickHandler contentClickHandler) {
        this.pageListener = contentClickHandler;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setItem(BookmarkViewModel bookmarkViewModel) {
        // Registering first means property changes on the new item reach onFieldChange, and the
        // previous item is no longer observed.
        updateRegistration(0, bookmarkViewModel);
        this.pagedViewModel = bookmarkViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((BookmarkViewModel) object, fieldId);
    }

    public final boolean onChangeItem(BookmarkViewModel bookmarkViewModel, int fieldId) {
        // fieldId 0 marks the whole item. Each listed property id maps to one bit, and an unknown
        // id returns false so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 116) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 25) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PagedContentActivity.ContentClickHandler contentClickHandler = this.pageListener;
        BookmarkViewModel bookmarkViewModel = this.pagedViewModel;
        // 66 covers bit 2 and the full-pass bit 64, which are the only changes that rebuild the
        // click listener.
        long listenerFlags = 66 & dirtyFlags;
        PagedContentClickListener pagedContentClickListener;
        // The cached listener is reused rather than allocated on each pass. With a null handler
        // the result is null, and the error container's listener is cleared below.
        if (listenerFlags != 0 && contentClickHandler != null) {
            PagedContentClickListener pagedContentClickListener2 = this.contentClickListener;
            if (pagedContentClickListener2 == null) {
                pagedContentClickListener2 = new PagedContentClickListener();
                this.contentClickListener = pagedContentClickListener2;
            }
            pagedContentClickListener = pagedContentClickListener2.bind(contentClickHandler);
        } else {
            pagedContentClickListener = null;
        }
        ContentType contentType;
        String title;
        String dateText;
        String thumbnailImageUrl;
        // 125 is every bit except the listener's 2, so a listener-only change skips all item
        // reads. The per-value masks are 73 for the type icon (property 20), 81 for the title
        // (117), 97 for the header date (25) and 69 for the thumbnail (116). Each also includes
        // item bit 1 and full-pass bit 64.
        if ((125 & dirtyFlags) != 0) {
            contentType = (73 & dirtyFlags) != 0 && bookmarkViewModel != null ? bookmarkViewModel.getContentType() : null;
            title = (81 & dirtyFlags) != 0 && bookmarkViewModel != null ? bookmarkViewModel.getTitle() : null;
            if ((dirtyFlags & 97) != 0) {
                String createdTime = bookmarkViewModel != null ? bookmarkViewModel.getCreatedRelativeTime() : null;
                // The relative time is passed as a format argument to the date prefix string, even
                // when the item is null and the argument is null.
                dateText = this.headerView.getResources().getString(R.string.profile_bookmarks_date_prefix, createdTime);
            } else {
                dateText = null;
            }
            if ((dirtyFlags & 69) != 0 && bookmarkViewModel != null) {
                thumbnailImageUrl = bookmarkViewModel.getThumbnailImageUrl();
            } else {
                thumbnailImageUrl = null;
            }
        } else {
            contentType = null;
            title = null;
            dateText = null;
            thumbnailImageUrl = null;
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewAdapter.setTextIfChanged(this.headerView, dateText);
        }
        if (listenerFlags != 0) {
            this.errorContainer.setOnClickListener(pagedContentClickListener);
        }
        if ((dirtyFlags & 69) != 0) {
            ImageView.loadImageFromUrl(this.thumbnailImage, thumbnailImageUrl, null, null, null, null, null);
        }
        if ((dirtyFlags & 73) != 0) {
            ContentImageBinder.setContentTypeIcon(this.typeIcon, contentType);
        }
        // Example: a change reported for property 117 sets bit 16. Both 125 & 16 and 81 & 16 are
        // nonzero, so only getTitle() is read and only the footer text is set.
        if ((dirtyFlags & 81) != 0) {
            TextViewAdapter.setTextIfChanged(this.footerView, title);
        }
    }

    public static class PagedContentClickListener implements View.OnClickListener {
        public PagedContentActivity.ContentClickHandler handler;

        /**
         * Returns null for a null handler so the caller installs no listener; otherwise it stores
         * the handler and returns this same instance.
         */
        public PagedContentClickListener bind(PagedContentActivity.ContentClickHandler contentClickHandler) {
            this.handler = contentClickHandler;
            if (contentClickHandler == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Calls through to whichever handler was last passed to bind.
            this.handler.onClick(view);
        }
    }
}
