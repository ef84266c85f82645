/*
 * Binds a text input and its layout, a primary and a secondary button and a loading indicator to
 * an AccountViewModel and a ProfileFlowHandler. The setters and onFieldChange only set bits in
 * mDirtyFlags and request a rebind; executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose bits are set. Each rebind that touches the view model
 * re-registers its getCityError field, getValid flag and getCity live data in observer slots 0 to
 * 2, so their later changes come back as bits 0x1, 0x2 and 0x4.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callbacks.IndexedCallback;
import app.callbacks.ClickListener;

import com.elrito.cnet.R;

/**
 * Binds the login form. Button clicks, the editor enter action and typed text are routed to
 * handler and viewModel, which are read at the moment each event arrives.
 */
public class LoginFormBindingImpl extends LoginFormBinding implements ClickListener.ClickCallback, IndexedCallback.Invoker {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final kotlin.jvm.functions.Function0<kotlin.Unit> mCallback3;
    // Writes the text typed into inputEdit back into the view model's live data
    public androidx.databinding.InverseBindingListener usernameEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of inputEdit once executeBindings installs it as a text
            // watcher; when viewModel or its getCity live data is null the typed text is not
            // stored anywhere.
            java.lang.String callbackArg_0 = com.elrito.android.ui.extensions.android.widget.EditTextKt.getText(inputEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.username != null
            boolean viewModelUsernameJavaLangObjectNull = false;
            // viewModel
            app.session.AccountViewModel viewModel = LoginFormBindingImpl.this.viewModel;
            // viewModel.username
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUsername = viewModel.getCity();

                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {




                    // setValue notifies getCity observers, including this binding's slot 2, which
                    // marks 0x4 and sets the same text back on inputEdit;
                    // TextViewBindingAdapter.setText skips text equal to what is shown, which ends
                    // that loop.
                    viewModelUsername.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    /**
     * Bits: 0x1 getCityError field, 0x2 getValid flag, 0x4 getCity live data, 0x8 handler, 0x10
     * viewModel, 0x20 full rebind. The constructor's invalidateAll replaces the starting -1 with
     * 0x20.
     */
    public long mDirtyFlags = -1L;

    public LoginFormBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root 0, inputLayout 1, inputEdit 2, primaryButton 3, loadingIndicator 4,
        // secondaryButton 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LoginFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.elrito.android.ui.view.LoadingIndicator) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            );
        this.inputEdit.setTag(null);
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.inputLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 2);
        // The second argument is the source id handed back on each event: 2 (installed on
        // primaryButton) and 3 (secondaryButton) select the cases in _internalCallbackOnClick, and
        // 1 reaches onIndex.
        mCallback5 = new ClickListener(this, 3);
        mCallback3 = new IndexedCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the only bit that installs listeners and gradients, and every value mask
                // also contains it, so a full rebind refreshes all views.
                mDirtyFlags = 0x20L;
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
        // Ids 40 and 127 go to setHandler and setViewModel; the cast throws if the value has
        // another type, and any other id returns false with no effect.
        if (40 == variableId) {
            setHandler((app.profile.ProfileFlowHandler) variable);
        }
        else if (127 == variableId) {
            setViewModel((app.session.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable app.profile.ProfileFlowHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // No mask in executeBindings reacts to 0x8 alone. Clicks read handler when they
            // happen, so a new handler takes effect without touching any view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setViewModel(@Nullable app.session.AccountViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in all three value masks (0x31, 0x32, 0x34), so a new view model re-reads
            // and re-registers every source, replacing the registrations held for the old one.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration: 0
        // maps to bit 0x1, 1 to 0x2 and 2 to 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUsername(androidx.databinding.ObservableField<java.lang.String> viewModelUsername, int fieldId) {
        // Only fieldId 0 marks the field; returning true makes the base class request a rebind,
        // while any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabled(androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // updated sets its bit again and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelEnabledAndroidxDatabindingObservableFieldBooleanDataBinderSafeUnbox = false;
        int primaryButtonAndroidColorBlackPrimaryButtonAndroidAndroidColorTransparent = 0;
        app.session.AccountViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorMessage = null;
        java.lang.String viewModelErrorMessageGet = null;
        java.lang.String viewModelUsernameGet = null;
        java.lang.Boolean viewModelEnabledGet = null;

        if ((dirtyFlags & 0x37L) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            viewModelUsername = viewModel.getCityError();
                        }
                        updateRegistration(0, viewModelUsername);


                        if (viewModelUsername != null) {
                            viewModelUsernameGet = viewModelUsername.get();
                        }
                }
                // Example: a getValid change alone gives 0x2, which passes 0x37 and 0x32 but not
                // 0x31 or 0x34, so only the loading indicator and primary button are updated.
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            viewModelEnabled = viewModel.getValid();
                        }
                        updateRegistration(1, viewModelEnabled);


                        if (viewModelEnabled != null) {
                            viewModelEnabledGet = viewModelEnabled.get();
                        }


                        // safeUnbox turns a null Boolean, including one left null by a missing
                        // field or view model, into false.
                        viewModelEnabledAndroidxDatabindingObservableFieldBooleanDataBinderSafeUnbox = safeUnbox(viewModelEnabledGet);
                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelEnabledAndroidxDatabindingObservableFieldBooleanDataBinderSafeUnbox) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // transparent text while the flag is set, black otherwise
                        primaryButtonAndroidColorBlackPrimaryButtonAndroidAndroidColorTransparent = viewModelEnabledAndroidxDatabindingObservableFieldBooleanDataBinderSafeUnbox ? getColorFromResource(primaryButton, android.R.color.transparent) : getColorFromResource(primaryButton, android.R.color.black);
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            viewModelErrorMessage = viewModel.getCity();
                        }
                        // LiveData is observed through slot 2 only while the binding has a
                        // lifecycle owner; without one, later changes to it do not mark 0x4.
                        updateLiveDataRegistration(2, viewModelErrorMessage);


