/*
 * Concrete binding for the content details layout that holds no variables or observable fields. It
 * locates the root layout and the pager, then keeps a dirty flag so the binding framework can tell
 * whether a rebind is pending. Construction maps the views, tags the root and marks everything
 * dirty, and executeBindings only clears the flag.
 */
package app.content2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.elrito.cnet.R;
import com.elrito.cnet.content.ContentDetailsConstraintLayout;

public class ContentDetailsFragmentBindingImpl extends ContentDetailsFragmentBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the pager's view id to binding slot 1; slot 0 is the root, so mapBindings is asked
        // for 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_pager, 1);
    }

    // views
    @NonNull
    public final ContentDetailsConstraintLayout mboundView0;
    /**
     * Starts nonzero (-1) and invalidateAll sets it to 1, so bindings count as pending until
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1;

    public ContentDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }

    public ContentDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ViewPager) bindings[1]
        );
        this.mboundView0 = (ContentDetailsConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for any variable id without storing the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
