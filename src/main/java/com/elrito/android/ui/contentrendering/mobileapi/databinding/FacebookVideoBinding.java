/*
 * Declares the typed binding for the facebook_video layout, exposing the content web view, the
 * loading indicator and a bindable WebViewViewModel. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind, using the facebook_video layout id. Overloads without a
 * component argument pass DataBindingUtil's default component. The concrete subclass implements
 * setViewModel and the bindings.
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

public abstract class FacebookVideoBinding extends ViewDataBinding {
  @NonNull
  public final ContentWebView contentRenderingWebView;

  @NonNull
  public final LoadingIndicator loadingIndicator;

  /**
   * Returned by getViewModel. The subclass's setViewModel also registers the model for change
   * callbacks and requests a rebind, which writing this field directly does not do.
   */
  @Bindable
  public WebViewViewModel mViewModel;

  public FacebookVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static FacebookVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root view is neither attached nor given layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FacebookVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent lets the root's layout params be resolved against it; attachToRoot controls whether
    // the tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FacebookVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FacebookVideoBinding>inflateInternal(inflater, R.layout.facebook_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FacebookVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FacebookVideoBinding>inflateInternal(inflater, R.layout.facebook_video, null, false, bindingComponent);
  }

  public static FacebookVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FacebookVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Fetches the binding for a view inflated from facebook_video and casts it to this type.
    return (FacebookVideoBinding)bind(bindingComponent, view, R.layout.facebook_video);
  }
}
