/*
 * Binds one deals list row from a content view model and a click presenter. The item is registered
 * as observable at local field 0, and each of its property changes sets a dirty bit of its own.
 * executeBindings then reads only the properties whose masks meet the dirty bits, and writes the
 * date, title, label and subtitle views, the content type icon and the thumbnail URL. The
 * presenter is wrapped in a reused PresenterClickListener that is set on the root view.
 * Invalidation, pending checks and the lifecycle owner are forwarded to the included thumbnail
 * binding, whose bindings run at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.content2.ContentViewModel2;
import app.deals.ContentViewHolder;
import adapters.TextViewAdapter;
import com.elrito.cnet.R;

public class DealsListItemBindingImpl extends DealsListItemBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: slot 0 is the root and slots 1 to 5 are the icon and text views. The
        // thumbnail layout included in the root becomes child binding slot 6.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"template_list_item_thumbnail"},
            new int[] {6},
            new int[] {R.layout.template_list_item_thumbnail});
        sViewsWithIds = null;
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    public PresenterClickListener mPresenterClickListenerAndroidViewViewOnClickListener;

    public DealsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DealsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches onFieldChange, which treats local field 0 as the item
        // and local field 1 as the thumbnail binding.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (app.databinding.ImageLoadingBaseBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.dateView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.labelView.setTag(null);
        setContainedBinding(this.thumbnail);
        this.title.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every mask executeBindings tests, so a full invalidation rebuilds
                // the click listener and re-reads every item property.
                mDirtyFlags = 0x100L;
        }
        thumbnail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (thumbnail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 40 goes to setPresenter and id 127 to setItem; any other id returns false.
        if (40 == variableId) {
            setPresenter((ContentViewHolder.ContentClickListener) variable);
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
    public void setPresenter(ContentViewHolder.ContentClickListener Presenter) {
        // Bit 0x4 only reaches mask 0x104, so a new presenter rebuilds the click listener without
        // re-reading any item property.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setItem(ContentViewModel2 Item) {
        // Registering at local field 0 sends the item's change notifications to onChangeItem. Bit
        // 0x1 is in all five property masks, so a new item re-reads all five properties.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        thumbnail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ContentViewModel2) object, fieldId);
            case 1 :
                return onChangeThumbnail((app.databinding.ImageLoadingBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Property ids map to bits as follows: 116 to 0x8 (thumbnail URL, mask 0x109), 20 to 0x10
     * (content type, 0x111), 123 to 0x40 (label and subtitle, 0x141) and 24 to 0x80 (date, 0x181).
     * Id 0 marks the whole item, just as setItem does.
     */
    public final boolean onChangeItem(ContentViewModel2 Item, int fieldId) {
        // Each property id sets only its own flag. For example, a listTitle change (62) sets 0x20,
        // which only the 0x121 mask contains, so only title is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThumbnail(app.databinding.ImageLoadingBaseBinding Thumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so bits set by a concurrent setter
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PresenterClickListener androidViewViewOnClickListener = null;
        ContentViewModel2 item = mItem;
        ContentViewHolder.ContentClickListener presenter = mPresenter;
        java.lang.String itemUserInterestLabel = null;
        java.lang.String itemThumbnailImageUrl = null;
        java.lang.CharSequence itemDatePublishedRelative = null;
        java.lang.CharSequence itemListTitle = null;
        boolean labelVisible = false;
        com.elrito.android.mobileapi.model.ContentType contentType = null;

        // A null presenter leaves the listener null. Otherwise one PresenterClickListener is
        // created on first use and only retargeted after that.
        if ((dirtyFlags & 0x104L) != 0) {

                if (presenter != null) {
                    // read presenter::onClick
                    androidViewViewOnClickListener = (((mPresenterClickListenerAndroidViewViewOnClickListener == null) ? (mPresenterClickListenerAndroidViewViewOnClickListener = new PresenterClickListener()) : mPresenterClickListenerAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // 0x1f9 is the union of the five item masks below, so all the property reads are skipped
        // when only the presenter changed.
        if ((dirtyFlags & 0x1f9L) != 0) {


            if ((dirtyFlags & 0x111L) != 0) {

                    // A null item leaves every value null: no content type, no texts, a null
                    // thumbnail URL, and the label and subtitle hidden.
                    if (item != null) {
                        // read item.contentType
                        contentType = item.getContentType();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (item != null) {
                        // read item.userInterestLabel
                        itemUserInterestLabel = item.getUserInterestLabel();
                    }

                // The result is true when the label is null and goes to setIsGone. A null label
                // therefore hides both the label and subtitle views, while a label such as "Sale"
                // shows both and becomes the subtitle text.
                labelVisible = (itemUserInterestLabel == null);
            }

            if ((dirtyFlags & 0x109L) != 0) {

                    if (item != null) {
                        // read item.thumbnailImageUrl
                        itemThumbnailImageUrl = item.getThumbnailImageUrl();
                    }
            }

            if ((dirtyFlags & 0x181L) != 0) {

                    if (item != null) {
                        // read item.datePublishedRelative
                        itemDatePublishedRelative = item.getDatePublishedRelative();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (item != null) {
                        // read item.listTitle
                        itemListTitle = item.getListTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewAdapter.setTextIfChanged(this.dateView, itemDatePublishedRelative);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // Passing null here removes any earlier listener, which is what happens after the
            // presenter is cleared.
            this.mboundView0.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            app.shared.ContentImageBinder.setContentTypeIcon(this.mboundView1, contentType);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            com.elrito.android.ui.extensions.android.view.ViewKt.setIsGone(this.labelView, labelVisible);
            // The label text goes to subtitleView; labelView only has its visibility toggled.
            TextViewAdapter.setTextIfChanged(this.subtitleView, itemUserInterestLabel);
            com.elrito.android.ui.extensions.android.view.ViewKt.setIsGone(this.subtitleView, labelVisible);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.thumbnail.setImageUrl(itemThumbnailImageUrl);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewAdapter.setTextIfChanged(this.title, itemListTitle);
        }
        // Runs the thumbnail child's pending bindings after setImageUrl, so the new URL is applied
        // in this same pass.
        executeBindingsOn(thumbnail);
    }
    // Listener Stub Implementations
    public static class PresenterClickListener implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks are forwarded to; setValue replaces it on each pass that
         * touches mask 0x104.
         */
        public ContentViewHolder.ContentClickListener value;
        /**
         * Returns null instead of this for a null presenter, so the row gets no listener rather
         * than one that forwards to null.
         */
        public PresenterClickListener setValue(ContentViewHolder.ContentClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the presenter's onClick unchanged.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): thumbnail
        flag 2 (0x4L): presenter
        flag 3 (0x8L): thumbnailImageUrl
        flag 4 (0x10L): contentType
        flag 5 (0x20L): listTitle
        flag 6 (0x40L): userInterestLabel
        flag 7 (0x80L): datePublishedRelative
        flag 8 (0x100L): null
    flag mapping end*/
}
