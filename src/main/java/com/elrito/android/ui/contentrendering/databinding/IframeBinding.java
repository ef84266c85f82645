/*
 * Abstract data-binding class for the iframe layout that exposes its ContentWebView and
 * LoadingIndicator as final fields and holds one bindable WebViewViewModel. The static inflate and
 * bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.iframe. When the caller gives no component, they use
 * DataBindingUtil.getDefaultComponent(). The view references are fixed at construction. The view
 * model changes only through the abstract setViewModel, which the subclass uses to observe the
 * model and schedule a rebind.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel;
import com.elrito.android.ui.view.LoadingIndicator;
import com.elrito.android.ui.widget.ContentWebView;

public abstract class IframeBinding extends ViewDataBinding {
  @NonNull
  public final ContentWebView contentRenderingWebView;

  @NonNull
  public final LoadingIndicator loadingIndicator;

  @Bindable
  public WebViewViewModel mViewModel;

  /**
   * The subclass passes the two views from its mapped bindings array: slot 1 holds the web view
   * and slot 2 the loading indicator.
   */
  public IframeBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static IframeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IframeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IframeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IframeBinding>inflateInternal(inflater, R.layout.iframe, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IframeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to one.
    return ViewDataBinding.<IframeBinding>inflateInternal(inflater, R.layout.iframe, null, false, component);
  }

  public static IframeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IframeBinding bind(@NonNull View view, @Nullable Object component) {
    return (IframeBinding)bind(component, view, R.layout.iframe);
  }
}
