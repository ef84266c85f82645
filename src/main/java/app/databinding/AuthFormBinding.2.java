package app.databinding;

import android.view.View;

/**
 * There is no inflate method and no setter here. handler and viewModel are plain fields that
 * subclasses fill.
 */
public abstract class AuthFormBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final com.elrito.android.ui.view.LoadingIndicator loadingIndicator;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    public final androidx.appcompat.widget.AppCompatButton primaryButton;
    public final com.google.android.material.textfield.TextInputEditText inputEdit;
    public final androidx.appcompat.widget.AppCompatButton secondaryButton;
    // variables
    public auth.model.AuthModel handler;
    public app.session.AccountViewModel viewModel;


    /**
     * Callers pass the views in this parameter order: indicator, layout, primary button, edit,
     * secondary button.
     */
    public AuthFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.elrito.android.ui.view.LoadingIndicator loadingIndicator
        , com.google.android.material.textfield.TextInputLayout inputLayout
        , androidx.appcompat.widget.AppCompatButton primaryButton
        , com.google.android.material.textfield.TextInputEditText inputEdit
        , androidx.appcompat.widget.AppCompatButton secondaryButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingIndicator = loadingIndicator;
        this.inputLayout = inputLayout;
        this.primaryButton = primaryButton;
        this.inputEdit = inputEdit;
        this.secondaryButton = secondaryButton;
    }
}
