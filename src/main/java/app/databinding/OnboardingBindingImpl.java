/*
 * Looks up the onboarding layout's views and hands them to the parent class; no variables are
 * bound. Four ids fix the slots of the pager, indicator, fragment container and skip button in the
 * array that mapBindings fills, and the root takes slot 0. The dirty-flag methods only track
 * whether a pass is due, and a pass only clears the flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OnboardingBindingImpl extends OnboardingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 4 after the root, so mapBindings is asked for 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elrito.cnet.R.id.onboard_text_blurb_view_pager, 1);
        sViewsWithIds.put(com.elrito.cnet.R.id.pager_indicator, 2);
        sViewsWithIds.put(com.elrito.cnet.R.id.sign_in_buttons_container, 3);
        sViewsWithIds.put(com.elrito.cnet.R.id.skip_button, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public OnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Slots 1 to 4 are passed in the
        // parent's parameter order, so the id table and this call must change together.
        super(bindingComponent, root, 0
            , (com.elrito.android.ui.view.viewpager.ViewPager) bindings[1]
            , (com.elrito.android.ui.view.viewpager.PageIndicatorView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the binding stale, since there are no expressions to recompute.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, after which hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
