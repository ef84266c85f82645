/*
 * Declares the typed binding for the comments_report_comment_list_item layout. Static factories
 * either inflate the layout or bind an existing view, and each returns its binding through
 * ViewDataBinding. The layout's one variable, a ReportPostViewModel, is kept in mViewModel and
 * read back by getViewModel. setViewModel is abstract, so the subclass decides how the model is
 * observed and when the row rebinds.
 */
package com.elrito.android.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.comments.R;
import com.elrito.android.comments.ReportPostFragment;

import androidx.databinding.DataBindingUtil;

public abstract class CommentsReportCommentListItemBinding extends ViewDataBinding
{

    /**
     * Null until setViewModel is called.
     */
    public ReportPostFragment.ReportPostViewModel mViewModel;

    @NonNull
    public static CommentsReportCommentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Every overload without a binding component passes DataBindingUtil.getDefaultComponent(), so all inflate and bind paths
        // share it.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommentsReportCommentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout with the given component and returns its binding.
        // The root is added to parent only when attachToParent is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.comments_report_comment_list_item, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static CommentsReportCommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommentsReportCommentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.comments_report_comment_list_item, null, false, bindingComponent);
    }
    @NonNull
    public static CommentsReportCommentListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommentsReportCommentListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout. The cast relies on the layout id
        // selecting this binding type.
        return (CommentsReportCommentListItemBinding)bind(bindingComponent, view, R.layout.comments_report_comment_list_item);
    }


    public abstract void setViewModel(@Nullable ReportPostFragment.ReportPostViewModel ViewModel);
    @Nullable
    public ReportPostFragment.ReportPostViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The local field count tells ViewDataBinding how many observable slots the subclass uses.
     */
    public CommentsReportCommentListItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
