/*
 * Declares the typed handle for the review_star_rating layout, exposing the rating bar view and
 * the bound ReviewViewModel. Its static inflate and bind methods create instances from that layout
 * through ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel;

public abstract class ReviewStarRatingBinding extends ViewDataBinding {
  public final AppCompatRatingBar startRating;

  /**
   * Implementations of setViewModel store the model here before requesting a rebind.
   */
  public ReviewViewModel mViewModel;

  public ReviewStarRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRatingBar startRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startRating = startRating;
  }

  public abstract void setViewModel(ReviewViewModel viewModel);

  public ReviewViewModel getViewModel() {
    return mViewModel;
  }

  public static ReviewStarRatingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates a detached view, with no parent and attachToRoot false, through the overload below.
   */
  public static ReviewStarRatingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewStarRatingBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ReviewStarRatingBinding>inflateInternal(inflater, R.layout.review_star_rating, null, false, component);
  }

  @Deprecated
  public static ReviewStarRatingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ReviewStarRatingBinding>inflateInternal(inflater, R.layout.review_star_rating, root, attachToRoot, component);
  }

  /**
   * The view must have been inflated from review_star_rating, because the result is cast to this
   * type.
   */
  public static ReviewStarRatingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewStarRatingBinding bind(View view, Object component) {
    return (ReviewStarRatingBinding)bind(component, view, R.layout.review_star_rating);
  }
}
