/*
 * Abstract data-binding class for the image layout. It exposes the caption and credit text views,
 * the imageCaption container and a nested TemplateImageBinding as final fields. It also holds two
 * bindable variables, a LinkMovementMethod and an ImageViewModel. All static factories end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.image, using
 * DataBindingUtil.getDefaultComponent() when the caller gives no component. View references are
 * fixed when the subclass constructs this object. The two variables change only through the
 * abstract setters, and the getters just return the current field values.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.ImageViewModel;

public abstract class ImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final AppCompatTextView credit;

  @NonNull
  public final ConstraintLayout imageCaption;

  /**
   * Typed as a binding rather than a View, so the nested layout's own views and variables are
   * reached through this object.
   */
  @NonNull
  public final TemplateImageBinding imageContainer;

  @Bindable
  public LinkMovementMethod mLinkMovementMethod;

  @Bindable
  public ImageViewModel mViewModel;

  public ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView caption, AppCompatTextView credit, ConstraintLayout imageCaption,
      TemplateImageBinding imageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.credit = credit;
    this.imageCaption = imageCaption;
    this.imageContainer = imageContainer;
  }

  public abstract void setLinkMovementMethod(@Nullable LinkMovementMethod linkMovementMethod);

  public abstract void setViewModel(@Nullable ImageViewModel viewModel);

  @Nullable
  public LinkMovementMethod getLinkMovementMethod() {
    return mLinkMovementMethod;
  }

  @Nullable
  public ImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; either way the binding for the
    // new layout is returned.
    return ViewDataBinding.<ImageBinding>inflateInternal(inflater, R.layout.image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImageBinding>inflateInternal(inflater, R.layout.image, null, false, component);
  }

  public static ImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImageBinding)bind(component, view, R.layout.image);
  }
}
