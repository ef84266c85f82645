/*
 * Holds the views of an authentication form in one of two shapes: an email and password sign-up
 * form, or a form with one input and two buttons. Each constructor fills the fields of its own
 * shape and sets the other shape's fields to null. loadingIndicator is the only view present in
 * both, so code using a binding must know which layout produced it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import auth.AuthViewCallbacks;
import auth.AuthViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AuthFormBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton submitButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final com.elrito.android.ui.view.LoadingIndicator loadingIndicator;

  @NonNull
  public final ConstraintLayout signUpContainer;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  // views of the one-input form
  public final TextInputLayout inputLayout;
  public final androidx.appcompat.widget.AppCompatButton primaryButton;
  public final TextInputEditText inputEdit;
  public final androidx.appcompat.widget.AppCompatButton secondaryButton;

  // variables
  public AuthViewCallbacks handler;
  /**
   * viewModel, handler, mAuthViewModel and mAuthListener are plain public fields with no setters
   * in this class, so assigning them triggers no rebind by itself.
   */
  public AuthViewModel viewModel;

  public AuthViewModel mAuthViewModel;

  public AuthViewCallbacks mAuthListener;

  public AuthFormBinding(Object bindingComponent,
      @NonNull View root_, int localFieldCount,
      @NonNull androidx.appcompat.widget.AppCompatButton submitButton,
      @NonNull androidx.appcompat.widget.AppCompatTextView titleText,
      @NonNull com.elrito.android.ui.view.LoadingIndicator loadingIndicator,
      @NonNull ConstraintLayout signUpContainer,
      @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText passwordInput,
      @NonNull TextInputLayout passwordLayout) {
    // localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
    super(bindingComponent, root_, localFieldCount);
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.loadingIndicator = loadingIndicator;
    this.signUpContainer = signUpContainer;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    // The one-input views are not part of this shape, so they stay null.
    this.inputLayout = null;
    this.primaryButton = null;
    this.inputEdit = null;
    this.secondaryButton = null;
  }

  public AuthFormBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.elrito.android.ui.view.LoadingIndicator loadingIndicator
      , TextInputLayout inputLayout
      , androidx.appcompat.widget.AppCompatButton primaryButton
      , TextInputEditText inputEdit
      , androidx.appcompat.widget.AppCompatButton secondaryButton
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.inputLayout = inputLayout;
    this.primaryButton = primaryButton;
    this.inputEdit = inputEdit;
    this.secondaryButton = secondaryButton;
    // The sign-up views are not part of this shape, so each of them is left null.
    this.submitButton = null;
    this.titleText = null;
    this.signUpContainer = null;
    this.emailInput = null;
    this.emailLayout = null;
    this.passwordInput = null;
    this.passwordLayout = null;
  }
}
