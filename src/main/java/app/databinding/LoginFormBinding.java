package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.profile.ProfileFlowHandler;
import app.session.AccountViewModel;
import com.elrito.android.ui.view.LoadingIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for a profile settings form with one text field, a submit and a cancel button and a
 * loading indicator. viewModel (variable 127) and handler (variable 40) are set by the concrete
 * binding.
 */
public abstract class LoginFormBinding extends ViewDataBinding {
  @NonNull
  public final LoadingIndicator loadingIndicator;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final TextInputEditText inputEdit;

  @NonNull
  public final AppCompatButton secondaryButton;

  @Nullable
  public AccountViewModel viewModel;

  @Nullable
  public ProfileFlowHandler handler;

  public LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingIndicator loadingIndicator, TextInputLayout inputLayout, AppCompatButton primaryButton,
      TextInputEditText inputEdit, AppCompatButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.inputLayout = inputLayout;
    this.primaryButton = primaryButton;
    this.inputEdit = inputEdit;
    this.secondaryButton = secondaryButton;
  }
}
