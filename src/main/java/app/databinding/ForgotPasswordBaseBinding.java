/*
 * Holds the views and variables shared by forgot-password bindings. Two buttons and three text
 * views are fixed at construction, while showSuccess, viewModel and handler are plain fields that
 * subclasses fill through their setters. setShowSuccess is the one setter every subclass must
 * provide.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import auth.AuthViewCallbacks;
import auth.AuthViewModel;

public abstract class ForgotPasswordBaseBinding extends ViewDataBinding {

  /**
   * Nullable, so subclasses must treat null as a state; ForgotPasswordBinding unboxes it to false.
   */
  public @Nullable
  Boolean showSuccess;
  public @Nullable AuthViewModel viewModel;
  public @Nullable AuthViewCallbacks handler;

  @NonNull
  public final AppCompatTextView linkText;
  @NonNull
  public final AppCompatButton primaryButton;
  @NonNull
  public final AppCompatButton secondaryButton;
  @NonNull
  public final AppCompatTextView descriptionText;
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The views arrive in the order descriptionText, linkText, primaryButton, secondaryButton,
   * titleText, which differs from the field declaration order; subclasses must pass them
   * positionally in this order.
   */
  public ForgotPasswordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatTextView descriptionText, AppCompatTextView linkText, AppCompatButton primaryButton,
                                      AppCompatButton secondaryButton, AppCompatTextView titleText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.linkText = linkText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
  }

  public abstract void setShowSuccess(@Nullable Boolean showSuccess);
}
