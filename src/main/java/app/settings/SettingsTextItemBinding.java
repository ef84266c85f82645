/*
 * Data binding for a plain settings text row. It copies a TextViewModel's title and subtitle into
 * two text views, marks the subtitle gone when it is null, and passes isHidden to the divider's
 * invisibility. There is no click handling. setViewModel, onFieldChange and invalidateAll set bits
 * in mDirtyFlags, and executeBindings takes and clears them and refreshes only the views whose
 * mask matches. Bit 1 is the model reference, bits 2, 4 and 8 are title, subtitle and hidden, and
 * bit 16 is a full refresh.
 */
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

public class SettingsTextItemBinding extends SettingsTextItemBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Every access is guarded by synchronized (this).
     */
    public long mDirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View settingsItemTextDivider;

    @NonNull
    public final AppCompatTextView titleText;

    public SettingsTextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 4 views, for indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SettingsTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the subtitle view held by the base class; the root layout, title and
        // divider are kept here.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[2]);
        // invalidateAll() below overwrites the -1 with bit 16.
        this.mDirtyFlags = -1;
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.settingsItemTextDivider = (View) bindings[3];
        this.settingsItemTextDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        boolean itemStateSubtitleNull;
        boolean itemStateHidden;
        String itemStateSubtitle;
        String itemStateTitle;
        // The flags are taken and cleared under one lock, so changes arriving during the update
        // wait for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TextViewModel itemState = this.item;
        long itemDirtyFlags = dirtyFlags & 31;
        String boundTitle = null;
        if (itemDirtyFlags != 0) {
            // 21 = 16|4|1, for the subtitle and its null flag.
            if ((dirtyFlags & 21) != 0) {
                itemStateSubtitle = itemState != null ? itemState.getSubtitle() : null;
                itemStateSubtitleNull = itemStateSubtitle == null;
            } else {
                itemStateSubtitle = null;
                itemStateSubtitleNull = false;
            }
            // 19 = 16|2|1, for the title.
            if ((dirtyFlags & 19) != 0) {
                itemStateTitle = itemState != null ? itemState.getTitle() : null;
            } else {
                itemStateTitle = null;
            }
            // 25 = 16|8|1; without a model the flag is false.
            boolean isHidden = (dirtyFlags & 25) != 0 ? itemState != null ? itemState.isHidden() : false : false;
            boundTitle = itemStateTitle;
            itemStateHidden = isHidden;
        } else {
            itemStateSubtitle = null;
            itemStateHidden = false;
            itemStateSubtitleNull = false;
        }
        if ((dirtyFlags & 21) != 0) {
            TextView textView = this.subtitleText;
            TextViewAdapter.setTextIfChanged(textView, itemStateSubtitle);
            TextView textView2 = this.subtitleText;
            ViewKt.setIsGone(textView2, itemStateSubtitleNull);
        }
        if ((dirtyFlags & 19) != 0) {
            TextView textView3 = this.titleText;
            TextViewAdapter.setTextIfChanged(textView3, boundTitle);
        }
        if ((dirtyFlags & 25) != 0) {
            boolean dividerInvisible = itemStateHidden;
            // In this binding, the model's isHidden affects only the divider view.
            ViewKt.setIsInvisible(this.settingsItemTextDivider, dividerInvisible);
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
            // Assigns bit 16, which every mask contains, so the next pass refreshes all three
            // views.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    // Marks the dirty bit belonging to the changed property id.
    public final boolean onChangeViewModel(TextViewModel itemState, int fieldId) {
        // Example: fieldId 117 sets bit 2, which only mask 19 tests, so only the title text
        // updates.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 28) {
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

    public void setViewModel(@Nullable TextViewModel itemState) {
        // Registers under local field 0, matching the check in onFieldChange.
        updateRegistration(0, itemState);
        this.item = itemState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((TextViewModel) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false and leaves the binding unchanged.
        if (127 != variableId) {
            return false;
        }
        setViewModel((TextViewModel) variable);
        return true;
    }
}
