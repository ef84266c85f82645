/*
 * Binds an ActionViewModel to the settings action row: the title text, the subtitle text and
 * visibility, the action view's invisibility, and a click listener on the root layout. State lives
 * in dirtyFlags. Bit 0x1 marks a new or wholly changed view model, 0x2, 0x4 and 0x8 each mark one
 * observed property, and 0x10 is set by invalidateAll. Setters and change callbacks only set bits
 * and request a rebind. executeBindings later takes the bits and refreshes just the views whose
 * masks they hit.
 */
package app.settings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.extensions.android.view.ViewKt;

import app.callbacks.ClickListener;

import app.settings.viewholders.ActionViewModel;

public class SettingsActionBindingImpl extends SettingsItemActionBinding implements ClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final android.view.View.OnClickListener clickListener;
    public long dirtyFlags = -1L;

    public SettingsActionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout yields four bound views: index 0 is the root layout, 1 the title, 2 the
        // subtitle and 3 the action view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SettingsActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the single observable slot, index 0, used for the view
        // model; the parent takes the subtitle before the title, hence bindings[2] before
        // bindings[1].
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.view.View) bindings[3]
        );
        this.subtitleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Starts with only bit 0x10 set, which every mask in executeBindings includes, so the
        // first pass attaches the click listener and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (127 == variableId) {
            setViewModel((ActionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ActionViewModel ViewModel) {
        // Registering under local field 0 routes the view model's property notifications to
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 127 is the id of the viewModel variable
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChangeViewModel((ActionViewModel) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that depend on the changed view model property as dirty.
    public final boolean onFieldChangeViewModel(ActionViewModel viewModel, int fieldId) {
        // fieldId 0 sets the same bit as a new view model, so every dependent view is refreshed.
        // Each other id sets one bit that a single mask tests: 117 sets 0x2 for the title, 28 sets
        // 0x4 for the subtitle, and 7 sets 0x8 for the action view.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change that arrives while the
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActionViewModel viewModel = this.viewModel;
        java.lang.String viewModelSubtitle = null;
        boolean viewModelSubtitleIsNull = false;
        java.lang.String viewModelTitle = null;
        boolean viewModelActionHidden = false;
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                viewModelSubtitleIsNull = viewModelSubtitle == null;
            }
            if ((dirtyFlags & 0x13L) != 0) {


                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    viewModelActionHidden = viewModel.isActionHidden();
                }
            }
        }
        // Example: a change to fieldId 28 sets 0x4. 0x4 & 0x15 is nonzero, but 0x4 & 0x13 and 0x4
        // & 0x19 are zero, so only the subtitle view is touched.
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
            ViewKt.setIsGone(this.subtitleView, viewModelSubtitleIsNull);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewKt.setIsInvisible(this.actionView, viewModelActionHidden);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        ActionViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;


        // A click before any view model is set does nothing; sourceId and the clicked view are not
        // used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemClick();
        }
    }
}
