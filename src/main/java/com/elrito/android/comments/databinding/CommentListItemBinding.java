/*
 * Exposes the views of the comment_list_item layout and a bindable CommentViewModel, and provides
 * the static methods that create the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.comment_list_item, and every bind overload ends in
 * ViewDataBinding.bind for the same layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so the concrete subclass
 * decides how a new model reaches the views, while getViewModel returns whatever mViewModel holds.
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

import com.elrito.android.comments.CommentViewModel;
import com.elrito.android.comments.R;

/**
 * Binding for the comment_list_item layout.
 */
public abstract class CommentListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView commentCellMessage;

  @NonNull
  public final AppCompatTextView commentCellReply;

  @NonNull
  public final AppCompatTextView commentCellReplyIcon;

  @NonNull
  public final AppCompatTextView commentCellReplyUsername;

  @NonNull
  public final AppCompatTextView commentCellTime;

  @NonNull
  public final AppCompatTextView commentCellUsername;

  @NonNull
  public final AppCompatTextView commentCellVoteCount;

  @NonNull
  public final AppCompatTextView commentCellVoteIcon;

  /**
   * CommentListItemBindingImpl attaches the like click listener to this layout and hides it when
   * the comment is closed or deleted.
   */
  @NonNull
  public final ConstraintLayout commentCellVoteLayout;

  /**
   * Found by view id alone rather than through a binding expression, so no binding pass writes to
   * it.
   */
  @NonNull
  public final ConstraintLayout itemForeground;

  /**
   * Read again at click time, so replacing the model redirects later reply and like clicks to the
   * new one.
   */
  @Bindable
  public CommentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable objects the binding may register, and the list
   * item subclass passes 1 for the view model.
   */
  public CommentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView commentCellMessage, AppCompatTextView commentCellReply,
      AppCompatTextView commentCellReplyIcon, AppCompatTextView commentCellReplyUsername,
      AppCompatTextView commentCellTime, AppCompatTextView commentCellUsername,
      AppCompatTextView commentCellVoteCount, AppCompatTextView commentCellVoteIcon,
      ConstraintLayout commentCellVoteLayout, ConstraintLayout itemForeground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCellMessage = commentCellMessage;
    this.commentCellReply = commentCellReply;
    this.commentCellReplyIcon = commentCellReplyIcon;
    this.commentCellReplyUsername = commentCellReplyUsername;
    this.commentCellTime = commentCellTime;
    this.commentCellUsername = commentCellUsername;
    this.commentCellVoteCount = commentCellVoteCount;
    this.commentCellVoteIcon = commentCellVoteIcon;
    this.commentCellVoteLayout = commentCellVoteLayout;
    this.itemForeground = itemForeground;
  }

  public abstract void setViewModel(@Nullable CommentViewModel viewModel);

  @Nullable
  public CommentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentListItemBinding>inflateInternal(inflater, R.layout.comment_list_item,
        root, attachToRoot, component);
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root is detached and gets no
   * layout params from a parent.
   */
  @NonNull
  @Deprecated
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentListItemBinding>inflateInternal(inflater, R.layout.comment_list_item,
        null, false, component);
  }

  public static CommentListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for R.layout.comment_list_item to this binding type.
   */
  @Nullable
  @Deprecated
  public static CommentListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommentListItemBinding)bind(component, view, R.layout.comment_list_item);
  }
}
