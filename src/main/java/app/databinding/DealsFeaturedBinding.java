/*
 * Binds a SwipeRefreshLayout root that holds an InsetCoordinatorLayout and a RecyclerView. There
 * are no variables and no observed fields, so the class only maps the views and keeps one pending
 * flag in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrito.cnet.R;
import com.elrito.cnet.sections.deals.featured.InsetCoordinatorLayout;

public class DealsFeaturedBinding extends FeaturedDealsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // Slots 1 and 2 are found by view id; slot 0, the root, is found through its tag.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.featured_deals_container, 1);
        sViewsWithIds.put(R.id.deals_list, 2);
    }

    public DealsFeaturedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public DealsFeaturedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observed local fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (InsetCoordinatorLayout) bindings[1], (SwipeRefreshLayout) bindings[0]);
        this.swipeRefresh.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because executeBindings has nothing to rebind and only clears
            // it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag makes hasPendingBindings return false once the first pass has run.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
