package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import auth.AuthViewCallbacks;
import auth.AuthViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * An abstract holder for a two-field form with a title, a submit button and a loading indicator.
 * Subclasses pass in the views and bind the variables.
 */
public abstract class AuthFormBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton submitButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final com.elrito.android.ui.view.LoadingIndicator loadingIndicator;

  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final TextInputEditText firstEditText;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputEditText secondEditText;

  @NonNull
  public final TextInputLayout secondInputLayout;

  /**
   * This is the variable field that subclasses bind from. It stays null until set.
   */
  public AuthViewModel mAuthViewModel;

  /**
   * Also null until set. It is read by subclasses, not by this class.
   */
  public AuthViewCallbacks mAuthListener;

  /**
   * The views are stored as given. Parameter order must match what subclasses pass.
   */
  public AuthFormBinding(Object bindingComponent,
      @NonNull View root_, int localFieldCount,
      @NonNull androidx.appcompat.widget.AppCompatButton submitButton,
      @NonNull androidx.appcompat.widget.AppCompatTextView titleText,
      @NonNull com.elrito.android.ui.view.LoadingIndicator loadingIndicator,
      @NonNull ConstraintLayout formContainer,
      @NonNull TextInputEditText firstEditText,
      @NonNull TextInputLayout firstInputLayout,
      @NonNull TextInputEditText secondEditText,
      @NonNull TextInputLayout secondInputLayout) {
    super(bindingComponent, root_, localFieldCount);
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.loadingIndicator = loadingIndicator;
    this.formContainer = formContainer;
    this.firstEditText = firstEditText;
    this.firstInputLayout = firstInputLayout;
    this.secondEditText = secondEditText;
    this.secondInputLayout = secondInputLayout;
  }
}
