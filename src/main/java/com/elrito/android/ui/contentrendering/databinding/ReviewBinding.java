/*
 * Declares the binding for the review layout with two variables, a ReviewViewModel and a
 * LinkMovementMethod. Both are held in public fields that the getters return, and no individual
 * views are exposed. Static inflate and bind overloads without a component argument forward
 * DataBindingUtil's default component to the overloads that take one, which pass the review layout
 * id to ViewDataBinding.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel;

public abstract class ReviewBinding extends ViewDataBinding {
  public LinkMovementMethod mLinkMovementMethod;

  public ReviewViewModel mViewModel;

  /**
   * Only the root and the local field count are passed on, since no child views are kept as
   * fields.
   */
  public ReviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLinkMovementMethod(LinkMovementMethod linkMovementMethod);

  public LinkMovementMethod getLinkMovementMethod() {
    return mLinkMovementMethod;
  }

  public abstract void setViewModel(ReviewViewModel viewModel);

  public ReviewViewModel getViewModel() {
    return mViewModel;
  }

  public static ReviewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ReviewBinding>inflateInternal(inflater, R.layout.review, root, attachToRoot, component);
  }

  public static ReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null parent and attachToRoot false, so the caller must attach the returned root itself.
    return ViewDataBinding.<ReviewBinding>inflateInternal(inflater, R.layout.review, null, false, component);
  }

  public static ReviewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewBinding bind(View view, Object component) {
    return (ReviewBinding)bind(component, view, R.layout.review);
  }
}
