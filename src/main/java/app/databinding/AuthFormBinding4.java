/*
 * Keeps a one-field form in step with an AccountViewModel in both directions and routes its two
 * buttons and the keyboard enter action to a ProfileFlowHandler. Setters and observable changes
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the same lock and updates just the views whose bits are set. Three view-model
 * observables are registered as local fields 0, 1 and 2, and typing flows back into the view model
 * through textWatcher. The listener is read only when a click or enter action arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.TextViewAdapter;
import app.callbacks.ClickListener;
import app.callbacks.IndexedCallback;
import app.session.AccountViewModel;
import auth.TextGradientUtils;
import app.profile.ProfileFlowHandler;

import com.elrito.android.ui.extensions.android.support.design.widget.TextInputLayoutKt;
import com.elrito.android.ui.extensions.android.view.ViewKt;
import com.elrito.android.ui.extensions.android.widget.EditTextKt;
import com.elrito.android.ui.view.LoadingIndicator;
import com.elrito.cnet.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the single-field auth form to an AccountViewModel: input text, an error message and a
 * loading flag. Button and enter-key actions go to a ProfileFlowHandler listener.
 */
public class AuthFormBinding4 extends FormBinding implements ClickListener.ClickCallback, IndexedCallback.Invoker {

    /**
     * Both are null because the layout has no included layouts and no views found only by id, so
     * all six views are located through their binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * The click callbacks are built once in the constructor with fixed source ids. mcallback8
     * carries 3 (primary button, cancel), mcallback10 carries 2 (secondary button, changeUserName)
     * and mcallback9 carries 1 (the enter action, handled by onIndex).
     */
    public final View.OnClickListener mcallback8;
    @NonNull
    public final kotlin.jvm.functions.Function0<kotlin.Unit> mcallback9;
    public final View.OnClickListener mcallback10;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any pass runs. It is read and written only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    // Inverse Binding Event Handlers
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = EditTextKt.getText(AuthFormBinding4.this.inputField);
            AccountViewModel viewModel = AuthFormBinding4.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelInputText = viewModel.getUsername();
                if (viewModelInputText != null) {
                    viewModelInputText.setValue(text);
                }
            }
        }
    };

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AuthFormBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public AuthFormBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The 3 is the count of local observable fields, matching the registration slots 0 to 2
        // used in executeBindings.
        super(bindingComponent, root, 3
                , (LoadingIndicator) bindings[4]
                , (AppCompatButton) bindings[5]
                , (TextInputLayout) bindings[1]
                , (AppCompatButton) bindings[3]
                , (TextInputEditText) bindings[2]
        );
        this.loadingIndicator.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryButton.setTag(null);
        this.inputLayout.setTag(null);
        this.secondaryButton.setTag(null);
        this.inputField.setTag(null);
        setRootTag(root);
        mcallback8 = new ClickListener(this, 3);
        mcallback9 = new IndexedCallback(this, 1);
        mcallback10 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // It assigns rather than ORs, because 0x20 is part of every mask in executeBindings.
            // For example, 0x20 & 0x31 = 0x20, so all three values are re-read and every listener
            // is reattached.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Id 40 maps to the listener and id 127 to the view model. A value of another type makes
        // the cast throw ClassCastException, and any other id returns false so the caller knows it
        // was not taken.
        if (40 == variableId) {
            setListener((ProfileFlowHandler) variableValue);
        }
        else if (127 == variableId) {
            setViewModel((AccountViewModel) variableValue);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable ProfileFlowHandler listener) {
        this.listener = listener;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x8, because the listener is read at click
            // time. The rebind request still flushes any other pending bits.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setViewModel(@Nullable AccountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32 and 0x34, so a new view model causes all three
            // observables to be re-read and re-registered, which also moves the observers off the
            // old ones.
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids follow the registration slots in executeBindings: 0 is the
        // getUsername() LiveData, 1 is the getUsernameError() field and 2 is the getValid() field.
        // Each handler sets the dirty bit for its slot, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onErrorMessageChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onMessageChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onErrorMessageChanged(MutableLiveData<String> ViewModelNameError, int fieldId) {
        // A fieldId of 0 means the observable changed as a whole. Any other property id is ignored
        // and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onMessageChanged(ObservableField<String> viewModelUsernameErrorLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onEnabledChanged(ObservableField<Boolean> viewModelEmailValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and cleared under the lock so that a change arriving mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AccountViewModel viewModel = this.viewModel;
        String viewModelInputTextValue;
        String viewModelErrorMessageGet;
        boolean notLoading;
        int buttonTextColor;
        // dirty bits: 0x1 input text, 0x2 error message, 0x4 loading, 0x8 listener, 0x10 view model, 0x20 full rebind
        if ((dirtyFlags & 0x37L) != 0) {
            // The input text is read when bit 0x1, 0x10 or 0x20 is set. Registering slot 0 every
            // time keeps the observer on whichever LiveData the current view model returns, or
            // drops it when that is null.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<String> viewModelInputText;
                if (viewModel != null) {
                    viewModelInputText = viewModel.getUsername();
                } else {
                    viewModelInputText = null;
                }
                updateLiveDataRegistration(0, viewModelInputText);
                if (viewModelInputText != null) {
                    viewModelInputTextValue = viewModelInputText.getValue();
                } else {
                    viewModelInputTextValue = null;
                }
            } else {
                viewModelInputTextValue = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> viewModelErrorMessage;
                if (viewModel != null) {
                    viewModelErrorMessage = viewModel.getUsernameError();
                } else {
                    viewModelErrorMessage = null;
                }
                updateRegistration(1, viewModelErrorMessage);
                if (viewModelErrorMessage != null) {
                    viewModelErrorMessageGet = viewModelErrorMessage.get();
                } else {
                    viewModelErrorMessageGet = null;
                }
            } else {
                viewModelErrorMessageGet = null;
            }
            long loadingFlags = dirtyFlags & 0x34L;
            if (loadingFlags != 0) {
                ObservableField<Boolean> viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getValid();
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(2, viewModelLoading);
                // safeUnbox turns a null field or a null value into false, so a missing view model
                // takes the same path as a false value.
                boolean viewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);
                if (loadingFlags != 0) {
                    dirtyFlags |= viewModelLoadingGet ? 128L : 64L;
                }
                notLoading = !viewModelLoadingGet;
                AppCompatButton colorView;
                int colorRes;
                // read viewModel.loading ? @android:color/transparent : @android:color/black
                if (viewModelLoadingGet) {
                    colorView = this.secondaryButton;
                    colorRes = android.R.color.transparent;
                } else {
                    colorView = this.secondaryButton;
                    colorRes = android.R.color.black;
                }
                buttonTextColor = ViewDataBinding.getColorFromResource(colorView, colorRes);
            } else {
                buttonTextColor = 0;
                notLoading = false;
            }
        } else {
            viewModelInputTextValue = null;
            viewModelErrorMessageGet = null;
            buttonTextColor = 0;
            notLoading = false;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewKt.setIsInvisible(this.loadingIndicator, notLoading);
            this.secondaryButton.setEnabled(notLoading);
            this.secondaryButton.setTextColor(buttonTextColor);
        }
        // This block runs only on a full rebind, so the click listeners, gradient text, enter
        // action and text watcher are attached once rather than on every value change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.primaryButton.setOnClickListener(mcallback8);
            AppCompatButton primaryButton = this.primaryButton;
            TextGradientUtils.applyGradientColors(primaryButton, primaryButton.getResources().getIntArray(R.array.solidDarkGradient));
            this.secondaryButton.setOnClickListener(this.mcallback10);
            AppCompatButton secondaryButton = this.secondaryButton;
            TextGradientUtils.applyGradientColors(secondaryButton, secondaryButton.getResources().getIntArray(R.array.solidDarkGradient));
            EditTextKt.onEditorEnterAction(this.inputField, mcallback9);
            TextViewAdapter.setTextWatcher(this.inputField, null, null, null, textWatcher);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextInputLayout inputLayout = this.inputLayout;
            // It passes the getUsernameError() value, which is null when there is no view model or
            // field, together with the authentication_error_format string.
            TextInputLayoutKt.setErrorMessage(inputLayout, viewModelErrorMessageGet, inputLayout.getResources().getString(R.string.authentication_error_format));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewAdapter.setTextIfChanged(this.inputField, viewModelInputTextValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // For source id 2 (secondary button) it calls changeUserName, and for id 3 (primary
        // button) it calls cancel. A null listener makes the click a no-op, and other ids are
        // ignored.
        switch(sourceId) {
            case 2: {
                ProfileFlowHandler listener = this.listener;
                if (listener != null) {
                    listener.changeUserName();
                }
                break;
            }
            case 3: {
                ProfileFlowHandler listener = this.listener;
                if (listener != null) {
                    listener.cancel();
                }
                break;
            }
        }
    }

    @Override
    public final kotlin.Unit onIndex(int sourceId) {
        ProfileFlowHandler listener = this.listener;
        if (listener != null) {
            listener.changeUserName();
        }
        return null;
    }
}
