/*
 * Holds the views of an email-and-password form as public final fields, plus two nullable
 * view-model slots, on top of the data binding base class. A concrete subclass finds the views and
 * passes them in. This class only stores them and has no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AuthFormBinding2 extends ViewDataBinding {

    @NonNull
    public final com.elrito.android.ui.view.LoadingIndicator loadingIndicator;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordInput;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton cancelButton;

    /**
     * Unlike the view fields, this is mutable and nullable, and nothing in this class assigns it,
     * so it stays null until outside code sets it.
     */
    @Nullable
    public app.session.AccountViewModel formViewModel;

    @Nullable
    public app.profile.ProfileFlowHandler authViewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding, which uses it to size its table of
     * observable registrations; the seven views are stored in the order they are received.
     */
    public AuthFormBinding2(Object bindingComponent, View root, int localFieldCount
        , com.elrito.android.ui.view.LoadingIndicator loadingIndicator
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , com.google.android.material.textfield.TextInputLayout passwordLayout
        , com.google.android.material.textfield.TextInputEditText emailInput
        , androidx.appcompat.widget.AppCompatButton submitButton
        , com.google.android.material.textfield.TextInputEditText passwordInput
        , androidx.appcompat.widget.AppCompatButton cancelButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.loadingIndicator = loadingIndicator;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.emailInput = emailInput;
        this.submitButton = submitButton;
        this.passwordInput = passwordInput;
        this.cancelButton = cancelButton;
    }

}
