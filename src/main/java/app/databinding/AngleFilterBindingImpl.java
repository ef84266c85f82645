/*
 * Binds a filter layout's views and paints its apply button with a gradient taken from a color
 * array resource. The constructor maps the layout into a six-slot array and hands the typed views
 * to the superclass. It then clears the tags and calls invalidateAll, which sets the single dirty
 * bit and schedules a rebind. executeBindings consumes that bit, loads the color array and passes
 * it to TextGradientUtils. There are no variables or observed fields, so the gradient is reapplied
 * only after an invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import auth.TextGradientUtils;

public class AngleFilterBindingImpl extends NewsFiltersBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 of the bindings array are filled with the views matched by these ids. Slot
        // 0 is the root and slot 1 is the apply button, whose tag the constructor clears.
        sViewsWithIds.put(com.elrito.cnet.R.id.angle, 2);
        sViewsWithIds.put(com.elrito.cnet.R.id.filter_title_text, 3);
        sViewsWithIds.put(com.elrito.cnet.R.id.filter_button_list, 4);
        sViewsWithIds.put(com.elrito.cnet.R.id.button_border, 5);
    }
    // bit set of bindings that still have to be executed
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AngleFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AngleFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elrito.android.ui.view.AngleView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The tag has already served mapBindings, so it is cleared once the view reference is
        // held.
        this.applyButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and it stands for the gradient step.
                // Invalidating therefore forces executeBindings to reload and reapply the colors.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a binding step is still pending.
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under one lock. A bit set by another thread after this
        // point is then kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int[] applyButtonGradientColors = null;
        androidx.appcompat.widget.AppCompatButton applyButton = this.applyButton;

        if ((dirtyFlags & 0x1L) != 0) {
            // The resource lookup runs only when the bit is set, so a pass with nothing pending
            // skips it.
            applyButtonGradientColors = applyButton.getResources().getIntArray(com.elrito.cnet.R.array.solidDarkGradient);
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {
            // Uses the same bit test as the read above, so the colors are never applied before
            // they have been loaded.
            TextGradientUtils.applyGradientColors(applyButton, applyButtonGradientColors);
        }
    }
}
