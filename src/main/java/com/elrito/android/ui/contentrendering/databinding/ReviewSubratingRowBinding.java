/*
 * Declares the typed handle for the review_subrating_row layout and holds the bound
 * ReviewSubRatingViewModel; it exposes no view fields. Its static inflate and bind methods build
 * instances from that layout through ViewDataBinding, using DataBindingUtil's default component
 * when none is passed.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.ReviewSubRatingViewModel;

public abstract class ReviewSubratingRowBinding extends ViewDataBinding {
  public ReviewSubRatingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable objects the implementation tracks by local id.
   */
  public ReviewSubratingRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model in mViewModel and request a rebind.
   */
  public abstract void setViewModel(ReviewSubRatingViewModel viewModel);

  public ReviewSubRatingViewModel getViewModel() {
    return mViewModel;
  }

  public static ReviewSubratingRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates a detached view, with no parent and attachToRoot false.
   */
  public static ReviewSubratingRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewSubratingRowBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ReviewSubratingRowBinding>inflateInternal(inflater, R.layout.review_subrating_row, null, false, component);
  }

  @Deprecated
  public static ReviewSubratingRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ReviewSubratingRowBinding>inflateInternal(inflater, R.layout.review_subrating_row, root, attachToRoot, component);
  }

  /**
   * The view must have been inflated from review_subrating_row, because the result is cast to this
   * type.
   */
  public static ReviewSubratingRowBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewSubratingRowBinding bind(View view, Object component) {
    return (ReviewSubratingRowBinding)bind(component, view, R.layout.review_subrating_row);
  }
}
