/*
 * Gives typed access to the profile screen's views without binding any data. The id table maps ten
 * view ids to slots 1 to 10, the coordinator root fills slot 0, and the constructor hands each
 * slot to the base class fields. With no variables and no observed fields, executeBindings only
 * clears the dirty word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.elrito.cnet.R;

public class ProfileMainBindingImpl extends ProfileMainBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of these puts: app bar 1, collapsing toolbar 2, status offset 3,
        // top container 4, title 5, settings 6, sign-in buttons 7, angle 8, tabs 9, pager 10. The
        // root fills slot 0, so mapBindings is asked for 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_main_appbar_layout, 1);
        sViewsWithIds.put(R.id.profile_main_collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.profile_main_status_offset, 3);
        sViewsWithIds.put(R.id.profile_top_container, 4);
        sViewsWithIds.put(R.id.profile_main_title, 5);
        sViewsWithIds.put(R.id.profile_settings, 6);
        sViewsWithIds.put(R.id.authentication_sign_in_buttons, 7);
        sViewsWithIds.put(R.id.profile_main_angle, 8);
        sViewsWithIds.put(R.id.profile_main_tab, 9);
        sViewsWithIds.put(R.id.profile_main_pager, 10);
    }

    public ProfileMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ProfileMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0, since nothing observable is registered.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (com.elrito.android.ui.view.AngleView) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.elrito.android.ui.view.viewpager.ViewPager) bindings[10]
            , (android.view.View) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Only the root's tag is cleared, and setRootTag then attaches this binding to the root
        // view.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for a full invalidation; hasPendingBindings reports it
                // until executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only resets the flag word.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
