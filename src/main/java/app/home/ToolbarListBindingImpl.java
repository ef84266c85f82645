/*
 * Concrete binding for the toolbar and list layout. It maps views by id into a fixed array, hands
 * them to ToolbarListBinding, and keeps a single dirty bit that only records whether a rebind is
 * pending, because the layout has no variables or expressions to bind. invalidateAll sets the bit,
 * executeBindings clears it and hasPendingBindings reports it.
 */
package app.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;

public class ToolbarListBindingImpl extends ToolbarListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids map to array slots 1 to 5 and slot 0 is the root, so mapBindings is asked for 6
        // slots.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_back_button, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.universal_list, 4);
        sViewsWithIds.put(R.id.loading_indicator, 5);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // Invalidate Flag
    public long mDirtyFlags = -1L;

    public ToolbarListBindingImpl(@Nullable DataBindingComponent bind, @NonNull View root) {
        this(bind, root, mapBindings(bind, root, 6, sIncludes, sViewsWithIds));
    }

    public ToolbarListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order ToolbarListBinding's constructor expects, so the loading
        // indicator from slot 5 comes first.
        super(bindingComponent, root, 0
                , (com.elrito.android.ui.view.LoadingIndicator) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag, then setRootTag associates this binding with the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit, and it marks a pending rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass only clears the flag, after which hasPendingBindings
        // returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
