/*
 * Declares the binding for one review sub-rating row around the
 * content_rendering_review_subrating_row layout: static inflate and bind helpers create or attach
 * the concrete binding, and the view model reaches the layout only through setViewModel. Every
 * overload without a component argument passes DataBindingUtil's default component to its
 * deprecated counterpart.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;
import com.elrito.android.ui.contentrendering.viewmodel.ReviewSubRatingViewModel;

/**
 * Base for the content_rendering_review_subrating_row layout. It exposes no view fields, so all views are reached
 * through the implementation.
 */
public abstract class ReviewSubRatingBinding extends ViewDataBinding {
  /**
   * Written by the implementation's setViewModel and read back by getViewModel; it stays null
   * until a model is set.
   */
  public ReviewSubRatingViewModel mViewModel;

  public ReviewSubRatingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(ReviewSubRatingViewModel viewModel);

  public ReviewSubRatingViewModel getViewModel() {
    return mViewModel;
  }

  public static ReviewSubRatingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ReviewSubRatingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewSubRatingBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the row is inflated detached (root null, attachToRoot false), and the caller
    // adds the returned root view itself.
    return ViewDataBinding.<ReviewSubRatingBinding>inflateInternal(inflater, R.layout.content_rendering_review_subrating_row, null, false, component);
  }

  @Deprecated
  public static ReviewSubRatingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ReviewSubRatingBinding>inflateInternal(inflater, R.layout.content_rendering_review_subrating_row, root, attachToRoot, component);
  }

  public static ReviewSubRatingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewSubRatingBinding bind(View view, Object component) {
    // Looks up or builds the binding for an already inflated view of this layout and casts it to
    // this type.
    return (ReviewSubRatingBinding)bind(component, view, R.layout.content_rendering_review_subrating_row);
  }
}
