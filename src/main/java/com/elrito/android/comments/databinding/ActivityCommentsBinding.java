/*
 * Declares typed access to the activity_comments layout: one final field for each view the layout
 * exposes, plus two bindable Boolean variables, isLoading and isThreadClosed. Every static inflate
 * and bind overload resolves to ViewDataBinding with R.layout.activity_comments. The short
 * overloads supply DataBindingUtil's default component. The setters are abstract, and
 * ActivityCommentsBindingImpl stores the values and updates the views.
 */
package com.elrito.android.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrito.android.comments.R;
import com.elrito.android.ui.view.LoadingIndicator;

import androidx.databinding.DataBindingUtil;

/**
 * Instances come from the static factories; the constructor receives views that a subclass has
 * already found.
 */
public abstract class ActivityCommentsBinding extends ViewDataBinding {

    @NonNull
    public final View buttonBorder;
    @NonNull
    public final AppCompatTextView commentEmptyMessage;
    @NonNull
    public final RecyclerView commentsList;
    @NonNull
    public final AppCompatSpinner commentsSortSpinner;
    @NonNull
    public final LoadingIndicator loadingIndicator;
    @NonNull
    public final SwipeRefreshLayout swipeContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatImageView toolbarBack;
    @NonNull
    public final AppCompatTextView writeCommentIcon;
    @NonNull
    public final ConstraintLayout writeCommentLayout;
    @NonNull
    public final AppCompatTextView writeCommentTitle;
    /**
     * Value read by getIsLoading; null until setIsLoading stores one.
     */
    @Bindable
    public Boolean mIsLoading;
    /**
     * Value read by getIsThreadClosed; null until setIsThreadClosed stores one.
     */
    @Bindable
    public Boolean mIsThreadClosed;

    /**
     * localFieldCount is the number of observable fields the binding tracks;
     * ActivityCommentsBindingImpl passes zero.
     */
    public ActivityCommentsBinding(Object bindingComponent, View root, int localFieldCount, View buttonBorder, AppCompatTextView commentEmptyMessage, RecyclerView commentsList, AppCompatSpinner commentsSortSpinner, LoadingIndicator loadingIndicator, SwipeRefreshLayout swipeContainer, Toolbar toolbar, AppCompatImageView toolbarBack, AppCompatTextView writeCommentIcon, ConstraintLayout writeCommentLayout, AppCompatTextView writeCommentTitle) {
        super(bindingComponent, root, localFieldCount);
        this.buttonBorder = buttonBorder;
        this.commentEmptyMessage = commentEmptyMessage;
        this.commentsList = commentsList;
        this.commentsSortSpinner = commentsSortSpinner;
        this.loadingIndicator = loadingIndicator;
        this.swipeContainer = swipeContainer;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
        this.writeCommentIcon = writeCommentIcon;
        this.writeCommentLayout = writeCommentLayout;
        this.writeCommentTitle = writeCommentTitle;
    }

    /**
     * These deprecated overloads take an explicit binding component. The plain overloads below
     * pass DataBindingUtil.getDefaultComponent() instead.
     */
    @Deprecated
    @NonNull
    public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the layout id here is fixed to activity_comments.
        return (ActivityCommentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_comments, viewGroup, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityCommentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_comments, null, false, bindingComponent);
    }

    @Deprecated
    public static ActivityCommentsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view tree that already exists instead of inflating a new one.
        return (ActivityCommentsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_comments);
    }

    @NonNull
    public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Passes the default component so callers need not supply one.
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as above, with no parent and no attaching to a root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCommentsBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public Boolean getIsLoading() {
        return mIsLoading;
    }

    /**
     * Implementations store the value and schedule a rebind so the loading indicator follows it.
     */
    public abstract void setIsLoading(Boolean isLoading);

    public Boolean getIsThreadClosed() {
        return mIsThreadClosed;
    }

    /**
     * Implementations store the value and schedule a rebind so the texts and icon follow it.
     */
    public abstract void setIsThreadClosed(Boolean isThreadClosed);
}
