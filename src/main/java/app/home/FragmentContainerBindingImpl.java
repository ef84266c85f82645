/*
 * Binds the container layout. The static table maps the details container id to slot 1 of the
 * bindings array, and slot 0 holds the root ConstraintLayout. Variables are accepted but not
 * stored and field changes are ignored, so a rebind only clears the dirty flag.
 */
package app.home;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;

public class FragmentContainerBindingImpl extends FragmentContainerBinding {


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 1 is what the second constructor casts to FrameLayout; the root is not listed here
        // and lands in slot 0.
        sparseIntArray.put(R.id.details_fragment_container, 1);
    }

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    public FragmentContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the size of the bindings array, holding the root and the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
        // This -1 is replaced right away by invalidateAll below, which sets 1 and requests a
        // rebind.
        mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays pending until executeBindings resets the flag to zero.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }



    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }



    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;

    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
