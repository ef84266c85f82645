/*
 * Binds a two-field password form to an AccountViewModel in both directions. Setters and observer
 * callbacks OR bits into dirtyFlags and request a rebind. executeBindings then takes and clears
 * the bits, re-registers observers on the view model's objects, reads the values and writes only
 * the views whose bits are set. Typed text returns to the view model through the two
 * InverseBindingListeners. Clicks and the enter action reach the handler through numbered
 * callbacks: 2 for submit, 3 for cancel and 1 for enter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.elrito.android.ui.extensions.android.support.design.widget.TextInputLayoutKt;
import com.elrito.android.ui.extensions.android.view.ViewKt;
import com.elrito.android.ui.extensions.android.widget.EditTextKt;
import com.elrito.android.ui.view.LoadingIndicator;
import com.elrito.cnet.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.TextViewAdapter;
import app.callbacks.ClickListener;
import app.callbacks.IndexedCallback;
import app.profile.ProfileFlowHandler;
import app.session.AccountViewModel;

/**
 * The profile password form (profile_settings_password_fragment): the current password in the
 * first field (viewModel.oldPassword), the new one in the second (viewModel.password), their errors,
 * and the loading flag (viewModel.valid). Submit and the second field's enter action call
 * changePassword, cancel calls cancel. Dirty bits: 0x1 oldPassword, 0x2 password, 0x4
 * oldPasswordError, 0x8 valid, 0x10 passwordError, 0x20 handler, 0x40 viewModel, 0x80 full rebind.
 */
public class ProfileSettingsPasswordFragmentBinding extends AuthFormBinding2 implements ClickListener.ClickCallback, IndexedCallback.Invoker {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all eight slots are filled by mapBindings from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final ConstraintLayout rootLayout;
    /**
     * The int given to ClickListener in the constructor is the sourceId that
     * _internalCallbackOnClick receives back.
     */
    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener cancelClickListener;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> editorActionListener;

