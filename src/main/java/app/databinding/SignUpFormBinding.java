/*
 * Binds the email sign-up form to an AuthViewModel and an AuthViewCallbacks handler. Five
 * observables from the view model, two error ObservableFields, a loading ObservableField and two
 * text MutableLiveData, are registered under local IDs 0 to 4, and each change sets its own dirty
 * bit. Setting the handler, setting the view model, or a full refresh sets bits 0x20, 0x40 and
 * 0x80. executeBindings turns those bits into error messages, field text, and the button and
 * loading-indicator state. Typing flows back through the two inverse listeners, and both the
 * submit button and the password field's enter action call the handler's signUp.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elrito.android.ui.extensions.android.widget.EditTextKt;
import com.elrito.cnet.R;

import auth.AuthViewCallbacks;
import auth.AuthViewModel;
import app.callbacks.ClickListener;
import app.callbacks.IndexedCallback;

public class SignUpFormBinding extends AuthFormBinding implements ClickListener.ClickCallback, IndexedCallback.Invoker  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These two views are located by ID into slots 7 and 8 of the nine-slot array and are not
        // bound to anything below.
        sViewsWithIds.put(R.id.sign_up_container, 7);
        sViewsWithIds.put(R.id.email_sign_up_title, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    // listeners
    @Nullable
    public final kotlin.jvm.functions.Function0<kotlin.Unit> editorActionListener;
    @Nullable
    public final android.view.View.OnClickListener clickListener;
    /**
     * Runs when the email field's text changes and copies it into the view model's email LiveData.
     * A null view model or a null LiveData drops the edit. The view model is read at call time, so
     * the listener follows whichever one is currently set.
     */
    public androidx.databinding.InverseBindingListener emailChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
                String text = EditTextKt.getText(emailInput);
                AuthViewModel authViewModelObject = viewModel;
                boolean authViewModelJavaLangObjectNull = (authViewModelObject) != (null);
                if (authViewModelJavaLangObjectNull) {
                    androidx.lifecycle.MutableLiveData<String> authViewModelProfileName = authViewModelObject.getEmail();
                    boolean authViewModelProfileNameJavaLangObjectNull = (authViewModelProfileName) != (null);
                    if (authViewModelProfileNameJavaLangObjectNull) {
                        authViewModelProfileName.setValue(text);
                    }
                }
        }
    };
    /**
     * Works like the email listener, but for the password field and the view model's password
     * LiveData.
     */
    public androidx.databinding.InverseBindingListener passwordChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = EditTextKt.getText(passwordInput);
            AuthViewModel authViewModelObject = viewModel;
            boolean authViewModelJavaLangObjectNull = (authViewModelObject) != (null);
            if (authViewModelJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<String> authViewModelSubtitle = authViewModelObject.getPassword();
                boolean authViewModelProfileNameJavaLangObjectNull = (authViewModelSubtitle) != (null);
                if (authViewModelProfileNameJavaLangObjectNull) {
                    authViewModelSubtitle.setValue(text);
                }
            }
        }
    };

    public SignUpFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SignUpFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots dispatched in onFieldChange. The casts give the
        // superclass its button, title, loading indicator, container and the two input/layout
        // pairs.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.elrito.android.ui.view.LoadingIndicator) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.submitButton.setTag(null);
        this.loadingIndicator.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 2);
        // Source IDs 2 and 1 are passed back to the callbacks, but both callback methods ignore
        // them and call signUp.
        this.editorActionListener = new IndexedCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80 is set, yet every update mask includes 0x80. The first pass therefore
                // reads all five observables and also attaches the listeners, which are attached
                // only on this bit.
                mDirtyFlags = 0x80L;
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
        // ID 40 sets the handler and 127 the view model; any other ID is refused with false.
        if (40 == variableId) {
            setHandler((AuthViewCallbacks) variable);
        }
        else if (127 == variableId) {
            setViewModel((AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable AuthViewCallbacks Handler) {
        // executeBindings never reads the handler. The click and enter callbacks fetch it when
        // they fire, so its 0x20 bit matches no mask and changes nothing on screen.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setViewModel(@Nullable AuthViewModel ViewModel) {
        // The view model itself is not registered. Its bit 0x40 is in every read mask, so the next
        // pass re-fetches all five observables and moves their registrations to the new instance's
        // fields.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings. Each handler accepts only fieldId 0, the whole-value change, and marks
        // one bit: 0x1 email error, 0x2 email text, 0x4 loading, 0x8 password error, 0x10 password
        // text.
        switch (localFieldId) {
            case 0 :
                return onEmailErrorChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onEmailTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onPasswordErrorChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onPasswordTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onEmailErrorChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEmailTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEmailValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPasswordErrorChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordFieldError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPasswordTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Taking and zeroing the flags under the lock lets changes made during binding
            // schedule another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProfileNameReadValue = null;
        java.lang.String viewModelPasswordFieldErrorReadValue = null;
        java.lang.String viewModelEmailFieldErrorReadValue = null;
        int viewModelEmailValidReadValueViewModelEmailButtonColor0 = 0;
        java.lang.Boolean viewModelEmailValidReadValue = null;
        boolean jPLocalKotlinBoolean = false;
        java.lang.String viewModelPasswordReadValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailError = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEmailValid = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswordFieldError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        AuthViewModel viewModel = this.viewModel;


        // Each observable is fetched and re-registered only when its own bit, the view-model bit
        // 0x40 or the refresh bit 0x80 is set; for example, 0xc1 covers the email error. With a
        // null view model, null is registered and the value read stays null.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emailError
                    viewModelEmailError = viewModel.getEmailError();
                }
                updateRegistration(0, viewModelEmailError);


                if (viewModelEmailError != null) {
                    // read viewModel.emailError.getValue()
                    viewModelEmailFieldErrorReadValue = viewModelEmailError.get();
                }
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {



                if (viewModel != null) {
                    // read viewModel.profileName
                    viewModelProfileName = viewModel.getEmail();
                }
                // The two text slots go through updateLiveDataRegistration, which ties observation
                // to the binding's lifecycle owner, while the ObservableField slots are watched
                // directly.
                updateLiveDataRegistration(1, viewModelProfileName);


                if (viewModelProfileName != null) {
                    // read viewModel.profileName.getValue()
                    viewModelProfileNameReadValue = viewModelProfileName.getValue();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emailValid
                    viewModelEmailValid = viewModel.getLoading();
                }
                updateRegistration(2, viewModelEmailValid);


                if (viewModelEmailValid != null) {
                    // read viewModel.emailValid.getValue()
                    viewModelEmailValidReadValue = viewModelEmailValid.get();
                }


                // read safeUnbox(viewModel.emailValid.getValue())
                jPLocalKotlinBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmailValidReadValue);
            if((dirtyFlags & 0xc4L) != 0) {
                if(jPLocalKotlinBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                viewModelEmailValidReadValueViewModelEmailButtonColor0 = jPLocalKotlinBoolean
                    ? getColorFromResource(this.submitButton, R.color.authenticationButtonLoadingText)
                    : getColorFromResource(this.submitButton, R.color.authenticationButtonDoneText);
            // From here the variable holds "not loading", the value that setEnabled and
            // setIsInvisible below both take.
            jPLocalKotlinBoolean = !(jPLocalKotlinBoolean);
        }
        if ((dirtyFlags & 0xc8L) != 0) {



                if (viewModel != null) {
                    // read viewModel.passwordFieldError
                    viewModelPasswordFieldError = viewModel.getPasswordError();
                }
                updateRegistration(3, viewModelPasswordFieldError);


                if (viewModelPasswordFieldError != null) {
                    // read viewModel.passwordFieldError.getValue()
                    viewModelPasswordFieldErrorReadValue = viewModelPasswordFieldError.get();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {



                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(4, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelPasswordReadValue = viewModelPassword.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc4L) != 0) {

            this.submitButton.setEnabled(jPLocalKotlinBoolean);
            this.submitButton.setTextColor(viewModelEmailValidReadValueViewModelEmailButtonColor0);
            com.elrito.android.ui.extensions.android.view.ViewKt.setIsInvisible(this.loadingIndicator, jPLocalKotlinBoolean);
        }
        // The click listener, both text watchers and the enter action are attached only on a full
        // refresh, so partial passes leave them in place.
        if ((dirtyFlags & 0x80L) != 0) {

            this.submitButton.setOnClickListener(this.clickListener);
            adapters.TextViewAdapter.setTextWatcher(this.emailInput, null, null, null, emailChangedListener);
            com.elrito.android.ui.extensions.android.widget.EditTextKt.onEditorEnterAction(this.passwordInput, this.editorActionListener);
            adapters.TextViewAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordChangedListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            adapters.TextViewAdapter.setTextIfChanged(this.emailInput, viewModelProfileNameReadValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The raw error from the view model and the shared authentication_error_format string
            // both go to setErrorMessage, which decides how they are shown.
            com.elrito.android.ui.extensions.android.support.design.widget.TextInputLayoutKt.setErrorMessage(this.emailLayout, viewModelEmailFieldErrorReadValue, this.emailLayout.getResources().getString(R.string.authentication_error_format));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            adapters.TextViewAdapter.setTextIfChanged(this.passwordInput, viewModelPasswordReadValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.elrito.android.ui.extensions.android.support.design.widget.TextInputLayoutKt.setErrorMessage(this.passwordLayout, viewModelPasswordFieldErrorReadValue, this.passwordLayout.getResources().getString(R.string.authentication_error_format));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The submit click does nothing while no handler is set; otherwise it calls signUp on the
        // current handler.
        AuthViewCallbacks authListener = this.handler;
        if((authListener) != (null)) {
            authListener.signUp();

        }
    }

    @Override
    public final kotlin.Unit onIndex(int sourceId) {
        // Called for the password field's enter action, with the same effect as the submit click.
        AuthViewCallbacks authListener = this.handler;
        if((authListener) != (null)) {
            authListener.signUp();

        }
        return null;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
