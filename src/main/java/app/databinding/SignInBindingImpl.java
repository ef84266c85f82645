/*
 * Binds an AuthViewModel and an AuthViewCallbacks handler to the sign-in form in both directions.
 * Outward, executeBindings copies the view model's email and password LiveData into the inputs,
 * its two error ObservableFields into the TextInputLayouts, and its loading flag into the submit
 * button and indicator. Inward, two InverseBindingListener watchers write typed text back into the
 * same LiveData. Every source of change, whether a setter or one of the five observed fields, only
 * sets a bit in mDirtyFlags and requests a rebind. The submit click, the password field's enter
 * action and the secondary click call the handler, reading it at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import auth.AuthViewCallbacks;
import auth.AuthViewModel;

import adapters.TextViewAdapter;

import com.elrito.android.ui.extensions.android.support.design.widget.TextInputLayoutKt;
import com.elrito.android.ui.extensions.android.view.ViewKt;
import com.elrito.android.ui.extensions.android.widget.EditTextKt;
import com.elrito.android.ui.view.LoadingIndicator;
import com.elrito.cnet.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;



public class SignInBindingImpl extends SignInBinding implements app.callbacks.ClickListener.ClickCallback, app.callbacks.IndexedCallback.Invoker {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.sign_in_container, 8);
    sViewsWithIds.put(R.id.email_sign_in_title, 9);
  }
  // views
  @NonNull
  public final ConstraintLayout container2;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback12;
  /**
   * mCallback12 (source id 2) serves the submit button and this one (source id 3) the secondary
   * button. _internalCallbackOnClick switches on those ids.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback13;
  /**
   * Enter-key action for the password field. It is built in the constructor as an IndexedCallback
   * with this binding as Invoker and source id 1.
   */
  @Nullable
  public final kotlin.jvm.functions.Function0<kotlin.Unit> mCallback11;
  // Inverse Binding Event Handlers
  public InverseBindingListener emailTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // emailInput.text is written back to the view model's email text
            java.lang.String emailInputText = EditTextKt.getText(emailInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AuthViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailValue = null;
            boolean androidxLifecycleLiveDataJavaLangObjectNull = false;

            // With no view model or no email LiveData, the typed text is dropped and not stored
            // anywhere else.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEmailValue = viewModel.getEmail();
                androidxLifecycleLiveDataJavaLangObjectNull = (viewModelEmailValue) != (null);
                if (androidxLifecycleLiveDataJavaLangObjectNull) {

                    // setValue must run on the main thread, where text watchers run. Once the
                    // LiveData is observed, this raises bit 0x2 through onEmailTextChanged, and
                    // executeBindings passes the same text back to emailInput.
                    viewModelEmailValue.setValue(((java.lang.String) emailInputText));
                }
            }
        }
    };
  public InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // passwordInput.text is written back to the view model's password text
            java.lang.String passwordInputText = EditTextKt.getText(passwordInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AuthViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordValue = null;
            boolean androidxLifecycleLiveDataJavaLangObjectNull = false;

            // Same path as the email watcher, using the password LiveData and bit 0x10.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPasswordValue = viewModel.getPassword();
                androidxLifecycleLiveDataJavaLangObjectNull = (viewModelPasswordValue) != (null);
                if (androidxLifecycleLiveDataJavaLangObjectNull) {

                    viewModelPasswordValue.setValue(((java.lang.String) passwordInputText));
                }
            }
        }
    };

  /**
   * Bits: 0x1 email error, 0x2 email text, 0x4 loading, 0x8 password error, 0x10 password text,
   * 0x20 action handler, 0x40 view model, 0x80 full refresh. The initial -1 is replaced by 0x80 in
   * the constructor.
   */
  public long mDirtyFlags = -1L;

  public SignInBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 10 views in slots 0 to 9. Slots 8 and 9 come from sViewsWithIds; the rest are located
    // through the layout's binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public SignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 5. Slots 0 to 4 observe email error, email LiveData, loading, password
    // error and password LiveData, in the order onFieldChange switches on.
    super(bindingComponent, root, 5
        , (AppCompatButton) bindings[5]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[9]
        , (LoadingIndicator) bindings[6]
        , (ConstraintLayout) bindings[8]
        , (TextInputEditText) bindings[2]
        , (TextInputLayout) bindings[1]
        , (TextInputEditText) bindings[4]
        , (TextInputLayout) bindings[3]
        );
    // Slot 0 is the root layout. container and titleText are left out of the tag clearing below
    // because they were looked up by id.
    this.container2 = (ConstraintLayout) bindings[0];
    this.container2.setTag(null);
    this.emailInput.setTag(null);
    this.emailLayout.setTag(null);
    this.loadingIndicator.setTag(null);
    this.passwordInput.setTag(null);
    this.passwordLayout.setTag(null);
    this.secondaryButton.setTag(null);
    this.submitButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback12 = new app.callbacks.ClickListener(this, 2);
    // _internalCallbackOnClick depends on these source ids, 2 for submit and 3 for the secondary
    // button.
    mCallback13 = new app.callbacks.ClickListener(this, 3);
    mCallback11 = new app.callbacks.IndexedCallback(this, 1);
    // 0x80 is contained in every mask of executeBindings, so the first pass fills all views and
    // attaches the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces pending bits instead of ORing, since 0x80 alone covers all of them.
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
      // Ids 40 and 127 map to the action handler and the view model; any other id returns false.
      if (40 == variableId) {
        setActionHandler((AuthViewCallbacks) variable);
      }
      else if (127 == variableId) {
        setViewModel((AuthViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    public void setActionHandler(@Nullable AuthViewCallbacks ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // 0x20 appears in no mask of executeBindings (0xdf excludes it), so a new handler
            // changes no view. The click paths read mActionHandler directly.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setViewModel(@Nullable AuthViewModel ViewModel) {
        // The view model itself is not observed here. Instead its five fields are registered one
        // by one in executeBindings, and 0x40 is in every data mask, so all of them re-register
        // against the new object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. Each
    // handler turns fieldId 0 into its own bit and ignores any other id.
    switch (localFieldId) {
        case 0 :
            return onEmailErrorChanged((ObservableField) object, fieldId);
        case 1 :
            return onEmailTextChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 2 :
            return onLoadingChanged((ObservableField) object, fieldId);
        case 3 :
            return onPasswordErrorChanged((ObservableField) object, fieldId);
        case 4 :
            return onPasswordTextChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  public final boolean onEmailErrorChanged(ObservableField<java.lang.String> EmailError, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
    return false;
  }
  public final boolean onEmailTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> EmailText, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
      }
    return false;
  }
  public final boolean onLoadingChanged(ObservableField<java.lang.Boolean> Loading, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
          return true;
      }
    return false;
  }
  public final boolean onPasswordErrorChanged(ObservableField<java.lang.String> PasswordError, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x8L;
          }
          return true;
      }
    return false;
  }
  public final boolean onPasswordTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> PasswordText, int fieldId) {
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
      // The snapshot is taken and cleared under the lock, so changes that arrive during this pass
      // set bits for the next one.
      mDirtyFlags = 0;
    }
    AuthViewModel viewModel = mViewModel;
    java.lang.String emailErrorGet = null;
    java.lang.String emailTextValue = null;
    boolean notLoading = false;
    int submitButtonTextColor = 0;
    java.lang.String passwordErrorGet = null;
    java.lang.String passwordTextValue = null;

    // 0xdf is every bit except the handler's 0x20, so a pass caused only by setActionHandler reads
    // nothing.
    if ((dirtyFlags & 0xdfL) != 0) {
        // Each block runs for its own bit or for 0x40/0x80, reads one view model field and
        // re-registers its slot. Example: a loading change gives 0x4, so only the 0xc4 block runs
        // and the email, password and error views are left untouched.
        if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<java.lang.String> EmailError = null;
                if (viewModel != null) {
                    // read viewModel.emailError
                    EmailError = viewModel.getEmailError();
                }
                // Registering null releases slot 0, so a view model without this field leaves
                // nothing observed there.
                updateRegistration(0, EmailError);

                if (EmailError != null) {
                    // read viewModel.emailError.get
                    emailErrorGet = EmailError.get();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                LiveData emailText = null;
                if (viewModel != null) {
                    // read viewModel.email
                    emailText = viewModel.getEmail();
                }
                // LiveData slots are only observed while the binding has a lifecycle owner set.
                updateLiveDataRegistration(1, emailText);

                if (emailText != null) {
                    // read viewModel.email.value
                    emailTextValue = (java.lang.String) emailText.getValue();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<java.lang.Boolean> Loading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    Loading = viewModel.getLoading();
                }
                updateRegistration(2, Loading);

                // safeUnbox maps a missing field or a null value to false, so the form then
                // behaves as not loading.
                boolean loadingGet = ViewDataBinding.safeUnbox(Loading != null ? Loading.get() : null);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(loadingGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                notLoading = !loadingGet;
                // read viewModel.loading.get ? authenticationButtonLoadingText : authenticationButtonDoneText
                submitButtonTextColor = ViewDataBinding.getColorFromResource(submitButton, loadingGet ? R.color.authenticationButtonLoadingText : R.color.authenticationButtonDoneText);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<java.lang.String> PasswordError = null;
                if (viewModel != null) {
                    // read viewModel.passwordError
                    PasswordError = viewModel.getPasswordError();
                }
                updateRegistration(3, PasswordError);

                if (PasswordError != null) {
                    // read viewModel.passwordError.get
                    passwordErrorGet = PasswordError.get();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                LiveData passwordText = null;
                if (viewModel != null) {
                    // read viewModel.password
                    passwordText = viewModel.getPassword();
                }
                updateLiveDataRegistration(4, passwordText);

                if (passwordText != null) {
                    // read viewModel.password.value
                    passwordTextValue = (java.lang.String) passwordText.getValue();
                }
        }
    }
    // Example: loading true gives notLoading false, so the submit button is disabled, takes the
    // authenticationButtonLoadingText colour, and the loading indicator is made visible.
    if ((dirtyFlags & 0xc4L) != 0) {
        this.submitButton.setEnabled(notLoading);
        this.submitButton.setTextColor(submitButtonTextColor);
        ViewKt.setIsInvisible(this.loadingIndicator, notLoading);
    }
    // Listeners are attached only on a full refresh. The listener objects never change, so data
    // updates skip this block.
    if ((dirtyFlags & 0x80L) != 0) {
        this.submitButton.setOnClickListener(mCallback12);
        this.secondaryButton.setOnClickListener(mCallback13);
        TextViewAdapter.setTextWatcher(this.emailInput, null, null, null, emailTextWatcher);
        // Pressing enter on the password field goes through mCallback11 to onIndex, which signs in
        // just like the submit button.
        EditTextKt.onEditorEnterAction(this.passwordInput, mCallback11);
        TextViewAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordTextWatcher);
    }
    // Runs for the email text bit, a new view model or a full refresh. The email watcher writes
    // back into this same LiveData.
    if ((dirtyFlags & 0xc2L) != 0) {
        TextViewAdapter.setTextIfChanged(this.emailInput, emailTextValue);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        // Both the error text and the authentication_error_format string are passed on. The error
        // is null when the field or its value is missing.
        TextInputLayoutKt.setErrorMessage(this.emailLayout, emailErrorGet, this.emailLayout.getResources().getString(R.string.authentication_error_format));
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        TextViewAdapter.setTextIfChanged(this.passwordInput, passwordTextValue);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        TextInputLayoutKt.setErrorMessage(this.passwordLayout, passwordErrorGet, this.passwordLayout.getResources().getString(R.string.authentication_error_format));
    }
  }
  // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 2 is the submit button and 3 the secondary button, matching the listeners built
        // in the constructor.
        switch(sourceId) {
            case 2: {
                // actionHandler
                AuthViewCallbacks actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;

                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {

                    actionHandler.signIn();
                }
                break;
            }
            case 3: {
                // actionHandler
                AuthViewCallbacks actionHandler = mActionHandler;
                // viewModel
                AuthViewModel viewModel = mViewModel;
                // viewModel.email
                LiveData viewModelEmailValue = null;

                // forgotPassword needs the handler, the view model and a non-null email LiveData.
                // The email value passed may still be null.
                if ((actionHandler) != (null) && (viewModel) != (null)) {

                    viewModelEmailValue = viewModel.getEmail();
                    if ((viewModelEmailValue) != (null)) {

                        actionHandler.forgotPassword(((java.lang.String) viewModelEmailValue.getValue()));
                    }
                }
                break;
            }
        }
    }
    @Override
    public final kotlin.Unit onIndex(int sourceId) {
        // actionHandler
        AuthViewCallbacks actionHandler = mActionHandler;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;

        // Same effect as a submit click: signIn on the current handler, or nothing if none is set.
        // sourceId is not checked.
        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {

            actionHandler.signIn();
        }
        return null;
    }
}
