/*
 * Binds a title string and a description string into a list item layout. Each setter stores its
 * value, marks a dirty bit and requests a rebind, and executeBindings later reads and clears the
 * bits and updates only the views whose inputs changed. The description becomes the text of
 * primaryText and hides that view when null. The title is passed as the image URL for icon and
 * hides the icon when null. The dirty bits are 0x1 for title, 0x2 for description and 0x4 for a
 * full rebind, and they are read and written under synchronized(this).
 */
package app.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;

public class TextImageItemBinding extends TemplateTabItemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are looked up by id into slots 3 and 4 of the bindings
        // array; mapBindings fills 5 slots, index 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.title, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Invalidate Flag
    public long mDirtyFlags = -1L;

    public TextImageItemBinding(@Nullable androidx.databinding.DataBindingComponent bind, @NonNull View root) {
        // mapBindings builds the array of found views that the next constructor casts by index.
        this(bind, root, ViewDataBinding.mapBindings(bind, root, 5, sIncludes, sViewsWithIds));
    }

    public TextImageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the TemplateTabItemBinding constructor, and the indices passed are
        // not in sequence.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Layout tags on the tracked views are cleared once the views have been mapped.
        this.primaryText.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass binds both title and description.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, which matches both the 0x5 and 0x6 masks in
                // executeBindings, so both views update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit remains set, that is, until executeBindings has
            // cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 78 routes to setTitle and 26 to setDescription. The value is cast to String, so
        // another type throws ClassCastException, and an unknown id returns false without storing
        // anything.
        if (78 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Stores into the inherited title field, then sets bit 0x1 under the lock before notifying
        // listeners of property 78 and scheduling a rebind.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public void setDescription(@Nullable java.lang.String Description) {
        // The description is kept in the inherited subtitle field and sets bit 0x2.
        this.subtitle = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a setter called during binding sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field: Title
        java.lang.String Title = title;
        // field: Description
        java.lang.String Description = subtitle;
        boolean androidXDatabindingViewDataBindingSafeUnboxTitleNullIconIsGoneBooleanIsNullIcon = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxDescriptionNullPrimaryTextIsGoneBooleanIsNullDescription = false;

        // 0x5 covers a title change or a full rebind. With only setTitle called, dirty is 0x1 and
        // 0x1 & 0x6 is 0, so primaryText is left untouched while the icon updates.
        androidXDatabindingViewDataBindingSafeUnboxTitleNullIconIsGoneBooleanIsNullIcon = ((dirtyFlags & 0x5L) != 0) && (Title == null);
        androidXDatabindingViewDataBindingSafeUnboxDescriptionNullPrimaryTextIsGoneBooleanIsNullDescription = ((dirtyFlags & 0x6L) != 0) && (Description == null);
        // Text is set before visibility, so a null description leaves primaryText gone with null
        // text.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, Description);
            com.elrito.android.ui.extensions.android.view.ViewKt.setIsGone(this.primaryText, androidXDatabindingViewDataBindingSafeUnboxDescriptionNullPrimaryTextIsGoneBooleanIsNullDescription);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.elrito.android.ui.extensions.android.view.ViewKt.setIsGone(this.icon, androidXDatabindingViewDataBindingSafeUnboxTitleNullIconIsGoneBooleanIsNullIcon);
            // The title string is the URL argument to loadImageFromUrl for the icon, with null and
            // true as the remaining arguments.
            com.elrito.android.ui.databinding.ImageView.loadImageFromUrl(this.icon, Title, null, true);
        }
    }
}