                        if (viewModelErrorMessage != null) {
                            viewModelErrorMessageGet = viewModelErrorMessage.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // With the flag true the indicator gets false and the primary button is disabled with
            // transparent text; with it false the indicator gets true and the button is enabled
            // with black text.
            com.elrito.android.ui.extensions.android.view.ViewKt.setIsInvisible(this.loadingIndicator, !viewModelEnabledAndroidxDatabindingObservableFieldBooleanDataBinderSafeUnbox);
            this.primaryButton.setEnabled(!viewModelEnabledAndroidxDatabindingObservableFieldBooleanDataBinderSafeUnbox);
            this.primaryButton.setTextColor(primaryButtonAndroidColorBlackPrimaryButtonAndroidAndroidColorTransparent);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The input layout gets the getCityError value, null when the field or view model is
            // null, together with the authentication_error_format string.
            com.elrito.android.ui.extensions.android.support.design.widget.TextInputLayoutKt.setErrorMessage(this.inputLayout, viewModelUsernameGet, this.inputLayout.getResources().getString(R.string.authentication_error_format));
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Set only under 0x20: the callbacks are fixed objects, so a later handler or view
            // model change needs no reinstall.
            this.primaryButton.setOnClickListener(mCallback4);
            auth.TextGradientUtils.applyGradientColors(this.primaryButton, this.primaryButton.getResources().getIntArray(R.array.solidDarkGradient));
            com.elrito.android.ui.extensions.android.widget.EditTextKt.onEditorEnterAction(this.inputEdit, mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, usernameEditandroidTextAttrChanged);
            this.secondaryButton.setOnClickListener(mCallback5);
            auth.TextGradientUtils.applyGradientColors(this.secondaryButton, this.secondaryButton.getResources().getIntArray(R.array.solidDarkGradient));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, viewModelErrorMessageGet);
        }
    }
    // callback impls
    @Override
    public final kotlin.Unit onIndex(int callbackArg_1) {
        // handler
        app.profile.ProfileFlowHandler handler = this.handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // The index argument is ignored; the editor enter action calls changeCity on the handler
        // current at that moment, as a primary button click does, and does nothing when handler is
        // null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.changeCity();
        }
        return null;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the ClickListener: 2 comes from primaryButton and calls
        // changeCity, 3 from secondaryButton and calls cancel; any other id does nothing.
        switch(sourceId) {
            case 2: {
                // handler
                app.profile.ProfileFlowHandler handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.changeCity();
                }
                break;
            }
            case 3: {
                // handler
                app.profile.ProfileFlowHandler handler = this.handler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.cancel();
                }
                break;
            }
        }
    }
}
