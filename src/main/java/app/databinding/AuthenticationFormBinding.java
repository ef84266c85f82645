/*
 * Binds a one-field email form to an account view model and a flow handler. The setters store the
 * two variables and set bits in mDirtyFlags, and observable changes from the view model come in
 * through onFieldChange and set further bits. executeBindings then snapshots and clears the bits
 * and updates only the views whose inputs changed. Typed text flows back to the view model's email
 * LiveData through textChangedCallback, while the two buttons and the keyboard enter action reach
 * the handler's cancel or changeEmail.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.extensions.android.support.design.widget.TextInputLayoutKt;
import com.elrito.cnet.R;

/**
 * The listener objects built in the constructor get this binding as their callback target,
 * together with ids 1, 2 or 3, which the two interface methods below act on.
 */
public class AuthenticationFormBinding extends LoginFormBinding implements app.callbacks.ClickListener.ClickCallback, app.callbacks.IndexedCallback.Invoker {

    /**
     * Both static tables are set to null in the static block, so mapBindings finds views only
     * through their binding tags and expects no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @NonNull
    public final android.view.View.OnClickListener cancelClickListener;

    /**
     * Created with id 1; onIndex handles it and does not look at the id.
     */
    @NonNull
    public final kotlin.jvm.functions.Function0<kotlin.Unit> editorActionListener;

    @NonNull
    public final android.view.View.OnClickListener submitClickListener;

