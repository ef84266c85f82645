/*
 * Declares the typed binding for the imgur_image layout: a content web view, a loading indicator
 * and a bindable WebViewViewModel. The inflate and bind overloads all route to
 * ViewDataBinding.inflateInternal or bind with the imgur_image layout id. The short overloads use
 * DataBindingUtil's default component. setViewModel is left abstract for the concrete binding to
 * implement.
 */
package com.elrito.android.ui.contentrendering.mobileapi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.mobileapi.R;
import com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel;
import com.elrito.android.ui.view.LoadingIndicator;
import com.elrito.android.ui.widget.ContentWebView;

public abstract class ImgurImageBinding extends ViewDataBinding {
  @NonNull
  public final ContentWebView contentRenderingWebView;

  @NonNull
  public final LoadingIndicator loadingIndicator;

  /**
   * Returned as is by getViewModel. Change tracking and rebinding belong to the subclass's
   * setViewModel, not to writes to this field.
   */
  @Bindable
  public WebViewViewModel mViewModel;

  public ImgurImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentWebView contentRenderingWebView, LoadingIndicator loadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRenderingWebView = contentRenderingWebView;
    this.loadingIndicator = loadingIndicator;
  }

  public abstract void setViewModel(@Nullable WebViewViewModel viewModel);

  @Nullable
  public WebViewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ImgurImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached and gets no container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImgurImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A parent lets the root's layout params be resolved against it; attachToRoot says whether the
    // tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImgurImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ImgurImageBinding>inflateInternal(inflater, R.layout.imgur_image, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ImgurImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ImgurImageBinding>inflateInternal(inflater, R.layout.imgur_image, null, false, bindingComponent);
  }

  public static ImgurImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImgurImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Returns the binding for a view inflated from imgur_image, cast to this type.
    return (ImgurImageBinding)bind(bindingComponent, view, R.layout.imgur_image);
  }
}
