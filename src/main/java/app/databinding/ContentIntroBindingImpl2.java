/*
 * Binds the article intro row without reading anything from its view model. setVariable keeps the
 * model and flags it, and executeBindings only clears the flags, so no view changes on a rebind.
 * The angle view is located through sViewsWithIds and passed to the base class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrito.android.ui.contentrendering.viewmodel.ContentViewModel;
import com.elrito.cnet.R;

/**
 * Binds content_rendering_content_intro, the article's intro row: the angled shape behind the intro
 * is found by id and the view model is held for the holder. Nothing else is bound.
 */
public class ContentIntroBindingImpl2 extends ContentIntroBinding2  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root layout and slot 1 the angle view, which is why mapBindings is asked
        // for 2 slots.
        sViewsWithIds.put(R.id.angle_view, 1);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ContentIntroBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ContentIntroBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: nothing is registered, so onFieldChange answers false.
        super(bindingComponent, root, 0
            , (com.elrito.android.ui.view.AngleView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2; the constructor's call overwrites the
                // all-ones start value here.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or any setVariable until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 127 is the viewModel id the content-rendering holders set.
        if (127 == variableId) {
            this.viewModel = (ContentViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(127);
            super.requestRebind();
            return true;
        }
        // Any other id is left unset and reported with false.
        return false;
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
