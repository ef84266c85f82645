/*
 * Defines the typed binding for a layout pairing a content web view with a loading indicator, fed
 * by a single WebViewViewModel variable. The static inflate and bind methods resolve the layout
 * through ViewDataBinding and return the concrete subclass that implements setViewModel. Overloads
 * lacking a component use DataBindingUtil's default one. After a model is set on the returned
 * binding, the subclass copies its values into the web view on its next pass.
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

public abstract class VimeoVideoBinding extends ViewDataBinding {
  /**
   * Holds the current model, written by the subclass's setViewModel. getViewModel returns this
   * field, which is null before any model is set.
   */
  @Bindable
  public WebViewViewModel mViewModel;

  @NonNull
  public final ContentWebView contentRenderingWebView;

  @NonNull
  public final LoadingIndicator loadingIndicator;

  /**
   * Receives the web view and indicator already resolved from the inflated views, plus how many
   * observable objects the base class tracks.
   */
  public VimeoVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static VimeoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VimeoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with an explicit binding component. With attachToRoot false, the root only provides
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static VimeoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.vimeo_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VimeoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.vimeo_video, null, false, component);
  }

  @NonNull
  public static VimeoVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VimeoVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by the layout id, and the cast expects a view inflated from this layout.
    return (VimeoVideoBinding)bind(component, view, R.layout.vimeo_video);
  }
}
