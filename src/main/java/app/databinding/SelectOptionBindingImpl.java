/*
 * Maps the layout's views into four slots, hands three of them to ToolbarListBinding and runs an
 * empty binding pass. Since setVariable and onFieldChange reject everything, the dirty flag only
 * moves between 1 after invalidateAll() and 0 after executeBindings().
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrito.cnet.R;

/**
 * Binds activity_select_option. The three views are found by id and nothing is bound, so a rebind
 * only clears the flag.
 */
public class SelectOptionBindingImpl extends ToolbarListBinding  {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; these ids fill slots 1 to 3, which is why mapBindings below is asked
        // for 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.list, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public SelectOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an Object array indexed by the slot numbers
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SelectOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's order (btnClose, list, title), so the
        // indices run 2, 3, 1 rather than ascending; a local field count of 0 means no observables
        // are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag and then tags root with this binding through setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses; any non-zero value makes
                // hasPendingBindings() report true.
                mDirtyFlags = 0x1L;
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
        // Returns false for every id, so any variable set on this binding is reported as not
        // handled.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass only clears the flag, so hasPendingBindings() returns
            // false until the next invalidateAll().
            mDirtyFlags = 0;
        }
    }
}
