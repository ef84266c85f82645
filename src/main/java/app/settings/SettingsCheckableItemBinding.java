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

/**
 * Binding for a checkable settings row. Each view is refreshed only when a dirty bit it depends on
 * is set.
 */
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
     * Dirty bits: 1 is a new view model or property 0, 2 is property 14, 4 is property 117, 8 is
     * property 7, and 16 is full invalidation. Guarded by this.
     */
    public long mDirtyFlags;

    public SettingsCheckableItemBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public SettingsCheckableItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[1], (CheckableConstraintLayout) objArr[0]);
        // invalidateAll below overwrites this with 16. The first pass therefore sees only bit 16,
        // which every mask in executeBindings includes.
        this.mDirtyFlags = -1;
        this.contentContainer = (View) objArr[3];
        this.contentContainer.setTag(null);
        this.checkMarkView.setTag(null);
        this.titleView.setTag(null);
        this.checkableLayout.setTag(null);
        setRootTag(view);
        // Callback id 1 comes back as i in _internalCallbackOnClick, which ignores it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // app.callbacks.ClickListener.ClickCallback
    public final void _internalCallbackOnClick(int i, View view) {
        CheckableItemViewModel checkableItemViewModel = this.viewModel;
        // A click before any view model is set is dropped.
        if (checkableItemViewModel != null) {
            checkableItemViewModel.onClick();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        boolean z;
        boolean z2;
        String str;
        // Read and clear under the lock, so bits set by another thread during binding survive to
        // the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CheckableItemViewModel checkableItemViewModel = this.viewModel;
        long j2 = j & 31;
        if (j2 != 0) {
            // 19 = 16|2|1: the checked state is recomputed on full invalidation, a new view model,
            // or a property 14 change.
            if ((j & 19) != 0) {
                boolean isChecked = checkableItemViewModel != null ? checkableItemViewModel.isChecked() : false;
                // With no view model, isChecked is false, so the check mark view is made invisible.
                z = !isChecked;
                z2 = isChecked;
            } else {
                z2 = false;
                z = false;
            }
            // 21 = 16|4|1: the title string is re-read for property 117.
            if ((j & 21) != 0) {
                str = checkableItemViewModel != null ? checkableItemViewModel.getTitle() : null;
            } else {
                str = null;
            }
            // 25 = 16|8|1: hiding follows property 7. Invisible keeps the container's layout
            // space.
            boolean isHidden = (j & 25) != 0 ? checkableItemViewModel != null ? checkableItemViewModel.isHidden() : false : false;
            if ((j & 25) != 0) {
                boolean z3 = isHidden;
                ViewKt.setIsInvisible(this.contentContainer, z3);
            }
            if ((j & 19) != 0) {
                ViewKt.setIsInvisible(this.checkMarkView, z);
                this.checkableLayout.setChecked(z2);
            }
            // Only invalidateAll sets bit 16. The gradient and click listener are applied per full
            // invalidation, not per property change.
            if ((j & 16) != 0) {
                AppCompatTextView appCompatTextView = this.checkMarkView;
                TextGradientUtils.applyGradientColors(appCompatTextView, appCompatTextView.getResources().getIntArray(R.array.solidDarkGradient));
                this.checkableLayout.setOnClickListener(this.clickListener);
            }
            if ((j & 21) != 0) {
                TextView textView2 = this.titleView;
                TextViewAdapter.setTextIfChanged(textView2, str);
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
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    // Marks the dirty bit belonging to the changed property id.
    public final boolean onChangeViewModel(CheckableItemViewModel checkableItemViewModel, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i == 14) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (i == 117) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (i != 7) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    public void setViewModel(@Nullable CheckableItemViewModel checkableItemViewModel) {
        // The model is observed as field 0, which onFieldChange forwards to onChangeViewModel.
        updateRegistration(0, checkableItemViewModel);
        this.viewModel = checkableItemViewModel;
        synchronized (this) {
            // Bit 1 makes every derived view recompute for the new model.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only field 0, the view model, is observed. Other field ids report no change.
        if (i != 0) {
            return false;
        }
        return onChangeViewModel((CheckableItemViewModel) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // 127 is the only variable this layout accepts. Any other id is rejected with false.
        if (127 != i) {
            return false;
        }
        setViewModel((CheckableItemViewModel) obj);
        return true;
    }
}