    // writes the edited text back into viewModel.profileName
    @NonNull
    public androidx.databinding.InverseBindingListener textChangedCallback = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher installed in executeBindings. It reads the edit text through
        // EditTextKt.getText and stores it only when both the view model and its email LiveData
        // are non-null; otherwise the edit is dropped without error.
        @Override
        public void onChange() {
            // viewModel
            app.session.AccountViewModel viewModel = AuthenticationFormBinding.this.viewModel;
            // viewModel.profileName != null
            boolean viewModelProfileNameJavaLangObjectNull = false;
            // viewModel.profileName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProfileName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // inputEdit.getText()
            java.lang.String inputEditGetText = null;

            inputEditGetText = com.elrito.android.ui.extensions.android.widget.EditTextKt.getText(inputEdit);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // getEmail returns the same LiveData that executeBindings reads to fill the field,
                // so this is the write-back half of the setText call in the 0x32 block.
                viewModelProfileName = viewModel.getEmail();

                viewModelProfileNameJavaLangObjectNull = (viewModelProfileName) != (null);
                if (viewModelProfileNameJavaLangObjectNull) {

                    // LiveData.setValue must run on the main thread, which is where text-watcher
                    // callbacks arrive.
                    viewModelProfileName.setValue(((java.lang.String) (inputEditGetText)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 emailError, 0x2 email LiveData, 0x4 emailValid, 0x8 handler, 0x10 viewModel, 0x20
     * full rebind. The starting value -1 sets every bit, so a binding is pending until the
     * constructor's invalidateAll narrows the flags to 0x20.
     */
    public long mDirtyFlags = -1L;

    public AuthenticationFormBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views into slots 0 to 5, with the root layout in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public AuthenticationFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 3, one registration slot each for emailError (0), the email
        // LiveData (1) and emailValid (2); view slots 1 to 5 go to the superclass in the order 4,
        // 1, 3, 2, 5.
        super(bindingComponent, root, 3
                , (com.elrito.android.ui.view.LoadingIndicator) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.loadingIndicator.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.inputEdit.setTag(null);
        this.secondaryButton.setTag(null);
        // setRootTag attaches this binding to the root so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        this.cancelClickListener = new app.callbacks.ClickListener(this, 3);
        this.editorActionListener = new app.callbacks.IndexedCallback(this, 1);
        this.submitClickListener = new app.callbacks.ClickListener(this, 2);
        // Replaces the all-ones starting flags with 0x20 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, so the caller can tell that the
        // variable was not applied.
        boolean variableSet = true;
        // generated variable ids: 40 authViewModel, 127 viewModel
        if (40 == variableId) {
            setAuthViewModel((app.profile.ProfileFlowHandler) variable);
        }
        else if (127 == variableId) {
            setFormViewModel((app.session.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAuthViewModel(@Nullable app.profile.ProfileFlowHandler authViewModel) {
        // The value goes into the inherited handler field, which the click and enter-key callbacks
        // read each time they fire. Bit 0x8 is in none of the masks in executeBindings, so a new
        // handler takes effect on the next click and no views are redrawn.
        this.handler = authViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that variable 40 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setFormViewModel(@Nullable app.session.AccountViewModel formViewModel) {
        // Stored in the inherited viewModel field. Bit 0x10 is part of masks 0x31, 0x32 and 0x34,
        // so the next pass re-reads all three view-model properties and moves the registrations to
        // the new instance.
        this.viewModel = formViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type that executeBindings registered in that slot: 0 emailError,
        // 1 the email LiveData, 2 emailValid. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onInputChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0 (emailError). Only fieldId 0, a change of the whole observable, sets a bit,
     * here 0x1, which re-runs just the error-message block; any other id returns false and causes
     * no rebind.
     */
    public final boolean onInputChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 1 (the email LiveData). Bit 0x2 makes the next pass re-read the value and reset
     * the edit text.
     */
    public final boolean onErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 2 (emailValid). Bit 0x4 re-runs the block that sets the button colour, the
     * enabled state and the indicator visibility.
     */
    public final boolean onEnabledChanged(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock the setters use, so a change that
        // arrives during this pass sets a fresh bit and is handled by the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.emailError.get()
        java.lang.String formViewModelEmailErrorGet = null;
        // viewModel.emailValid
        androidx.databinding.ObservableField<java.lang.Boolean> formViewModelEmailValid = null;
        // viewModel
        app.session.AccountViewModel formViewModel = viewModel;
        // viewModel.profileName.getValue()
        java.lang.String formViewModelProfileNameGetValue = null;
        // viewModel.emailError
        androidx.databinding.ObservableField<java.lang.String> formViewModelEmailError = null;
        com.google.android.material.textfield.TextInputLayout inputLayout = null;
        // viewModel.profileName
        androidx.lifecycle.MutableLiveData<java.lang.String> formViewModelProfileName = null;
        // viewModel.emailValid.get()
        boolean formViewModelEmailValidGet = false;
        // viewModel.emailValid.get() ? @android:color/transparent : @android:color/black
        int formViewModelEmailValidGetAndroidColorTransparentAndroidColorBlack = 0;

        // 0x37 is the union of the three read masks. Each mask joins its own change bit with 0x10
        // (new view model) and 0x20 (full rebind); for example, 0x31 = 0x20 | 0x10 | 0x1.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {

                if (formViewModel != null) {
                    // read viewModel.emailError
                    formViewModelEmailError = formViewModel.getEmailError();
                }
                // This call also runs with null, so a field that was observed before is
                // unregistered when the view model or the field goes away.
                updateRegistration(0, formViewModelEmailError);

                if (formViewModelEmailError != null) {
                    // read viewModel.emailError.get()
                    formViewModelEmailErrorGet = formViewModelEmailError.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (formViewModel != null) {
                    // read viewModel.profileName
                    formViewModelProfileName = formViewModel.getEmail();
                }
                // LiveData registrations deliver changes only while a lifecycle owner is set on
                // the binding.
                updateLiveDataRegistration(1, formViewModelProfileName);

                if (formViewModelProfileName != null) {
                    // read viewModel.profileName.getValue()
                    formViewModelProfileNameGetValue = formViewModelProfileName.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (formViewModel != null) {
                    // read viewModel.emailValid
                    formViewModelEmailValid = formViewModel.getValid();
                }
                updateRegistration(2, formViewModelEmailValid);

                // read viewModel.emailValid.get()
                formViewModelEmailValidGet = ViewDataBinding.safeUnbox(formViewModelEmailValid != null ? formViewModelEmailValid.get() : null);
                // Bits 0x80 and 0x40 only record which colour branch was taken, and only in the
                // local copy.
                if((dirtyFlags & 0x34L) != 0) {
                    if(formViewModelEmailValidGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read viewModel.emailValid.get() ? @android:color/transparent : @android:color/black
                formViewModelEmailValidGetAndroidColorTransparentAndroidColorBlack = formViewModelEmailValidGet ? getColorFromResource(primaryButton, android.R.color.transparent) : getColorFromResource(primaryButton, android.R.color.black);
                // read !viewModel.emailValid.get()
                formViewModelEmailValidGet = !formViewModelEmailValidGet;
            }
        }

        if ((dirtyFlags & 0x34L) != 0) {

            com.elrito.android.ui.extensions.android.view.ViewKt.setIsInvisible(this.loadingIndicator, formViewModelEmailValidGet);
            this.primaryButton.setEnabled(formViewModelEmailValidGet);
            this.primaryButton.setTextColor(formViewModelEmailValidGetAndroidColorTransparentAndroidColorBlack);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                inputLayout = this.inputLayout;

                // A null error, from a null view model or field, is passed through as is, together
                // with the format string from resources.
                TextInputLayoutKt.setErrorMessage(inputLayout, formViewModelEmailErrorGet, inputLayout.getResources().getString(R.string.authentication_error_format));
        }
        // 0x20 is set only by invalidateAll, so the listeners, text watcher and gradient colours
        // are installed on the first pass and again after each invalidateAll, not on every data
        // change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.primaryButton.setOnClickListener(this.submitClickListener);
            auth.TextGradientUtils.applyGradientColors(this.primaryButton, this.primaryButton.getResources().getIntArray(R.array.solidDarkGradient));
            com.elrito.android.ui.extensions.android.widget.EditTextKt.onEditorEnterAction(this.inputEdit, this.editorActionListener);
            // The three watcher stages are null and only the inverse listener is given, so every
            // text change runs textChangedCallback.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, textChangedCallback);
            this.secondaryButton.setOnClickListener(this.cancelClickListener);
            auth.TextGradientUtils.applyGradientColors(this.secondaryButton, this.secondaryButton.getResources().getIntArray(R.array.solidDarkGradient));
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // TextViewBindingAdapter.setText skips the update when the text has not changed,
                // which keeps the round trip with textChangedCallback from looping.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, formViewModelProfileNameGetValue);
        }
    }

    @Override
    public final kotlin.Unit onIndex(int arg1) {
        // handler
        app.profile.ProfileFlowHandler handler = this.handler;

        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.changeEmail();
        }
        return null;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        app.profile.ProfileFlowHandler handler = null;

        switch(sourceId) {
            case 3: {
                // handler
                handler = this.handler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.cancel();
                }

            }
                break;
            case 2: {
                // handler
                handler = this.handler;
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.changeEmail();
                }

            }
                break;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

}
