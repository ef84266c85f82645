/*
 * Declares the one view with an id and the view model field of content_rendering_review_rating,
 * which the concrete binding fills, plus the static ways to create a binding. Each inflate or bind
 * without a component passes DataBindingUtil's default component to its deprecated counterpart.
 * That counterpart resolves the layout by its resource id and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;
import com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel;

/**
 * Abstract binding for content_rendering_review_rating. mViewModel is assigned by the concrete setViewModel, which
 * also registers it for change notifications.
 */
public abstract class ContentRenderingReviewRatingBinding extends ViewDataBinding {
  public final LinearLayoutCompat reviewRatingOverall;

  public ReviewViewModel mViewModel;

  /**
   * _localFieldCount is how many observable objects the subclass watches; the concrete binding
   * passes 1, for its view model.
   */
  public ContentRenderingReviewRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat reviewRatingOverall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewRatingOverall = reviewRatingOverall;
  }

  /**
   * Implementations store the model in mViewModel, so getViewModel returns null until this is
   * called.
   */
  public abstract void setViewModel(ReviewViewModel viewModel);

  public ReviewViewModel getViewModel() {
    return mViewModel;
  }

  public static ContentRenderingReviewRatingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ContentRenderingReviewRatingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentRenderingReviewRatingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent, Object component) {
    return (ContentRenderingReviewRatingBinding)inflateInternal(inflater, R.layout.content_rendering_review_rating, root, 
        attachToParent, component);
  }

  @Deprecated
  public static ContentRenderingReviewRatingBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with no attaching gives a view that belongs to no parent.
    return (ContentRenderingReviewRatingBinding)inflateInternal(inflater, R.layout.content_rendering_review_rating, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ContentRenderingReviewRatingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentRenderingReviewRatingBinding bind(View view, Object component) {
    return (ContentRenderingReviewRatingBinding)bind(component, view, R.layout.content_rendering_review_rating);
  }
}
