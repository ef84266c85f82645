/*
 * Data binding for a checkable settings row. It observes a CheckableItemViewModel, copies its
 * checked state, title and hidden flag onto the row's views, and forwards clicks on the checkable
 * layout to the view model's onClick. setViewModel, onFieldChange and invalidateAll record changes
 * as bits in mDirtyFlags, and all but onFieldChange request a rebind. executeBindings then reads
 * and clears those bits and refreshes only the views whose bits are set. Bit 1 is the view model
 * reference, bits 2, 4 and 8 are single properties, and bit 16 is a full refresh.
 */
package app.settings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callbacks.ClickListener;
import auth.TextGradientUtils;
import adapters.TextViewAdapter;
import app.settings.viewholders.CheckableItemViewModel;

import com.elrito.android.ui.extensions.android.view.ViewKt;
import com.elrito.android.ui.widget.CheckableConstraintLayout;
import com.elrito.cnet.R;

public class SettingsCheckableItemBinding extends CheckboxItemBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final View contentContainer;

    @Nullable
    public final View.OnClickListener clickListener;
    /**
     * Pending-change bits, accessed only under synchronized (this). Each mask in executeBindings
     * combines one property bit with bits 1 and 16, so a new view model or a full refresh updates
     * every view.
     */
    public long mDirtyFlags;

    public SettingsCheckableItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views, matching indexes 0 to 3 read by the next constructor;
        // there are no included layouts and no extra id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SettingsCheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (CheckableConstraintLayout) bindings[0]);
        // invalidateAll() at the end of this constructor overwrites the -1 and leaves only bit 16.
        this.mDirtyFlags = -1;
        this.contentContainer = (View) bindings[3];
        this.contentContainer.setTag(null);
        this.checkMarkView.setTag(null);
        this.titleView.setTag(null);
        this.checkableLayout.setTag(null);
        setRootTag(root);
        // Callback id 1 comes back as sourceId in _internalCallbackOnClick, which ignores it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // app.callbacks.ClickListener.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Clicks before a view model is set, or after it is set to null, do nothing.
        CheckableItemViewModel checkableItemViewModel = this.viewModel;
        if (checkableItemViewModel != null) {
            checkableItemViewModel.onClick();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        boolean checkableItemViewModelNotChecked;
        boolean checkableItemViewModelChecked;
        String checkableItemViewModelTitle;
        // The flags are taken and cleared in one locked step, so a change flagged while the views
        // update stays set for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CheckableItemViewModel checkableItemViewModel = this.viewModel;
        long viewModelDirtyFlags = dirtyFlags & 31;
        if (viewModelDirtyFlags != 0) {
            // 19 = 16|2|1: the checked state is reread on a full refresh, on a new view model, or
            // when the property that sets bit 2 changes.
            if ((dirtyFlags & 19) != 0) {
                boolean isChecked = checkableItemViewModel != null ? checkableItemViewModel.isChecked() : false;
                // With no view model, isChecked is false, so the check mark view is made invisible.
                checkableItemViewModelNotChecked = !isChecked;
                checkableItemViewModelChecked = isChecked;
            } else {
                checkableItemViewModelChecked = false;
                checkableItemViewModelNotChecked = false;
            }
            // 21 = 16|4|1, for the title.
            if ((dirtyFlags & 21) != 0) {
                checkableItemViewModelTitle = checkableItemViewModel != null ? checkableItemViewModel.getTitle() : null;
            } else {
                checkableItemViewModelTitle = null;
            }
            // 25 = 16|8|1, for the hidden flag; with no view model it is false.
            boolean isHidden = (dirtyFlags & 25) != 0 ? checkableItemViewModel != null ? checkableItemViewModel.isHidden() : false : false;
            if ((dirtyFlags & 25) != 0) {
                boolean contentInvisible = isHidden;
                ViewKt.setIsInvisible(this.contentContainer, contentInvisible);
            }
            if ((dirtyFlags & 19) != 0) {
                ViewKt.setIsInvisible(this.checkMarkView, checkableItemViewModelNotChecked);
                this.checkableLayout.setChecked(checkableItemViewModelChecked);
            }
            // Bit 16 alone: the gradient colours and the click listener do not depend on the view
            // model, so they are set only on a full refresh, which the constructor triggers.
            if ((dirtyFlags & 16) != 0) {
                AppCompatTextView appCompatTextView = this.checkMarkView;
                TextGradientUtils.applyGradientColors(appCompatTextView, appCompatTextView.getResources().getIntArray(R.array.solidDarkGradient));
                this.checkableLayout.setOnClickListener(this.clickListener);
            }
            if ((dirtyFlags & 21) != 0) {
                TextView textView2 = this.titleView;
                TextViewAdapter.setTextIfChanged(textView2, checkableItemViewModelTitle);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 16 only. Since every mask includes 16, all views refresh.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    // Marks the dirty bit belonging to the changed property id.
    public final boolean onChangeViewModel(CheckableItemViewModel checkableItemViewModel, int fieldId) {
        // Example: fieldId 14 sets bit 2, which only mask 19 tests, so just the check mark and the
        // checked state update.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 7) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    public void setViewModel(@Nullable CheckableItemViewModel checkableItemViewModel) {
        // Registers the view model under local field 0, the only id onFieldChange accepts, so its
        // property changes reach onChangeViewModel.
        updateRegistration(0, checkableItemViewModel);
        this.viewModel = checkableItemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 127 is the same id setVariable accepts for this variable.
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((CheckableItemViewModel) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is rejected with false.
        if (127 != variableId) {
            return false;
        }
        setViewModel((CheckableItemViewModel) variable);
        return true;
    }
}
