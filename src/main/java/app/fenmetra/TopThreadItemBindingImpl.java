/*
 * Shows a heading for a Thread by formatting its title into the title_products_best_list_name
 * string resource and writing the result to titleView. As in the other bindings here, setThread
 * sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears them under the
 * lock, and the shared mask 0x3 decides whether the text is recomputed. The thread is not
 * observed, so edits to its title appear only after another setThread or invalidateAll.
 */
package app.fenmetra;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrito.android.mobileapi.model.Thread;
import com.elrito.cnet.R;

public class TopThreadItemBindingImpl extends TopThreadItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The angle view has an id but no binding expression, so it gets the fixed slot 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.angle, 2);
    }
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public TopThreadItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root in 0, titleView in 1 and the angle view in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TopThreadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (com.elrito.android.ui.view.AngleView) bindings[2]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-pass bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 115 matches the id setThread reports; any other id returns false.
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
        // No field is observed, so every property change is ignored.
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
        java.lang.String threadTitle1 = null;
        Thread thread = mThread;

        // The string is formatted even when the thread is null, with null passed as the title
        // argument; the resource comes from titleView's own Resources.
        if ((dirtyFlags & 0x3L) != 0) {
                if (thread != null) {
                    // read thread.title
                    threadTitle1 = thread.getTitle();
                }


                // read titleView.getResources()
                android.content.res.Resources titleViewAndroidResources = titleView.getResources();
                // read titleView.getResources().getString(R.string.title_products_best_list_name, thread.title)
                threadTitle = titleViewAndroidResources.getString(R.string.title_products_best_list_name, threadTitle1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This runs the same way for a new thread and for a full pass.
            TextViewBindingAdapter.setText(this.titleView, threadTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): thread
        flag 1 (0x2L): null
    flag mapping end*/
}
