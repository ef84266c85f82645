/*
 * Declares the typed binding for the review_shortcode layout. It exposes an image caption text
 * view and the binding of an included image template, and holds a content interaction handler and
 * a view model for the layout's expressions. Both setters are abstract, so the implementing class
 * decides how an assignment triggers rebinding; the getters return the stored fields. Every static
 * inflate and bind overload resolves to R.layout.review_shortcode, and those without a component
 * argument use DataBindingUtil's default component.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.ContentInteractionViewHolder;
import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.ReviewShortcodeViewModel;

public abstract class ReviewShortcodeBinding extends ViewDataBinding {
  public final AppCompatTextView imageCaption;

  /**
   * This is a nested binding rather than a view; the included layout's root and variables are
   * reached through it.
   */
  public final TemplateImageBinding imageContainer;

  /**
   * Writing this field or mViewModel directly bypasses whatever dirty marking the implementing
   * setters perform.
   */
  public ContentInteractionViewHolder.Handler mContentInteractionHandler;

  public ReviewShortcodeViewModel mViewModel;

  public ReviewShortcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView imageCaption, TemplateImageBinding imageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCaption = imageCaption;
    this.imageContainer = imageContainer;
  }

  public abstract void setContentInteractionHandler(
      ContentInteractionViewHolder.Handler contentInteractionHandler);

  public ContentInteractionViewHolder.Handler getContentInteractionHandler() {
    return mContentInteractionHandler;
  }

  public abstract void setViewModel(ReviewShortcodeViewModel viewModel);

  public ReviewShortcodeViewModel getViewModel() {
    return mViewModel;
  }

  public static ReviewShortcodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ReviewShortcodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewShortcodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent, Object component) {
    return (ReviewShortcodeBinding)inflateInternal(inflater, R.layout.review_shortcode, root, 
        attachToParent, component);
  }

  @Deprecated
  public static ReviewShortcodeBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToParent false inflates the view detached from any parent.
    return (ReviewShortcodeBinding)inflateInternal(inflater, R.layout.review_shortcode, null, false, component);
  }

  public static ReviewShortcodeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewShortcodeBinding bind(View view, Object component) {
    // Binds an already inflated view; the cast assumes it was inflated from review_shortcode.
    return (ReviewShortcodeBinding)bind(component, view, R.layout.review_shortcode);
  }
}
