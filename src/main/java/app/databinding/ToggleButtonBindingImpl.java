/*
 * Keeps a ToggleButton's text and checked state in step with an InterestViewModel. The bits in
 * mDirtyFlags are 0x1 (model replaced or all properties changed), 0x2 title, 0x4 selected and 0x8
 * full invalidation. executeBindings reads and writes the title under mask 0xb and the selection
 * under 0xd, so a title change leaves the checked state alone and the reverse.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextViewAdapter;
import app.interests.InterestViewModel;
import com.elrito.android.ui.widget.ToggleButton;

public class ToggleButtonBindingImpl extends ToggleButtonBinding  {

    // Included layouts
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root is the toggle button itself, so nothing is looked up by id and a single slot is
        // enough.
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;

    public ToggleButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ToggleButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is passed: the view model, registered as field 0 in setViewModel.
        super(bindingComponent, root, 1
            , (ToggleButton) bindings[0]
            );
        this.toggleButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks, so the next pass writes both the text and the checked
                // state.
                mDirtyFlags = 0x8L;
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
            // 127: viewModel
            if (127 == variableId) {
                setViewModel((InterestViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Registers the model as local field 0 so its title and selection changes reach onFieldChange,
     * then marks 0x1, which rewrites both properties.
     */
    public void setViewModel(@Nullable InterestViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
                return onChangeViewModel((InterestViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Ids 53 and 14 map to separate bits so that only the matching view property is rewritten. Id
     * 0 marks the whole model, like a new one, and any other id returns false.
     */
    public final boolean onChangeViewModel(InterestViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // title
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // selected
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // viewModel.isSelected()
        boolean viewModelIsSelected = false;
        // viewModel.title
        String viewModelTitle = null;
        InterestViewModel viewModel = this.viewModel;

        // Example: a selection-only change (0x4) passes 0xd but not 0xb, so isSelected is read and
        // setChecked runs while the text is left untouched.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
                viewModelIsSelected = viewModel.isSelected();
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {
            TextViewAdapter.setTextIfChanged(this.toggleButton, viewModelTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.toggleButton.setChecked(viewModelIsSelected);
        }
    }
}
