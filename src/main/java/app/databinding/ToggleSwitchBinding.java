/*
 * Binds a settings switch row to a SwitchViewModel2: the title, the hint view's visibility and the
 * switch's checked state come from the view model, and user toggles are written back through
 * setSelected. Nothing is observed, so the views are updated from the view model only after
 * setViewModel or invalidateAll. The checked-change listener is installed only on the full-refresh
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.callbacks.CheckedChangeListener;
import settings.SwitchViewModel2;

/**
 * Binds a switch row to a SwitchViewModel2. Bits: 0x1 viewModel, 0x2 full refresh.
 */
public class ToggleSwitchBinding extends SettingsSwitchBinding implements CheckedChangeListener.CheckListener  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final android.view.View hintView;
    // listeners
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public ToggleSwitchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ToggleSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are used, in line with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.hintView = (android.view.View) bindings[3];
        this.hintView.setTag(null);
        this.toggle.setTag(null);
        setRootTag(root);
        // listeners
        this.checkedChangeListener = new app.callbacks.CheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Mask 0x3 covers both bits, so this pass binds the title, hint and checked state
                // and also attaches the listener, which bit 0x2 alone gates.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (127 == variableId) {
            setViewModel((SwitchViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SwitchViewModel2 ViewModel) {
        // A new view model makes the next pass re-read all three properties through mask 0x3. The
        // listener is not reattached, because 0x1 does not match the 0x2 gate.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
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
        java.lang.String viewModelTitle = null;
        boolean viewModelEnabled = false;
        boolean viewModelChecked = false;
        SwitchViewModel2 viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model the title binds as null and both booleans as false, so
                // the switch is unchecked and setIsInvisible gets false for the hint.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.isEnabled();
                    // read viewModel.checked
                    viewModelChecked = viewModel.isSelected();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            adapters.TextViewAdapter.setTextIfChanged(this.titleView, viewModelTitle);
            com.elrito.android.ui.extensions.android.view.ViewKt.setIsInvisible(this.hintView, viewModelEnabled);
            adapters.CompoundButtonAdapter.setChecked(this.toggle, viewModelChecked);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            adapters.CompoundButtonAdapter.setOnCheckedChanged(this.toggle, this.checkedChangeListener, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemChecked(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel
        SwitchViewModel2 viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);



        // A toggle while no view model is set is ignored. Otherwise the new checked value goes to
        // setSelected, the same property executeBindings reads through isSelected.
        if (viewModelJavaLangObjectNull) {

            viewModel.setSelected(callbackArg_1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
