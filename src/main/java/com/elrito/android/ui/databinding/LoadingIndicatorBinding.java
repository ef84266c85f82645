/*
 * Exposes the two image views of the loading_indicator layout through a data-binding base type and
 * offers static factories that either inflate that layout or bind a view already inflated from it.
 * Each overload without a component argument passes DataBindingUtil's default component to its
 * deprecated twin. That twin calls ViewDataBinding's inflateInternal or bind with
 * R.layout.loading_indicator.
 */
package com.elrito.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.R;

public abstract class LoadingIndicatorBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the binding found for this id in the layout.
   */
  public final AppCompatImageView loadingIndicator;

  public final AppCompatImageView logo;

  public LoadingIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView loadingIndicator, AppCompatImageView logo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.logo = logo;
  }

  public static LoadingIndicatorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingIndicatorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only returned.
    return ViewDataBinding.<LoadingIndicatorBinding>inflateInternal(inflater, R.layout.loading_indicator, root, attachToRoot, component);
  }

  public static LoadingIndicatorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingIndicatorBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a hierarchy itself.
    return ViewDataBinding.<LoadingIndicatorBinding>inflateInternal(inflater, R.layout.loading_indicator, null, false, component);
  }

  public static LoadingIndicatorBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingIndicatorBinding bind(View view, Object component) {
    // The base bind method returns a plain ViewDataBinding, so the result is cast to this type.
    return (LoadingIndicatorBinding)bind(component, view, R.layout.loading_indicator);
  }
}
