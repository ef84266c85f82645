/*
 * Abstract base for the authentication screen's binding. It holds final references to the screen's
 * containers, two email buttons, title, subtitle and terms text view, plus three variable slots
 * that AuthenticationBindingImpl writes and reads. The constructor passes the binding component,
 * root and observed-field count to ViewDataBinding and stores each view; the subclass supplies
 * those views from its mapped binding array.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import auth.AuthViewCallbacks;
import auth.AuthViewModel;
import tracking2.TrackingLinkMovementMethod;

public abstract class AuthenticationBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout buttonsContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton emailSignInButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton emailSignUpButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView joinOrSignInSubtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView joinOrSignInTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout signInButtonsContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView termsText;
    /**
     * These variable slots are public and not final. AuthenticationBindingImpl's setters assign
     * them, and only mLinkListener is read when bindings execute.
     */
    public AuthViewModel mSignInHandler;
    public TrackingLinkMovementMethod mLinkListener;
    public AuthViewCallbacks mTermsHandler;

    /**
     * Parameter order matters because AuthenticationBindingImpl passes array entries positionally;
     * reordering the parameters would attach the wrong views.
     */
    public AuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout buttonsContainer, androidx.appcompat.widget.AppCompatButton emailSignInButton, androidx.appcompat.widget.AppCompatButton emailSignUpButton, androidx.appcompat.widget.AppCompatTextView joinOrSignInSubtitle, androidx.appcompat.widget.AppCompatTextView joinOrSignInTitle, androidx.constraintlayout.widget.ConstraintLayout signInButtonsContainer, androidx.appcompat.widget.AppCompatTextView termsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonsContainer = buttonsContainer;
        this.emailSignInButton = emailSignInButton;
        this.emailSignUpButton = emailSignUpButton;
        this.joinOrSignInSubtitle = joinOrSignInSubtitle;
        this.joinOrSignInTitle = joinOrSignInTitle;
        this.signInButtonsContainer = signInButtonsContainer;
        this.termsText = termsText;
    }
}
