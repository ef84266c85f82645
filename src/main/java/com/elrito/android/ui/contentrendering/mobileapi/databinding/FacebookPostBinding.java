/*
 * Declares the typed binding for the facebook_post layout: a content web view, a loading
 * indicator, and the bindable WebViewViewModel that feeds them. All static inflate and bind
 * overloads funnel into ViewDataBinding.inflateInternal or bind with the facebook_post layout id.
 * The shorter overloads supply DataBindingUtil's default component. The concrete subclass holds
 * the logic behind setViewModel.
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

public abstract class FacebookPostBinding extends ViewDataBinding {
  @NonNull
  public final ContentWebView contentRenderingWebView;

  @NonNull
  public final LoadingIndicator loadingIndicator;

  /**
   * getViewModel returns this field. The subclass's setViewModel writes it, registers the model
   * for change callbacks and schedules a rebind; a direct write to the field does none of that.
   */
  @Bindable
  public WebViewViewModel mViewModel;

  public FacebookPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static FacebookPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FacebookPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent given, the root's layout params are resolved against it. attachToRoot decides
    // whether the inflated tree is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FacebookPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FacebookPostBinding>inflateInternal(inflater, R.layout.facebook_post, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FacebookPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FacebookPostBinding>inflateInternal(inflater, R.layout.facebook_post, null, false, bindingComponent);
  }

  public static FacebookPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FacebookPostBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up the binding for a view inflated from facebook_post and casts it to this type.
    return (FacebookPostBinding)bind(bindingComponent, view, R.layout.facebook_post);
  }
}
