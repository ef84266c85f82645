/*
 * Binds a ReportPostViewModel to a list row: the row's text shows the model's label, and a click
 * calls the model's report method. setViewModel observes the model and sets bit 0x1. A change
 * notice for the whole model also sets 0x1, a label change sets 0x2, and invalidateAll sets 0x4.
 * executeBindings clears these bits under the lock, rereads the label when any bit is set, and
 * attaches the click listener only on a full rebind.
 */
package com.elrito.android.comments.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.comments.BR;
import com.elrito.android.comments.ReportPostFragment;
import com.elrito.android.comments.generated.callback.OnClickListener;

import androidx.databinding.DataBindingComponent;

public class CommentsReportCommentListItemBindingImpl extends CommentsReportCommentListItemBinding implements OnClickListener.Listener
{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final AppCompatTextView mboundView1;
    /**
     * One listener serves the row for its whole life. Its id, 1, is the sourceId passed to
     * _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 means the model was replaced or changed as a whole, 0x2 means its label changed,
     * and 0x4 means a full rebind.
     */
    public long mDirtyFlags = -1L;

    public CommentsReportCommentListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    public CommentsReportCommentListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, holds the observed view model.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((ReportPostFragment.ReportPostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReportPostFragment.ReportPostViewModel ViewModel) {
        // Moves the observation in slot 0 from the old model to the new one, so the new model's
        // property changes reach onFieldChange with id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ReportPostFragment.ReportPostViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ReportPostFragment.ReportPostViewModel ViewModel, int fieldId) {
        // Returns true for the two handled field ids, which schedules a rebind; any other property
        // change returns false and leaves the row alone. For example, a label change sets 0x2, and
        // the next executeBindings rereads the label without reattaching the listener.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetLabel = null;
        com.elrito.android.comments.ReportPostFragment.ReportPostViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                    // With no model, the label stays null and the text is set to null.
                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelGetLabel = viewModel.getLabel();
                    }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener never changes, so it is attached only when a full rebind (0x4) runs.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelGetLabel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.elrito.android.comments.ReportPostFragment.ReportPostViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Reads the model at click time; with no model set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.report();
        }
    }
}
