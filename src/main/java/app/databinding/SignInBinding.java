/*
 * Abstract binding for the sign-in form. The form has email and password inputs, each wrapped in a
 * TextInputLayout, plus a submit button, a secondary text button, a title, a loading indicator and
 * a container. It holds two variables, an AuthViewCallbacks action handler and an AuthViewModel,
 * but declares no setters for them; SignInBindingImpl adds setActionHandler and setViewModel
 * itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import auth.AuthViewCallbacks;
import auth.AuthViewModel;

import com.elrito.android.ui.view.LoadingIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SignInBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatTextView secondaryButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LoadingIndicator loadingIndicator;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * SignInBindingImpl reads this at click time to call signIn or forgotPassword. While it is null,
   * those actions do nothing.
   */
  public AuthViewCallbacks mActionHandler;

  public AuthViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; SignInBindingImpl passes 5, one slot per
   * observed view model field.
   */
  public SignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, AppCompatTextView secondaryButton, AppCompatTextView titleText,
      LoadingIndicator loadingIndicator, ConstraintLayout container, TextInputEditText emailInput,
      TextInputLayout emailLayout, TextInputEditText passwordInput, TextInputLayout passwordLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.loadingIndicator = loadingIndicator;
    this.container = container;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
  }
}
