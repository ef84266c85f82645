/*
 * Holds the LoadingIndicator of the comment_loading_list_item layout and provides the static
 * methods that create the binding. The inflate overloads reach ViewDataBinding.inflateInternal
 * with R.layout.comment_loading_list_item, and the bind overloads reach ViewDataBinding.bind for
 * that layout. Overloads without a component pass DataBindingUtil.getDefaultComponent(). With no
 * bindable variable, callers only inflate or bind and then use loadingIndicator.
 */
package com.elrito.android.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.comments.R;
import com.elrito.android.ui.view.LoadingIndicator;

/**
 * Binding for the comment_loading_list_item layout.
 */
public abstract class CommentLoadingListItemBinding extends ViewDataBinding {
  @NonNull
  public final LoadingIndicator loadingIndicator;

  /**
   * The loading subclass passes 0 as _localFieldCount, since it observes nothing.
   */
  public CommentLoadingListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingIndicator loadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
  }

  @NonNull
  public static CommentLoadingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentLoadingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentLoadingListItemBinding>inflateInternal(inflater, R.layout.comment_loading_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CommentLoadingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and attachToRoot false, so the caller must add the returned root to a
   * parent.
   */
  @NonNull
  @Deprecated
  public static CommentLoadingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentLoadingListItemBinding>inflateInternal(inflater, R.layout.comment_loading_list_item, null, false, component);
  }

  public static CommentLoadingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for R.layout.comment_loading_list_item to this type.
   */
  @Nullable
  @Deprecated
  public static CommentLoadingListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommentLoadingListItemBinding)bind(component, view, R.layout.comment_loading_list_item);
  }
}
