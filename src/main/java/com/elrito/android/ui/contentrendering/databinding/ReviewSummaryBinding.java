/*
 * Declares the typed handle for the review_summary layout, which holds two bound variables: a
 * LinkMovementMethod and a ReviewViewModel. Its static inflate and bind methods create instances
 * from that layout through ViewDataBinding, using DataBindingUtil's default component when none is
 * given.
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

public abstract class ReviewSummaryBinding extends ViewDataBinding {
  /**
   * LinkMovementMethod is the Android class that lets links in a TextView's text respond to taps;
   * it is held here as a bound variable.
   */
  public LinkMovementMethod mLinkMovementMethod;

  public ReviewViewModel mViewModel;

  public ReviewSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value in mLinkMovementMethod and schedule the views to pick it up.
   */
  public abstract void setLinkMovementMethod(LinkMovementMethod linkMovementMethod);

  public LinkMovementMethod getLinkMovementMethod() {
    return mLinkMovementMethod;
  }

  /**
   * Implementations store the model in mViewModel; getViewModel returns that stored reference.
   */
  public abstract void setViewModel(ReviewViewModel viewModel);

  public ReviewViewModel getViewModel() {
    return mViewModel;
  }

  public static ReviewSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ReviewSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewSummaryBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return ViewDataBinding.<ReviewSummaryBinding>inflateInternal(inflater, R.layout.review_summary, null, false, component);
  }

  @Deprecated
  public static ReviewSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ReviewSummaryBinding>inflateInternal(inflater, R.layout.review_summary, root, attachToRoot, component);
  }

  public static ReviewSummaryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewSummaryBinding bind(View view, Object component) {
    // The view must have been inflated from review_summary, because the result is cast to this
    // type.
    return (ReviewSummaryBinding)bind(component, view, R.layout.review_summary);
  }
}
