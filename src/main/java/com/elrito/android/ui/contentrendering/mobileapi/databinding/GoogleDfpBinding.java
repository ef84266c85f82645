/*
 * Declares the typed binding for the google_dfp layout. It exposes a FrameLayout container and a
 * loading indicator. It has no bindable variable, so it holds no view model and no setter. The
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with the
 * google_dfp id. The overloads without a component argument fill in DataBindingUtil's default
 * component.
 */
package com.elrito.android.ui.contentrendering.mobileapi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.mobileapi.R;
import com.elrito.android.ui.view.LoadingIndicator;

public abstract class GoogleDfpBinding extends ViewDataBinding {
  /**
   * Nothing in this binding adds children to the container; it is only exposed.
   */
  @NonNull
  public final FrameLayout dfpContainer;

  @NonNull
  public final LoadingIndicator loadingIndicator;

  public GoogleDfpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout dfpContainer, LoadingIndicator loadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dfpContainer = dfpContainer;
    this.loadingIndicator = loadingIndicator;
  }

  @NonNull
  public static GoogleDfpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoogleDfpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a parent, layout params resolve against it; attachToRoot decides whether the tree is
    // also added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoogleDfpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<GoogleDfpBinding>inflateInternal(inflater, R.layout.google_dfp, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static GoogleDfpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<GoogleDfpBinding>inflateInternal(inflater, R.layout.google_dfp, null, false, bindingComponent);
  }

  public static GoogleDfpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoogleDfpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Fetches the binding for a view inflated from google_dfp and casts it to this type.
    return (GoogleDfpBinding)bind(bindingComponent, view, R.layout.google_dfp);
  }
}
