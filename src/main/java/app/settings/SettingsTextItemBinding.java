package app.settings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextViewAdapter;
import app.settings.viewholders.TextViewModel;

import com.elrito.android.ui.extensions.android.view.ViewKt;

/**
 * Binding for a plain text settings row. It has no click handling, only text and visibility.
 */
public class SettingsTextItemBinding extends SettingsTextItemBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits: 1 is a new model or property 0, 2 is property 117, 4 is property 28, 8 is
     * property 7, and 16 is full invalidation. Guarded by this.
     */
    public long mDirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View settingsItemTextDivider;

    @NonNull
    public final AppCompatTextView titleText;

    public SettingsTextItemBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public SettingsTextItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (AppCompatTextView) objArr[2]);
        // invalidateAll replaces this with 16. Since every mask contains 16, the first pass binds
        // all views.
        this.mDirtyFlags = -1;
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) objArr[1];
        this.titleText.setTag(null);
        this.settingsItemTextDivider = (View) objArr[3];
        this.settingsItemTextDivider.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        boolean z;
        boolean z2;
        String str;
        String str2;
        // Read and clear under the lock, so bits raised during binding are not lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TextViewModel itemState = this.item;
        long j2 = j & 31;
        String str3 = null;
        if (j2 != 0) {
            // 21 = 16|4|1: the subtitle string is recomputed on full invalidation, a new model, or
            // property 28.
            if ((j & 21) != 0) {
                str = itemState != null ? itemState.getSubtitle() : null;
                // A null subtitle string sets its view to gone. An empty string keeps it visible.
                z = str == null;
            } else {
                str = null;
                z = false;
            }
            // 19 = 16|2|1: the title string follows property 117.
            if ((j & 19) != 0) {
                str2 = itemState != null ? itemState.getTitle() : null;
            } else {
                str2 = null;
            }
            // 25 = 16|8|1: hiding follows property 7 and is false without a model.
            boolean isHidden = (j & 25) != 0 ? itemState != null ? itemState.isHidden() : false : false;
            str3 = str2;
            z2 = isHidden;
        } else {
            str = null;
            z2 = false;
            z = false;
        }
        if ((j & 21) != 0) {
            TextView textView = this.subtitleText;
            TextViewAdapter.setTextIfChanged(textView, str);
            TextView textView2 = this.subtitleText;
            ViewKt.setIsGone(textView2, z);
        }
        if ((j & 19) != 0) {
            TextView textView3 = this.titleText;
            TextViewAdapter.setTextIfChanged(textView3, str3);
        }
        if ((j & 25) != 0) {
            boolean z3 = z2;
            // The divider is made invisible rather than gone, so row height does not change.
            ViewKt.setIsInvisible(this.settingsItemTextDivider, z3);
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
    public final boolean onChangeViewModel(TextViewModel itemState, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i == 117) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (i == 28) {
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

    public void setViewModel(@Nullable TextViewModel itemState) {
        // Observed as field 0, the only field onFieldChange forwards.
        updateRegistration(0, itemState);
        this.item = itemState;
        synchronized (this) {
            // Bit 1 makes every derived view rebind for the new item.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeViewModel((TextViewModel) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 127 is accepted. Other ids return false.
        if (127 != i) {
            return false;
        }
        setViewModel((TextViewModel) obj);
        return true;
    }
}
