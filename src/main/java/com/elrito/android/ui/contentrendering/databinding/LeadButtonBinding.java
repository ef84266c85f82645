/*
 * Base type for the lead button layout: it holds the root container and title view, the two
 * bindable variables, and static helpers that inflate R.layout.lead_button or bind an existing
 * view. A concrete subclass supplies the setters, which store the variable and schedule a rebind;
 * the getters here only read the stored fields.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.ui.contentrendering.viewmodel.LeadButtonViewModel;

public abstract class LeadButtonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout leadButton;

  @NonNull
  public final AppCompatTextView leadButtonTitle;

  @Bindable
  public LinkHandlingExtension.LinkMovementMethod mLinkMovementMethod;

  @Bindable
  public LeadButtonViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable objects the subclass may
   * register.
   */
  public LeadButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout leadButton, AppCompatTextView leadButtonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leadButton = leadButton;
    this.leadButtonTitle = leadButtonTitle;
  }

  public abstract void setLinkMovementMethod(@Nullable LinkHandlingExtension.LinkMovementMethod linkMovementMethod);

  @Nullable
  public LinkHandlingExtension.LinkMovementMethod getLinkMovementMethod() {
    return mLinkMovementMethod;
  }

  public abstract void setViewModel(@Nullable LeadButtonViewModel viewModel);

  @Nullable
  public LeadButtonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LeadButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload lets a caller pass its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeadButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LeadButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lead_button, root, attachToRoot, component);
  }

  @NonNull
  public static LeadButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeadButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated unattached, so the caller must add it to a hierarchy.
    return (LeadButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lead_button, null, false, component);
  }

  public static LeadButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeadButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view of the lead button layout, cast to this type.
    return (LeadButtonBinding)bind(component, view, R.layout.lead_button);
  }
}
