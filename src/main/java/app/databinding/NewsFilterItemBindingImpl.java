/*
 * Concrete news filter item binding: it observes the assigned NewsFilterViewModel and keeps the
 * toggle button's text equal to the model's filter label. setViewModel registers the model as
 * observed field 0, so the model's property notifications arrive in onFieldChange and set dirty
 * bits. executeBindings then re-reads getFilterLabel and sets the text only when bit 0x1, 0x2 or
 * 0x4 is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.news.NewsFilterViewModel;

public class NewsFilterItemBindingImpl extends NewsFilterItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, because the root itself is the toggle button in slot 0.
        sViewsWithIds = null;
    }
    // bit flags of the bindings that must be re-evaluated
    public long mDirtyFlags = -1L;

    public NewsFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public NewsFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the view model registered in setViewModel.
        super(bindingComponent, root, 1
            , (com.elrito.android.ui.widget.ToggleButton) bindings[0]
            );
        this.button.setTag(null);
        setRootTag(root);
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

    // variable ids are the module's generated binding ids
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (127 == variableId) {
            setViewModel((NewsFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable NewsFilterViewModel ViewModel) {
        // Moves the observed-field-0 listener to the new model, so that model's later property
        // changes reach onChangeFilterItem.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilterItem((NewsFilterViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFilterItem(NewsFilterViewModel FilterItem, int fieldId) {
        // fieldId 0 sets the same bit as replacing the model, and fieldId 53 sets 0x2. Any other
        // property id is ignored and the method returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 53) {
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
        NewsFilterViewModel viewModel = mViewModel;
        java.lang.String viewModelFilterLabel = null;

        // 0x7 is the union of all three bits. For example, a 53 notification (0x2) causes the
        // label to be re-read. With a null model, the label stays null and the button text is set
        // to null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.filterLabel
                viewModelFilterLabel = viewModel.getFilterLabel();
            }
        }
            if ((dirtyFlags & 0x7L) != 0) {
            adapters.TextViewAdapter.setTextIfChanged(this.button, viewModelFilterLabel);
        }
    }

}
