/*
 * Declares the binding type for the instagram_image layout. It exposes the web view and loading
 * indicator found at inflation, and it holds the view model that a subclass's setViewModel stores.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.instagram_image.
 * bind attaches to a view that was already inflated from that layout.
 */
package com.elrito.android.ui.contentrendering.mobileapi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.mobileapi.R;
import com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel;
import com.elrito.android.ui.view.LoadingIndicator;
import com.elrito.android.ui.widget.ContentWebView;

public abstract class InstagramImageBinding extends ViewDataBinding {
  public final ContentWebView contentRenderingWebView;

  public final LoadingIndicator loadingIndicator;

  /**
   * Written only by the concrete subclass's setViewModel, so it is null until a model is set;
   * getViewModel just reads it back.
   */
  public WebViewViewModel mViewModel;

  public InstagramImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentWebView contentRenderingWebView, LoadingIndicator loadingIndicator) {
    // _localFieldCount sizes the base class's table of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRenderingWebView = contentRenderingWebView;
    this.loadingIndicator = loadingIndicator;
  }

  public abstract void setViewModel(WebViewViewModel viewModel);

  public WebViewViewModel getViewModel() {
    return mViewModel;
  }

  public static InstagramImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default one and forward to the
    // component-taking versions.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static InstagramImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstagramImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<InstagramImageBinding>inflateInternal(inflater, R.layout.instagram_image, root, attachToRoot, component);
  }

  @Deprecated
  public static InstagramImageBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent and attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.<InstagramImageBinding>inflateInternal(inflater, R.layout.instagram_image, null, false, component);
  }

  public static InstagramImageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InstagramImageBinding bind(View view, Object component) {
    // Looks up or creates the binding for an already inflated view instead of inflating a new one.
    return (InstagramImageBinding)bind(component, view, R.layout.instagram_image);
  }
}
