/*
 * Declares the typed binding for the fragment_write_comment layout. The layout holds a comment
 * text field, a submit button, a loading indicator, a toolbar with a close image, and a border
 * view. Static inflate and bind factories create the binding through ViewDataBinding, using the
 * default binding component unless one is passed. The layout takes a
 * WriteCommentFragment.ViewModel variable kept in mViewModel. setViewModel is abstract, so a
 * subclass decides how the model is stored and when the views rebind.
 */
package com.elrito.android.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.comments.R;
import com.elrito.android.comments.WriteCommentFragment;
import com.elrito.android.ui.view.LoadingIndicator;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentWriteCommentBinding extends ViewDataBinding
{

    /**
     * Null until setViewModel runs; getViewModel returns this field.
     */
    public WriteCommentFragment.ViewModel mViewModel;

    @NonNull
    public static FragmentWriteCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes DataBindingUtil.getDefaultComponent() as the binding component, like every overload without one.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWriteCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The root is added to parent only when attachToParent is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_write_comment, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static FragmentWriteCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWriteCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the caller must attach the returned root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_write_comment, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentWriteCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWriteCommentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout. The cast relies on the layout id
        // selecting this binding type.
        return (FragmentWriteCommentBinding)bind(bindingComponent, view, R.layout.fragment_write_comment);
    }


    @NonNull
    public final View buttonBorder;
    @NonNull
    public final AppCompatEditText commentMessage;
    @NonNull
    public final AppCompatButton commentsSubmitComment;
    @NonNull
    public final LoadingIndicator loadingIndicator;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatImageView toolbarClose;
    public abstract void setViewModel(@Nullable WriteCommentFragment.ViewModel ViewModel);
    @Nullable
    public WriteCommentFragment.ViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Stores each view argument in the final field of the same name. The subclass supplies the
     * views from the mapped hierarchy.
     */
    public FragmentWriteCommentBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , View buttonBorder
        , AppCompatEditText commentMessage
        , AppCompatButton commentsSubmitComment
        , LoadingIndicator loadingIndicator
        , Toolbar toolbar
        , AppCompatImageView toolbarClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBorder = buttonBorder;
        this.commentMessage = commentMessage;
        this.commentsSubmitComment = commentsSubmitComment;
        this.loadingIndicator = loadingIndicator;
        this.toolbar = toolbar;
        this.toolbarClose = toolbarClose;
    }

}
