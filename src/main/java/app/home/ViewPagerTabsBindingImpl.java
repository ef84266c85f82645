/*
 * Concrete binding for the pager and tabs layout. It maps views by id into a fixed array, passes
 * them to ViewPagerTabsBinding and tracks one pending-rebind bit, because there are no variables
 * to bind. invalidateAll sets the bit, executeBindings clears it and hasPendingBindings reports
 * it.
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

public class ViewPagerTabsBindingImpl extends ViewPagerTabsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Pager, tabs and border map to slots 1, 2 and 3 with the root at 0, so mapBindings gets 4
        // slots.
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.tabBorderView, 3);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // Invalidate Flag
    public long mDirtyFlags = -1L;

    public ViewPagerTabsBindingImpl(@Nullable DataBindingComponent bind, @NonNull View root) {
        this(bind, root, mapBindings(bind, root, 4, sIncludes, sViewsWithIds));
    }

    public ViewPagerTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 1, 3, 2 to match the pager, border, tabs order of the base
        // constructor.
        super(bindingComponent, root, 0
                , (com.elrito.android.ui.view.viewpager.ViewPager) bindings[1]
                , (android.view.View) bindings[3]
                , (com.google.android.material.tabs.TabLayout) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single pending bit so the first binding pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // A pass only clears the pending bit, because no views depend on bound values.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