    // writes the first field's text back into viewModel.oldPassword
    public InverseBindingListener oldPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads emailInput, the field that executeBindings fills from oldPassword.
            String text = EditTextKt.getText(ProfileSettingsPasswordFragmentBinding.this.emailInput);
            AccountViewModel viewModel = ProfileSettingsPasswordFragmentBinding.this.formViewModel;
            // Typed text is dropped when no view model or LiveData exists. Otherwise the change
            // comes back through observed slot 0 as bit 0x1, and executeBindings writes it to the
            // field again through setTextIfChanged.
            if (viewModel != null && viewModel.getOldPassword() != null) {
                viewModel.getOldPassword().setValue(text);
            }
        }
    };

    // writes the second field's text back into viewModel.password
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = EditTextKt.getText(ProfileSettingsPasswordFragmentBinding.this.passwordInput);
            AccountViewModel viewModel = ProfileSettingsPasswordFragmentBinding.this.formViewModel;
            if (viewModel != null && viewModel.getPassword() != null) {
                viewModel.getPassword().setValue(text);
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-rebind bit
     * 0x80.
     */
    public long dirtyFlags = -1L;

    public ProfileSettingsPasswordFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root, 1 and 3 are text layouts, 2 and 4 are edit texts, 5 and 7
        // are buttons, and 6 is the loading indicator, matching the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ProfileSettingsPasswordFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed slots: 0 oldPassword, 1 password, 2 oldPasswordError, 3 valid, 4 passwordError.
        super(bindingComponent, root, 5, (LoadingIndicator) bindings[6], (TextInputLayout) bindings[1], (TextInputLayout) bindings[3], (TextInputEditText) bindings[2], (AppCompatButton) bindings[5], (TextInputEditText) bindings[4], (AppCompatButton) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each mapped view's tag is cleared once it is held in a field, and setRootTag then ties
        // this binding to the root view.
        this.loadingIndicator.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.emailInput.setTag(null);
        this.submitButton.setTag(null);
        this.passwordInput.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // Ids 2, 3 and 1 must match the branches in _internalCallbackOnClick and onIndex.
        this.submitClickListener = new ClickListener(this, 2);
        this.cancelClickListener = new ClickListener(this, 3);
        this.editorActionListener = new IndexedCallback(this, 1);
        // Must follow the listener setup, because the pass it requests carries only 0x80, which is
        // the pass that attaches those listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs. 0x80 is in every mask tested in executeBindings (0xc1,
            // 0xc2, 0xc4, 0xc8, 0xd0, 0xdf), so every value is re-read and every listener
            // re-attached.
            this.dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 40 (handler) or 127 (viewModel) returns false, telling the caller the
        // variable is not part of this layout.
        if (40 == variableId) {
            setHandler((ProfileFlowHandler) variable);
        } else if (127 == variableId) {
            setViewModel((AccountViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setHandler(ProfileFlowHandler handler) {
        // The handler is stored in authViewModel, which both click paths read. Bit 0x20 is outside
        // every mask in executeBindings, so the pass changes no view, and the new handler takes
        // effect on the next click.
        this.authViewModel = handler;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setViewModel(AccountViewModel accountViewModel) {
        // Bit 0x40 is in all five value masks, so swapping the view model re-reads every value and
        // moves each observer registration to the new objects.
        this.formViewModel = accountViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 to 4 exist, and only fieldId 0 counts as a change; anything else is
        // reported as unhandled.
        if (localFieldId < 0 || localFieldId > 4 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot n sets bit 1 << n. For example, slot 3 (valid) sets 0x8, which the loading mask
            // 0xc8 picks up.
            this.dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change arriving mid-pass sets
            // fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountViewModel viewModel = this.formViewModel;
        String oldPasswordText = null;
        String passwordText = null;
        String oldPasswordError = null;
        String passwordError = null;
        boolean loading = false;
        // 0xdf is every bit except the handler's 0x20, so a handler-only pass skips all reads.
        if ((dirtyFlags & 0xdfL) != 0) {
            // Example: typing in emailInput sets 0x1. 0x1 & 0xc1 is nonzero, but 0x1 misses 0xc2,
            // 0xc4, 0xc8 and 0xd0, so only oldPassword is read and only emailInput is rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<String> liveData = viewModel != null ? viewModel.getOldPassword() : null;
                // The registration is refreshed before the read so that slot 0 observes whatever
                // LiveData the current view model exposes. A null view model registers null.
                updateLiveDataRegistration(0, liveData);
                oldPasswordText = liveData != null ? liveData.getValue() : null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<String> liveData = viewModel != null ? viewModel.getPassword() : null;
                updateLiveDataRegistration(1, liveData);
                passwordText = liveData != null ? liveData.getValue() : null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> field = viewModel != null ? viewModel.getOldPasswordError() : null;
                updateRegistration(2, field);
                oldPasswordError = field != null ? field.get() : null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<Boolean> field = viewModel != null ? viewModel.getValid() : null;
                updateRegistration(3, field);
                // safeUnbox turns a null Boolean into false, so with no view model or no value the
                // form shows as not loading.
                loading = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> field = viewModel != null ? viewModel.getPasswordError() : null;
                updateRegistration(4, field);
                passwordError = field != null ? field.get() : null;
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // While the request runs the button is disabled and the indicator shows.
            ViewKt.setIsInvisible(this.loadingIndicator, !loading);
            this.submitButton.setEnabled(!loading);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Both error writes pass the authentication_error_format string from the layout's own
            // resources.
            TextInputLayoutKt.setErrorMessage(this.emailLayout, oldPasswordError, this.emailLayout.getResources().getString(R.string.authentication_error_format));
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextInputLayoutKt.setErrorMessage(this.passwordLayout, passwordError, this.passwordLayout.getResources().getString(R.string.authentication_error_format));
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Each field is rewritten only when its own value bit or the view model bits are set,
            // so typing in one field leaves the other untouched.
            TextViewAdapter.setTextIfChanged(this.emailInput, oldPasswordText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewAdapter.setTextIfChanged(this.passwordInput, passwordText);
        }
        // Watchers and listeners are attached only on the full-rebind bit, once per invalidateAll,
        // not on every value change.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewAdapter.setTextWatcher(this.emailInput, null, null, null, this.oldPasswordWatcher);
            TextViewAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordWatcher);
            // Only the second field gets the enter action.
            EditTextKt.onEditorEnterAction(this.passwordInput, this.editorActionListener);
            this.submitButton.setOnClickListener(this.submitClickListener);
            this.cancelButton.setOnClickListener(this.cancelClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The handler is read at click time, so one set later still receives clicks. While it is
        // null, every click does nothing.
        ProfileFlowHandler handler = this.authViewModel;
        if (handler == null) {
            return;
        }
        if (sourceId == 2) {
            handler.changePassword();
        } else if (sourceId == 3) {
            handler.cancel();
        }
    }

    @Override
    public final kotlin.Unit onIndex(int sourceId) {
        // Only one indexed callback exists (id 1, the enter action), so sourceId is not checked,
        // and enter submits the same way the button does.
        ProfileFlowHandler handler = this.authViewModel;
        if (handler != null) {
            handler.changePassword();
        }
        return null;
    }
}
