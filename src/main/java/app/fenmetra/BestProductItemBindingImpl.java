/*
 * Keeps a product row's description, price, title, thumbnail, content-type icon and root click
 * listener in step with a ContentViewModel2 and a click handler. Setters and property-change
 * callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock and rewrites only the views whose mask overlaps them. Bit 0x80,
 * set by invalidateAll, is part of every mask, so it forces a full pass. The item is observed as
 * local field 0, so its own property changes arrive through onFieldChange without a new setItem.
 */
package app.fenmetra;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.content2.ContentViewModel2;
import app.shared.ContentImageBinder;

import com.elrito.android.ui.databinding.ImageView;
import com.elrito.android.ui.extensions.android.view.ViewKt;
import com.elrito.cnet.PagedContentActivity;
import com.elrito.cnet.R;

public class BestProductItemBindingImpl extends BestProductItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, each pinned to a fixed slot of the array
     * that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.thumbnail, 6);
        sViewsWithIds.put(R.id.loading_indicator, 7);
    }
    /**
     * One listener per binding, created the first time a handler is bound and then reused; only
     * its handler is swapped on later rebinds.
     */
    public ItemClickListener mContentClickHandlerOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so a freshly built binding counts as pending even before
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final AppCompatImageView thumbnail;
    public final AppCompatImageView contentTypeIcon;

    public BestProductItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root, five tagged views and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public BestProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observed object, the item, which setItem
        // registers as field 0.
        super(bindingComponent, root, 1
              , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
              , (com.elrito.android.ui.view.LoadingIndicator) bindings[7]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Once the array is filled, the tags on the bound views are cleared, and setRootTag links
        // the root back to this binding.
        this.description.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.price.setTag(null);
        this.contentTypeIcon = (AppCompatImageView) bindings[2];
        this.contentTypeIcon.setTag(null);
        this.thumbnail = (AppCompatImageView) bindings[1];
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; the views stay empty until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x80 already selects every view, so no earlier
                // bit matters.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial all-ones value, means a bind is waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 40 is the id setContent reports through notifyPropertyChanged, and 127 the one setItem
        // reports; any other id returns false so the caller knows this binding did not take it.
        if (40 == variableId) {
            setContent((PagedContentActivity.ContentClickHandler) variable);
        }
        else if (127 == variableId) {
            setItem((ContentViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(PagedContentActivity.ContentClickHandler Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setItem(ContentViewModel2 Item) {
        // Moves observation from the previous item to the new one as local field 0; a null item
        // leaves nothing observed.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in all five item masks, so a new item rereads every item property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the item, is observed; any other field id reports no change.
                return onChangeItem((ContentViewModel2) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeItem(ContentViewModel2 Item, int fieldId) {
        // Field id 0 marks the whole item, and each other id maps to one property bit as in the
        // flag mapping at the end; for example, 116 sets 0x4, which only the thumbnail mask 0x85
        // contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // An unlisted property returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a change that arrives while
            // views are being written sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PagedContentActivity.ContentClickHandler content = mContent;
        java.lang.String itemDescription = null;
        com.elrito.android.mobileapi.model.ContentType itemContentType = null;
        java.lang.String itemThumbnailImageUrl = null;
        java.lang.String itemTitle = null;
        ContentViewModel2 item = mItem;
        boolean itemPriceIsNull = false;
        java.lang.String itemPrice = null;
        ItemClickListener androidViewViewOnClickListener = null;

        // Mask 0x82 is the handler bit or a full pass; with a null handler the listener stays null
        // and the root ends up with no click listener.
        if ((dirtyFlags & 0x82L) != 0) {
                if (content != null) {
                    // read content
                    androidViewViewOnClickListener = mContentClickHandlerOnClickAndroidViewViewOnClickListener;

                    if (androidViewViewOnClickListener == null) {
                        androidViewViewOnClickListener = new ItemClickListener();
                        mContentClickHandlerOnClickAndroidViewViewOnClickListener = androidViewViewOnClickListener;
                    }

                    // setValue returns this same instance for a non-null handler, so the cached
                    // listener is reattached carrying the new handler.
                    androidViewViewOnClickListener = androidViewViewOnClickListener.setValue(content);
                }
        }
        // 0xfd is every bit except the handler bit, so this block runs for any item-related change
        // and is skipped for handler-only updates.
        if ((dirtyFlags & 0xfdL) != 0) {

            // Each property is read only when its own bit, the item bit or the full-pass bit is
            // set; a null item leaves every value null.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (item != null) {
                        // read item.contentType
                        itemContentType = item.getContentType();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (item != null) {
                        // read item.listDescription
                        itemDescription = item.getListDescription();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (item != null) {
                        // read item.thumbnailImageUrl
                        itemThumbnailImageUrl = item.getThumbnailImageUrl();
                    }
            }
            // Example: only the price changes, so onChangeItem sets 0x40; 0x40 & 0xc1 is nonzero,
            // so the price is reread here, while title, description and images are left alone.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (item != null) {
                        // read item.price
                        itemPrice = item.getPrice();
                    }


                    // read item.price == null
                    itemPriceIsNull = (itemPrice) == (null);
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (item != null) {
                        // read item.listTitle
                        itemTitle = item.getListTitle();
                    }
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.description, itemDescription);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.mboundView0.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // With a null item, a null URL is passed here too.
            ImageView.loadImageFromUrl(this.thumbnail, itemThumbnailImageUrl, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            ContentImageBinder.setContentTypeIcon(this.contentTypeIcon, itemContentType);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.price, itemPrice);
            // The text is set first, and then the view is hidden through setIsGone whenever the
            // price is null.
            ViewKt.setIsGone(this.price, itemPriceIsNull);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }

    /**
     * Forwards root clicks to the stored ContentClickHandler; being a named class lets one
     * instance be reused across rebinds.
     */
    public static class ItemClickListener implements android.view.View.OnClickListener {
        public PagedContentActivity.ContentClickHandler value;
        public ItemClickListener setValue(PagedContentActivity.ContentClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets executeBindings clear the root listener
            // instead of attaching one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because the listener is attached only after setValue has
            // returned it for a non-null handler.
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): content
        flag 2 (0x4L): item.thumbnailImageUrl
        flag 3 (0x8L): item.contentType
        flag 4 (0x10L): item.listTitle
        flag 5 (0x20L): item.listDescription
        flag 6 (0x40L): item.price
        flag 7 (0x80L): null
    flag mapping end*/
}
