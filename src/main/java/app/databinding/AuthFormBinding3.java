/*
 * Binds a form of two text inputs with error layouts, a submit button, a cancel button and a
 * loading indicator to an AccountViewModel, and sends clicks and the email field's enter action to
 * a ProfileFlowHandler. Setters and change callbacks only OR bits into dirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of those bits, rereads only the view model values
 * they cover, and pushes those values into the views. Typed text flows back through the two
 * InverseBindingListener watchers into the view model's MutableLiveData holders. After
 * construction, every update to dirtyFlags happens inside synchronized(this), and the callbacks
 * read the presenter only when they fire.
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
import app.session.AccountViewModel;
import auth.TextGradientUtils;
import app.profile.ProfileFlowHandler;

public class AuthFormBinding3 extends AuthFormBinding2 implements ClickListener.ClickCallback, IndexedCallback.Invoker {

    /**
     * Null here means mapBindings resolves every bound view through its binding tag, with no
     * included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Built with source id 2, so a click comes back to _internalCallbackOnClick, which calls the
     * presenter's changeName().
     */
    public final View.OnClickListener submitClickListener;
    /**
     * Built with source id 3, so a click is routed to the presenter's cancel().
     */
    public final View.OnClickListener cancelClickListener;
    /**
     * Fires onIndex for the email field's editor enter action, so pressing enter there also calls
     * changeName().
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> editorActionListener;
    /**
     * Reverse half of the email binding: it reads the field text and passes it to the holder from
     * getLastName(). Edits are dropped while the view model or that holder is null.
     */
    public InverseBindingListener usernameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = EditTextKt.getText(AuthFormBinding3.this.emailInput);
            AccountViewModel viewModel = AuthFormBinding3.this.formViewModel;
            boolean viewModelJavaLangObjectNull = true;
            if (!(viewModel != null)) {
                viewModelJavaLangObjectNull = false;
            }
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<String> location = viewModel.getLastName();
                if (location != null) {
                    location.setValue(text);
                }
            }
        }
    };
    /**
     * Reverse half of the password binding through getFirstName(), with the same null handling as
     * the email watcher.
     */
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = EditTextKt.getText(AuthFormBinding3.this.passwordInput);
            AccountViewModel viewModel = AuthFormBinding3.this.formViewModel;
            boolean viewModelJavaLangObjectNull = true;
            if (!(viewModel != null)) {
                viewModelJavaLangObjectNull = false;
            }
            if (viewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<String> birthDate = viewModel.getFirstName();
                if (birthDate != null) {
                    birthDate.setValue(text);
                }
            }
        }
    };
    /**
     * Bit set of pending work: 1 and 2 for the getLastName() and getFirstName() holders, 4 and 16
     * for the two error fields, 8 for getValid(), 32 for the presenter, 64 for the view model and
     * 128 for a full pass. Starting at -1 marks everything pending until the constructor's
     * invalidateAll narrows it to 128.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public AuthFormBinding3(DataBindingComponent bindingComponent, View root) {
        // Eight views are mapped, and their index order in bindings matches the casts in the next
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public AuthFormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, slots 0 through 4, which executeBindings
        // registers and onFieldChange dispatches on.
        super(bindingComponent, root, 5, (LoadingIndicator) bindings[6], (TextInputLayout) bindings[1], (TextInputLayout) bindings[3], (TextInputEditText) bindings[4], (AppCompatButton) bindings[5], (TextInputEditText) bindings[2], (AppCompatButton) bindings[7]);
        this.loadingIndicator.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.emailLayout.setTag((Object) null);
        this.passwordLayout.setTag((Object) null);
        this.emailInput.setTag((Object) null);
        this.submitButton.setTag((Object) null);
        this.passwordInput.setTag((Object) null);
        this.cancelButton.setTag((Object) null);
        setRootTag(root);
        this.submitClickListener = new ClickListener(this, 2);
        this.cancelClickListener = new ClickListener(this, 3);
        this.editorActionListener = new IndexedCallback(this, 1);
        // The listeners are created before this call because the first pass, flagged 128, attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 alone is enough, because every read mask in executeBindings (0xc1, 0xc2,
            // 0xc4, 0xc8, 0xd0) and the one-time setup check include it.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 40 takes the presenter and 127 the view model; any other id returns false,
        // so the caller learns this layout has no such variable.
        if (40 == variableId) {
            setPresenter((ProfileFlowHandler) variable);
        } else if (127 != variableId) {
            return false;
        } else {
            setViewModel((AccountViewModel) variable);
        }
        return true;
    }

    public void setPresenter(ProfileFlowHandler authModel) {
        this.authViewModel = authModel;
        synchronized (this) {
            // Bit 32 is outside the 0xdf mask, so a new presenter rereads nothing; the callbacks
            // pick it up from authViewModel when they fire.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setViewModel(AccountViewModel accountViewModel) {
        this.formViewModel = accountViewModel;
        synchronized (this) {
            // Bit 64 is in every per-value mask, so a new view model rereads all five holders and
            // re-registers observers on them.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings: 0 and 1 are the text holders, 2 and 4 the error fields, and 3 the
        // getValid() field.
        if (localFieldId == 0) {
            return onChangeUsernameLiveData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangePasswordLiveData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeEmailError((ObservableField<String>) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeSubmitEnabled((ObservableField<Boolean>) object, fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        return onChangePasswordError((ObservableField<String>) object, fieldId);
    }

    public final boolean onChangeUsernameLiveData(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the bit; other ids return false and
        // schedule nothing. The four handlers below follow the same rule, each with its own bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangePasswordLiveData(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeEmailError(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeSubmitEnabled(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangePasswordError(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so a change that arrives mid-pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountViewModel accountViewModel = this.formViewModel;
        String emailText;
        String passwordText;
        int submitTextColor;
        String passwordError;
        String emailError;
        boolean inputEnabled;
        // 0xdf is every bit except 32. When only the presenter has changed, all locals keep their
        // defaults and no view is touched.
        if ((0xdfL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData liveData;
                if (accountViewModel != null) {
                    liveData = accountViewModel.getLastName();
                } else {
                    liveData = null;
                }
                // Registering slot 0 swaps the observed holder, so after the view model is
                // replaced, setValue calls on the new holder arrive as onFieldChange(0, ...).
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    emailText = (String) liveData.getValue();
                } else {
                    emailText = null;
                }
            } else {
                emailText = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData liveData;
                if (accountViewModel != null) {
                    liveData = accountViewModel.getFirstName();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    passwordText = (String) liveData.getValue();
                } else {
                    passwordText = null;
                }
            } else {
                passwordText = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> errorField;
                if (accountViewModel != null) {
                    errorField = accountViewModel.getLastNameError();
                } else {
                    errorField = null;
                }
                updateRegistration(2, errorField);
                if (errorField != null) {
                    emailError = errorField.get();
                } else {
                    emailError = null;
                }
            } else {
                emailError = null;
            }
            // Example: if getValid() holds true, safeUnbox gives true, so inputEnabled is false
            // and the submit text color is transparent. A null holder or null value unboxes to
            // false, which gives true for inputEnabled and black text.
            long submitFlags = dirtyFlags & 0xc8L;
            if (submitFlags != 0) {
                ObservableField<Boolean> submitEnabled;
                if (accountViewModel != null) {
                    submitEnabled = accountViewModel.getValid();
                } else {
                    submitEnabled = null;
                }
                updateRegistration(3, submitEnabled);
                boolean safeUnbox = ViewDataBinding.safeUnbox(submitEnabled != null ? submitEnabled.get() : null);
                if (submitFlags != 0) {
                    dirtyFlags |= safeUnbox ? 512L : 256L;
                }
                inputEnabled = !safeUnbox;
                submitTextColor = safeUnbox ? ViewDataBinding.getColorFromResource(this.submitButton, android.R.color.transparent)
                        : ViewDataBinding.getColorFromResource(this.submitButton, android.R.color.black);
            } else {
                submitTextColor = 0;
                inputEnabled = false;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> errorField;
                if (accountViewModel != null) {
                    errorField = accountViewModel.getFirstNameError();
                } else {
                    errorField = null;
                }
                updateRegistration(4, errorField);
                if (errorField != null) {
                    passwordError = errorField.get();
                } else {
                    passwordError = null;
                }
            } else {
                passwordError = null;
            }
        } else {
            passwordError = null;
            emailText = null;
            passwordText = null;
            inputEnabled = false;
            submitTextColor = 0;
            emailError = null;
        }
        // The button's enabled state, its text color and the flag passed to ViewKt.setIsInvisible
        // all come from the same unboxed value, so they are applied together.
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewKt.setIsInvisible(this.loadingIndicator, inputEnabled);
            this.submitButton.setEnabled(inputEnabled);
            this.submitButton.setTextColor(submitTextColor);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextInputLayout textInputLayout = this.emailLayout;
            // Worked case: only the email error field changes, so onFieldChange(2, ...) sets bit
            // 4. The pass then rereads getLastNameError() and updates only this layout, leaving
            // the typed text alone.
            TextInputLayoutKt.setErrorMessage(textInputLayout, emailError, textInputLayout.getResources().getString(R.string.authentication_error_format));
        }
        if ((0xd0L & dirtyFlags) != 0) {
            TextInputLayout textInputLayout2 = this.passwordLayout;
            TextInputLayoutKt.setErrorMessage(textInputLayout2, passwordError, textInputLayout2.getResources().getString(R.string.authentication_error_format));
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The text is written only when bit 1, 64 or 128 is set, so error or validity changes
            // never overwrite what the user is typing.
            TextViewAdapter.setTextIfChanged(this.emailInput, emailText);
        }
        // One-time setup of listeners and styling on the first binding pass
        if ((0x80L & dirtyFlags) != 0) {
            // The enter action goes through IndexedCallback to onIndex, so pressing enter in
            // emailInput acts like the submit button.
            EditTextKt.onEditorEnterAction(this.emailInput, this.editorActionListener);
            TextViewAdapter.setTextWatcher(this.emailInput, null, null, null, this.usernameWatcher);
            this.submitButton.setOnClickListener(this.submitClickListener);
            AppCompatButton appCompatButton = this.submitButton;
            TextGradientUtils.applyGradientColors(appCompatButton, appCompatButton.getResources().getIntArray(R.array.solidDarkGradient));
            TextViewAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordWatcher);
            this.cancelButton.setOnClickListener(this.cancelClickListener);
            AppCompatButton appCompatButton2 = this.cancelButton;
            TextGradientUtils.applyGradientColors(appCompatButton2, appCompatButton2.getResources().getIntArray(R.array.solidDarkGradient));
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewAdapter.setTextIfChanged(this.passwordInput, passwordText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean authModelJavaLangObjectNull;
        // Only source ids 2 and 3 do anything. Each rereads authViewModel at click time and does
        // nothing while it is null.
        if (sourceId != 2) {
            if (sourceId == 3) {
                ProfileFlowHandler authModel = this.authViewModel;
                if (authModel != null) {
                    authModelJavaLangObjectNull = true;
                } else {
                    authModelJavaLangObjectNull = false;
                }
                if (authModelJavaLangObjectNull) {
                    authModel.cancel();
                }
            }
        } else {
            ProfileFlowHandler authModel2 = this.authViewModel;
            if (authModel2 != null) {
                authModelJavaLangObjectNull = true;
            } else {
                authModelJavaLangObjectNull = false;
            }
            if (authModelJavaLangObjectNull) {
                authModel2.changeName();
            }
        }
    }

    @Override
    public final kotlin.Unit onIndex(int sourceId) {
        boolean authModelJavaLangObjectNull;
        ProfileFlowHandler authModel = this.authViewModel;
        if (authModel != null) {
            authModelJavaLangObjectNull = true;
        } else {
            authModelJavaLangObjectNull = false;
        }
        if (!authModelJavaLangObjectNull) {
            return null;
        }
        authModel.changeName();
        return null;
    }
}
