/*
 * Declares the typed binding for the review_rating layout. It exposes the layout's overall rating
 * container, holds the view model, and offers static inflate and bind factories. Every factory
 * ends in inflateInternal or bind with R.layout.review_rating, and overloads without a component
 * argument use DataBindingUtil's default component. setViewModel is left to the implementing
 * class.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel;

public abstract class ReviewRatingBinding extends ViewDataBinding {
  public final LinearLayoutCompat reviewRatingOverall;

  /**
   * Writing this field directly bypasses the dirty flag and rebind request that the implementing
   * setViewModel performs.
   */
  public ReviewViewModel mViewModel;

  public ReviewRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat reviewRatingOverall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewRatingOverall = reviewRatingOverall;
  }

  public abstract void setViewModel(ReviewViewModel viewModel);

  public ReviewViewModel getViewModel() {
    return mViewModel;
  }

  public static ReviewRatingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ReviewRatingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewRatingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent, Object component) {
    return (ReviewRatingBinding)inflateInternal(inflater, R.layout.review_rating, root, 
        attachToParent, component);
  }

  @Deprecated
  public static ReviewRatingBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToParent false inflates the view detached from any parent.
    return (ReviewRatingBinding)inflateInternal(inflater, R.layout.review_rating, null, false, component);
  }

  public static ReviewRatingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewRatingBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from review_rating.
    return (ReviewRatingBinding)bind(component, view, R.layout.review_rating);
  }
}
