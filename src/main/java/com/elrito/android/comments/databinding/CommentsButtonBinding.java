/*
 * Exposes the views of the comments_button layout (a count and a title text, an icon bubble inside
 * its wrapper, and a loading indicator) along with a bindable isLoading flag. Inflate ends in
 * ViewDataBinding.inflateInternal with R.layout.comments_button, and bind ends in
 * ViewDataBinding.bind for the same layout. DataBindingUtil.getDefaultComponent() is used when no
 * component is given. setIsLoading is abstract, so the concrete binding returned by these methods
 * decides how the flag reaches the views.
 */
package com.elrito.android.comments.databinding;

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

import com.elrito.android.comments.R;
import com.elrito.android.ui.view.LoadingIndicator;

/**
 * Binding for the comments_button layout.
 */
public abstract class CommentsButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView commentsCount;

  @NonNull
  public final AppCompatTextView commentsIconBubble;

  @NonNull
  public final ConstraintLayout commentsIconBubbleWrapper;

  @NonNull
  public final AppCompatTextView commentsTitle;

  @NonNull
  public final LoadingIndicator loadingIndicator;

  /**
   * A boxed Boolean, so besides true and false it can be null, which is its value until a setter
   * runs and which getIsLoading returns unchanged.
   */
  @Bindable
  public Boolean mIsLoading;

  /**
   * _localFieldCount tells the base class how many observable objects the concrete binding may
   * register.
   */
  public CommentsButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView commentsCount, AppCompatTextView commentsIconBubble,
      ConstraintLayout commentsIconBubbleWrapper, AppCompatTextView commentsTitle,
      LoadingIndicator loadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentsCount = commentsCount;
    this.commentsIconBubble = commentsIconBubble;
    this.commentsIconBubbleWrapper = commentsIconBubbleWrapper;
    this.commentsTitle = commentsTitle;
    this.loadingIndicator = loadingIndicator;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static CommentsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A given parent with attachToRoot false lets the inflater build the root's layout params from
   * that parent without adding the root to it.
   */
  @NonNull
  @Deprecated
  public static CommentsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentsButtonBinding>inflateInternal(inflater, R.layout.comments_button, root, attachToRoot, component);
  }

  @NonNull
  public static CommentsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root is returned detached and without layout params from a parent.
    return ViewDataBinding.<CommentsButtonBinding>inflateInternal(inflater, R.layout.comments_button, null, false, component);
  }

  public static CommentsButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for R.layout.comments_button to this type.
   */
  @Nullable
  @Deprecated
  public static CommentsButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommentsButtonBinding)bind(component, view, R.layout.comments_button);
  }
}
