/*
 * Binds a toggle row (a label text view, a SwitchCompat and one more view) to a
 * NotificationToggleViewModel that is itself observable. setSwitchViewModel registers the view
 * model in observer slot 0, and each property change reaches onChangeSwitchViewModel, which sets
 * one dirty bit; executeBindings reads only the properties those bits select and updates the
 * matching view. Turning the switch goes back through the CheckedChangeListener to the view
 * model's notifyChanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callbacks.CheckedChangeListener;
import notification.NotificationToggleViewModel;

public class SwitchItemBindingImpl extends SwitchItemBinding implements CheckedChangeListener.CheckListener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    public final android.view.View mboundView3;

    // listeners
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;


    /**
     * Bits: 0x1 whole view model, 0x2 label, 0x4 checked, 0x8 enabled, 0x10 full rebind from
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public SwitchItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SwitchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.switchCompat.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask of executeBindings, so a full rebind sets label, enabled
                // and checked state, and it is the only bit that installs the check listener.
                mDirtyFlags = 0x10L;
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
        // Only id 127 is accepted, the same id passed to notifyPropertyChanged below; the cast
        // throws if the value is not a NotificationToggleViewModel.
        if (127 == variableId) {
            setSwitchViewModel((NotificationToggleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSwitchViewModel(@Nullable NotificationToggleViewModel SwitchViewModel) {
        // Registering before storing makes property changes of the new view model reach
        // onFieldChange through slot 0 and replaces the old one's registration; null unregisters.
        updateRegistration(0, SwitchViewModel);
        this.mSwitchViewModel = SwitchViewModel;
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
                return onChangeSwitchViewModel((NotificationToggleViewModel) object, fieldId);
        }
        return false;
    }
    // Marks the dirty bit of the view model property that changed
    public final boolean onChangeSwitchViewModel(NotificationToggleViewModel SwitchViewModel, int fieldId) {
        // fieldId 0 marks the whole view model; 53, 14 and 7 mark 0x2, 0x4 and 0x8, which
        // executeBindings reads as label, checked and enabled; any other id returns false and
        // schedules nothing.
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
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        // A null view model leaves the label null and both booleans false, and those values are
        // then applied to the views.
        NotificationToggleViewModel switchViewModel = mSwitchViewModel;
        java.lang.String switchViewModelLabel = null;
        boolean switchViewModelEnabled = false;
        boolean switchViewModelChecked = false;

        if ((dirtyFlags & 0x1fL) != 0) {


                // Example: fieldId 14 gives 0x4, which matches 0x1f and 0x15 but not 0x13 or 0x19,
                // so only getChecked is read and only the switch is updated.
                if ((dirtyFlags & 0x13L) != 0) {
                    if (switchViewModel != null) {
                        switchViewModelLabel = switchViewModel.getLabel();
                    }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (switchViewModel != null) {
                        switchViewModelChecked = switchViewModel.getChecked();
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (switchViewModel != null) {
                        switchViewModelEnabled = switchViewModel.getEnabled();
                    }
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, switchViewModelLabel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.elrito.android.ui.extensions.android.view.ViewKt.setIsInvisible(this.mboundView3, switchViewModelEnabled);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // CompoundButtonBindingAdapter.setChecked changes the switch only when its state
            // differs, so a rebind after a user toggle does not fire the listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchCompat, switchViewModelChecked);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // A null attribute-change listener makes the adapter install mCallback1 directly as
            // the switch's OnCheckedChangeListener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchCompat, mCallback1, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemChecked(int callbackArg_0, android.widget.CompoundButton callbackArg_1, boolean callbackArg_2) {
        // switchViewModel != null
        boolean switchViewModelJavaLangObjectNull = false;
        // switchViewModel
        NotificationToggleViewModel switchViewModel = mSwitchViewModel;



        // The new checked state goes to notifyChanged on the view model current at that moment;
        // with no view model the toggle is not reported.
        switchViewModelJavaLangObjectNull = (switchViewModel) != (null);
        if (switchViewModelJavaLangObjectNull) {


            switchViewModel.notifyChanged(callbackArg_2);
        }
    }
}
