/*
 * Puts a Thread's title on a ToggleButton. setThread records the thread and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits, then reads the title when
 * either bit is set. The thread is not observed, so a later change to its title shows only after
 * setThread or invalidateAll runs again.
 */
package app.fenmetra;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrito.android.mobileapi.model.Thread;
import com.elrito.android.ui.widget.ToggleButton;

public class ThreadToggleBinding extends BestListThreadButtonBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views, so the bindings array holds just the root and the toggle button.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView1;

    public ThreadToggleBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root in 0 and the toggle button in 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ThreadToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because nothing is observed.
        super(bindingComponent, root, 0
              , (ToggleButton) bindings[1]
            );
        this.toggleButton.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[0];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed; 0x2 is part of the only mask, 0x3, so it forces the title
            // to be rebound.
            mDirtyFlags = 0x2L;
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
        // 115 is also the id setThread reports; any other id returns false.
        if (115 == variableId) {
            setThread((Thread) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThread(Thread Thread) {
        this.mThread = Thread;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String threadTitle = null;
        Thread thread = mThread;

        // A null thread leaves the title null, and that null is what the button receives.
        if ((dirtyFlags & 0x3L) != 0) {
                if (thread != null) {
                    // read thread.title
                    threadTitle = thread.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both bits share mask 0x3, so a new thread and a full invalidate lead to the same
            // single setText.
            TextViewBindingAdapter.setText(this.toggleButton, threadTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): thread
        flag 1 (0x2L): null
    flag mapping end*/
}
