/*
 * Binds the search screen layout. The static table gives each named view a slot in the bindings
 * array, and the constructor casts each slot to its field type. Variables are accepted but not
 * stored and field changes are ignored, so rebinding only clears the dirty flag.
 */
package app.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrito.android.ui.view.LoadingIndicator;
import com.elrito.cnet.R;

public class SearchResultsBindingImpl extends SearchResultsBinding {


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers must match the casts in the three-argument constructor; for example, slot 4
        // becomes loadingIndicator and slot 2 the toolbar, while slot 0 is the root.
        sparseIntArray.put(R.id.search_panel, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.search_view, 3);
        sViewsWithIds.put(R.id.loading_indicator, 4);
        sViewsWithIds.put(R.id.search_results, 5);
    }

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    public SearchResultsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 sizes the array for the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public SearchResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than slot order: slots 4, 1, 5, 3,
        // 2.
        super(bindingComponent, root, 0, (LoadingIndicator) bindings[4], (CardView) bindings[1], (RecyclerView) bindings[5], (androidx.appcompat.widget.SearchView) bindings[3], (Toolbar) bindings[2]);
        mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }



    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 marks the binding dirty, so hasPendingBindings returns true until
            // executeBindings runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }



    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change ever triggers a rebind.
        return false;

    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
