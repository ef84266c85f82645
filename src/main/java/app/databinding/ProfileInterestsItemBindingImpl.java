/*
 * Binds an InterestViewModel item to a checkable row: the item's title goes to titleText and its
 * selected state to the container's checked state. setItem and the item's change callbacks set
 * bits in mDirtyFlags, and invalidateAll sets 0x8. executeBindings clears the flags under the lock
 * and then re-reads only what the set bits call for. As a result, a change reported with field id
 * 53 rewrites only the text, and one with field id 14 only rechecks the container.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrito.cnet.R;

public class ProfileInterestsItemBindingImpl extends ProfileInterestBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon has an id. Slots 0 and 1, the container root and the text view, are found
        // through binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.profile_interests_item_icon, 2);
    }

    public ProfileInterestsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ProfileInterestsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable slot, used for the item. The base class receives slots 2, 1 and
        // 0 in that order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.elrito.android.ui.widget.CheckableConstraintLayout) bindings[0]
            );
        this.titleText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter or callback raises 0x8, yet it sits in both read masks 0xd and 0xb. A
                // full invalidation therefore refreshes the text and the checked state together.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 127 is routed to setItem; any other id returns false.
        if (127 == variableId) {
            setItem((app.interests.InterestViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable app.interests.InterestViewModel Item) {
        // Registers the item in slot 0 so its property changes come back through onFieldChange.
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
                return onChangeItem((app.interests.InterestViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItem(app.interests.InterestViewModel Item, int fieldId) {
        // Field id 0 means the whole item changed and sets 0x1, which is in both read masks. Id 14
        // sets 0x2, which only the selected mask 0xb contains. Id 53 sets 0x4, which only the
        // title mask 0xd contains. Any other id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        java.lang.String itemTitle = null;
        app.interests.InterestViewModel item = this.mItem;
        boolean itemSelected = false;

        if ((dirtyFlags & 0xfL) != 0) {



                // With a null item, itemTitle stays null and itemSelected stays false, so the text
                // is set to null and the container is unchecked.
                if (item != null) {
                    // Example: flags of 0x4 give 0x4 & 0xd = 0x4, so the title is read, while 0x4
                    // & 0xb = 0, so isSelected is not called.
                    if ((dirtyFlags & 0xdL) != 0) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
                    if ((dirtyFlags & 0xbL) != 0) {
                        // read item.selected
                        itemSelected = item.isSelected();
                    }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The container is touched only when a bit in 0xb is set, so a title-only pass leaves
            // its checked state as it was.
            adapters.TextViewAdapter.setTextIfChanged(this.titleText, itemTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.container.setChecked(itemSelected);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.title
        flag 2 (0x4L): item.selected
        flag 3 (0x8L): null
    flag mapping end*/
}
