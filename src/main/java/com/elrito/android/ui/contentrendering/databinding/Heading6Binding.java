/*
 * Abstract data-binding class for the heading6 layout that holds two bindable variables, a
 * LinkMovementMethod and a HeadingViewModel, and offers static factories to inflate or bind that
 * layout. Every factory overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.heading6. When no component is passed, it uses
 * DataBindingUtil.getDefaultComponent(). The setters are abstract; the subclass implements them to
 * record the change and schedule a rebind, while the getters here only read the fields.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.HeadingViewModel;

public abstract class Heading6Binding extends ViewDataBinding {
  /**
   * Change this only through setLinkMovementMethod in the subclass. Assigning this public field
   * directly skips the dirty flag, so the view would not be rebound.
   */
  @Bindable
  public LinkMovementMethod mLinkMovementMethod;

  @Bindable
  public HeadingViewModel mViewModel;

  public Heading6Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLinkMovementMethod(@Nullable LinkMovementMethod linkMovementMethod);

  public abstract void setViewModel(@Nullable HeadingViewModel viewModel);

  @Nullable
  public LinkMovementMethod getLinkMovementMethod() {
    return mLinkMovementMethod;
  }

  @Nullable
  public HeadingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static Heading6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Heading6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Heading6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Heading6Binding>inflateInternal(inflater, R.layout.heading6, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Heading6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a view with no parent, so the caller must add it
    // to one.
    return ViewDataBinding.<Heading6Binding>inflateInternal(inflater, R.layout.heading6, null, false, component);
  }

  public static Heading6Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Heading6Binding bind(@NonNull View view, @Nullable Object component) {
    return (Heading6Binding)bind(component, view, R.layout.heading6);
  }
}
