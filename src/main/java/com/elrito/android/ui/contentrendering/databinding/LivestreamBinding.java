/*
 * Base type for the livestream layout: it exposes the content web view and loading indicator,
 * stores the bindable WebViewViewModel, and offers static helpers that inflate R.layout.livestream
 * or bind an existing view. The concrete subclass implements setViewModel, which stores the model
 * and schedules a rebind; getViewModel only reads the stored field.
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

public abstract class LivestreamBinding extends ViewDataBinding {
  @NonNull
  public final ContentWebView contentRenderingWebView;

  @NonNull
  public final LoadingIndicator loadingIndicator;

  @Bindable
  public WebViewViewModel mViewModel;

  /**
   * The base class is told how many observable objects the subclass may register.
   */
  public LivestreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static LivestreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivestreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in a call with the livestream layout id; the overloads without a
    // component use the default binding component.
    return (LivestreamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.livestream, root, attachToRoot, component);
  }

  @NonNull
  public static LivestreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivestreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view comes back unattached.
    return (LivestreamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.livestream, null, false, component);
  }

  public static LivestreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivestreamBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view of the livestream layout, cast to this type.
    return (LivestreamBinding)bind(component, view, R.layout.livestream);
  }
}
