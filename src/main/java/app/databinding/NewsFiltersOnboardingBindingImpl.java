/*
 * Concrete binding for the onboarding layout. It resolves six views into fixed slots, passes five
 * of them to the base class and keeps the root itself. Nothing is bound or observed, so the single
 * dirty bit only records that the pass after construction or invalidateAll is still pending, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.view.AngleView;
import com.elrito.cnet.R;

public class NewsFiltersOnboardingBindingImpl extends NewsFiltersOnboardingBinding  {

    // Included layouts
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; slots 1 to 5 are the views found by these ids, which the constructor
        // then reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_container, 1);
        sViewsWithIds.put(R.id.filter_on_boarding_line_1, 2);
        sViewsWithIds.put(R.id.filter_on_boarding_line_2, 3);
        sViewsWithIds.put(R.id.filter_on_boarding_arrow, 4);
        sViewsWithIds.put(R.id.angle, 5);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public NewsFiltersOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the total slot count: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public NewsFiltersOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no observable is ever registered.
        super(bindingComponent, root, 0
            , (AngleView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change report is declined.
        return false;
    }

    /**
     * No view takes a bound value. Clearing the flags under the lock is what makes
     * hasPendingBindings return false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
