/*
 * Gives typed access to a form's loading indicator, an input layout with its edit field, and
 * primary and secondary buttons, plus two public slots for an AccountViewModel and a
 * ProfileFlowHandler. It declares no inflate helper or setters, so whoever holds the binding
 * assigns viewModel and listener directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.profile.ProfileFlowHandler;
import app.session.AccountViewModel;
import com.elrito.android.ui.view.LoadingIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final LoadingIndicator loadingIndicator;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final TextInputEditText inputField;

  /**
   * Assigning this field does not schedule a rebind anywhere in this class.
   */
  public AccountViewModel viewModel;

  public ProfileFlowHandler listener;

  /**
   * Callers must pass the views in constructor order. primaryButton and secondaryButton share a
   * type, so swapping them still compiles.
   */
  public FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingIndicator loadingIndicator, AppCompatButton primaryButton,
      TextInputLayout inputLayout, AppCompatButton secondaryButton,
      TextInputEditText inputField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.primaryButton = primaryButton;
    this.inputLayout = inputLayout;
    this.secondaryButton = secondaryButton;
    this.inputField = inputField;
  }
}
