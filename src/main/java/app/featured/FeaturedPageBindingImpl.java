/*
 * Keeps the featured_page views in step with a ContentViewModel2 item and a click handler. Setting
 * either variable, or a title or image-URL change that the item reports, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits and updates only the
 * views they affect. Bit 0x1 is the whole item, 0x2 the handler, 0x4 the image URL, 0x8 the title
 * and 0x10 a full invalidate. Flags are read and written under the object's lock, so a change
 * reported after executeBindings clears them is kept for the next pass.
 */
package app.featured;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.content2.ContentViewModel2;

import com.elrito.cnet.PagedContentActivity;
import com.elrito.cnet.R;

public class FeaturedPageBindingImpl extends FeaturedPageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image and title sit at slots 1 and 2 and the root at slot 0; the table places only
        // the loading indicator.
        sViewsWithIds.put(R.id.loading_indicator, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created once, then reused with the current handler each time the click is rebound.
     */
    public ItemClickListener clickListener;

    public FeaturedPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FeaturedPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.elrito.android.ui.view.LoadingIndicator) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clears the layout tags on the bound views once they are mapped.
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x10, so the first executeBindings refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    // Variable ids: 40 is the page handler, 127 is the item
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setPageHandler((PagedContentActivity.ContentClickHandler) variable);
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
    public void setPageHandler(PagedContentActivity.ContentClickHandler PageHandler) {
        this.mPageHandler = PageHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setItem(ContentViewModel2 Item) {
        // Watches the item as local field 0, so its change notices arrive through onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((ContentViewModel2) object, fieldId);
        }
        return false;
    }
    public final boolean onItemChanged(ContentViewModel2 Item, int fieldId) {
        // Field id 0 means the whole item changed, which marks everything the item feeds.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 60) {
            // item.listImageUrl
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 62) {
            // item.listTitle
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PagedContentActivity.ContentClickHandler pageHandler = mPageHandler;
        java.lang.String listTitle = null;
        java.lang.String listImageUrl = null;
        ContentViewModel2 item = mItem;
        ItemClickListener pageHandlerOnClickAndroidViewViewOnClickListener = null;

        // 0x1d covers item, title, image or invalidate; only then are the item's getters called,
        // and a null item leaves both values null.
        if ((dirtyFlags & 0x1dL) != 0) {

                if (item != null) {
                    if ((dirtyFlags & 0x19L) != 0) {
                        // read item.listTitle
                        listTitle = item.getListTitle();
                    }
                    // Example: a title-only change sets 0x8. 0x8 & 0x19 is non-zero, so the title
                    // is updated; 0x8 & 0x15 is zero, so the image is not reloaded.
                    if ((dirtyFlags & 0x15L) != 0) {
                        // read item.listImageUrl
                        listImageUrl = item.getListImageUrl();
                    }
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // With no handler the listener stays null, and the root's click listener is
                // removed below.
                if (pageHandler != null) {
                    // read pageHandler::onClick
                    pageHandlerOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new ItemClickListener()) : clickListener).setValue(pageHandler));
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, listTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.elrito.android.ui.databinding.ImageView.loadImageFromUrl(this.imageView, listImageUrl, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.rootLayout.setOnClickListener(pageHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements android.view.View.OnClickListener{
        public PagedContentActivity.ContentClickHandler value;
        public ItemClickListener setValue(PagedContentActivity.ContentClickHandler value) {
            this.value = value;
            // Returns null for a null handler, so no listener gets attached that would call a
            // missing handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the handler set by the latest binding.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): pageHandler
        flag 2 (0x4L): item.listImageUrl
        flag 3 (0x8L): item.listTitle
        flag 4 (0x10L): null
    flag mapping end*/
}
