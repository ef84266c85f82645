/*
 * Abstract binding for the code-snippet layout that exposes its web view and loading indicator and
 * holds the bound WebViewViewModel, leaving setViewModel to a subclass. The static inflate and
 * bind overloads fill in DataBindingUtil's default component when none is given and pass
 * R.layout.codesnippet to inflateInternal or to the library's bind.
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

public abstract class CodesnippetBinding extends ViewDataBinding {
  @NonNull
  public final ContentWebView contentRenderingWebView;

  @NonNull
  public final LoadingIndicator loadingIndicator;

  /**
   * Assigned by the subclass's setViewModel; getViewModel returns whatever was last stored here.
   */
  @Bindable
  public WebViewViewModel mViewModel;

  public CodesnippetBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static CodesnippetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CodesnippetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodesnippetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CodesnippetBinding>inflateInternal(inflater, R.layout.codesnippet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CodesnippetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CodesnippetBinding>inflateInternal(inflater, R.layout.codesnippet, null, false, component);
  }

  public static CodesnippetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CodesnippetBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for the view under R.layout.codesnippet, and the result is cast to
    // this type.
    return (CodesnippetBinding)bind(component, view, R.layout.codesnippet);
  }
}
