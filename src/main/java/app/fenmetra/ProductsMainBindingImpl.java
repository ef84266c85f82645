/*
 * Wires the products_main views and applies a gradient to the title once per full invalidate. It
 * has no variables and observes nothing, so after the first pass executeBindings does nothing
 * until invalidateAll is called again. Slot 0, the layout root, is the swipe-refresh view.
 */
package app.fenmetra;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;
import auth.TextGradientUtils;

public class ProductsMainBindingImpl extends ProductsMainBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four id-only views take slots 2 to 5; the root and the title keep slots 0 and 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.product_app_bar_layout, 2);
        sViewsWithIds.put(R.id.product_search_bar, 3);
        sViewsWithIds.put(R.id.search_container, 4);
        sViewsWithIds.put(R.id.product_category_list, 5);
    }
    public long mDirtyFlags = -1L;

    public ProductsMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root, the title and the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ProductsMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (com.google.android.material.appbar.AppBarLayout) bindings[2]
              , (androidx.recyclerview.widget.RecyclerView) bindings[5]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
              , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.title.setTag(null);
        // Only the title and the root carry binding tags, so only those two are cleared.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so setting it is the one thing that gives executeBindings
                // work to do.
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
        // There are no variables; every id is reported as accepted, but no value is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after construction the flags hold 0x1, so the first pass reads the gradient
        // colors from resources and applies them; a later call with no invalidate finds 0 and does
        // nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            // read title.getResources().getIntArray(R.array.solidDarkGradient)
            TextGradientUtils.applyGradientColors(this.title, this.title.getResources().getIntArray(R.array.solidDarkGradient));
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
