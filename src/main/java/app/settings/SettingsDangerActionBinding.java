/*
 * Data binding for a danger-action settings row. It shows a DangerActionViewModel's title and
 * subtitle, passes isActionHidden to the action view's invisibility, and forwards clicks on the
 * root layout to onItemClick. As in the other item bindings, setViewModel, onFieldChange and
 * invalidateAll set bits in mDirtyFlags. executeBindings takes and clears those bits and updates
 * only the matching views. Bit 1 is the view model reference, bits 2, 4 and 8 are title, subtitle
 * and action-hidden, and bit 16 is a full refresh.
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
import app.callbacks.ClickListener;
import app.settings.viewholders.DangerActionViewModel;

import com.elrito.android.ui.extensions.android.view.ViewKt;

public class SettingsDangerActionBinding extends SettingsDangerActionBaseBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @Nullable
    public final View.OnClickListener clickListener;
    /**
     * Read and cleared only under synchronized (this).
     */
    public long mDirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;

    public SettingsDangerActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 views are collected, and indexes 0 to 3 are read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SettingsDangerActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By the base constructor's parameter order, bindings[2], [1] and [3] become the subtitle,
        // title and action view; bindings[0] is the root layout.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (View) bindings[3]);
        // invalidateAll() overwrites the -1 at once and leaves bit 16.
        this.mDirtyFlags = -1;
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        // The callback id 1 is never read by _internalCallbackOnClick.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // app.callbacks.ClickListener.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // With no view model, a click does nothing.
        DangerActionViewModel dangerActionViewModel = this.item;
        if (dangerActionViewModel != null) {
            dangerActionViewModel.onItemClick();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        boolean dangerActionViewModelSubtitleNull;
        boolean dangerActionViewModelActionHidden;
        String dangerActionViewModelSubtitle;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DangerActionViewModel dangerActionViewModel = this.item;
        long itemDirtyFlags = dirtyFlags & 31;
        // The title stays null when its bits are clear, but it is applied only under mask 19, so
        // that null is never written.
        String dangerActionViewModelTitle = null;
        if (itemDirtyFlags != 0) {
            // 21 = 16|4|1, for the subtitle. The null check also decides setIsGone, so a null
            // subtitle both clears the text and marks the view gone.
            if ((dirtyFlags & 21) != 0) {
                dangerActionViewModelSubtitle = dangerActionViewModel != null ? dangerActionViewModel.getSubtitle() : null;
                dangerActionViewModelSubtitleNull = dangerActionViewModelSubtitle == null;
            } else {
                dangerActionViewModelSubtitle = null;
                dangerActionViewModelSubtitleNull = false;
            }
            if ((dirtyFlags & 19) != 0) {
                dangerActionViewModelTitle = dangerActionViewModel != null ? dangerActionViewModel.getTitle() : null;
            }
            // 25 = 16|8|1, for action-hidden; false when there is no view model.
            dangerActionViewModelActionHidden = (dirtyFlags & 25) != 0 ? dangerActionViewModel != null ? dangerActionViewModel.isActionHidden() : false : false;
        } else {
            // With none of bits 1 to 16 set, every apply step below is skipped, because each mask
            // falls within 31.
            dangerActionViewModelSubtitle = null;
            dangerActionViewModelSubtitleNull = false;
            dangerActionViewModelActionHidden = false;
        }
        if ((dirtyFlags & 21) != 0) {
            TextView textView = this.subtitleText;
            TextViewAdapter.setTextIfChanged(textView, dangerActionViewModelSubtitle);
            TextView textView2 = this.subtitleText;
            ViewKt.setIsGone(textView2, dangerActionViewModelSubtitleNull);
        }
        // The click listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 16) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 19) != 0) {
            TextView textView3 = this.titleText;
            TextViewAdapter.setTextIfChanged(textView3, dangerActionViewModelTitle);
        }
        if ((dirtyFlags & 25) != 0) {
            boolean actionInvisible = dangerActionViewModelActionHidden;
            ViewKt.setIsInvisible(this.actionView, actionInvisible);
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
            // Assigns rather than ORs. Because 16 is in every mask, the bits it replaces are still
            // covered.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    // Marks the dirty bit belonging to the changed property id.
    public final boolean onChangeViewModel(DangerActionViewModel dangerActionViewModel, int fieldId) {
        // Example: fieldId 28 sets bit 4, which only mask 21 tests, so only the subtitle text and
        // its gone flag update.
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

    public void setViewModel(@Nullable DangerActionViewModel dangerActionViewModel) {
        // Registers under local field 0, so later property changes reach onFieldChange.
        updateRegistration(0, dangerActionViewModel);
        this.item = dangerActionViewModel;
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
        return onChangeViewModel((DangerActionViewModel) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 127, the id setViewModel reports through notifyPropertyChanged, is
        // accepted.
        if (127 != variableId) {
            return false;
        }
        setViewModel((DangerActionViewModel) variable);
        return true;
    }
}
