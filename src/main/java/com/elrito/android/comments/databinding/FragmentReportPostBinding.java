/*
 * Declares the typed binding for the fragment_report_post layout. It exposes the option list, the
 * title text and the title border as final fields. Static inflate and bind factories create the
 * binding through ViewDataBinding, and the subclass passes in the views it finds in the inflated
 * hierarchy. The layout has no variables, so the binding offers no setter.
 */
package com.elrito.android.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrito.android.comments.R;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentReportPostBinding extends ViewDataBinding
{

    @NonNull
    public static FragmentReportPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes DataBindingUtil.getDefaultComponent() as the binding component, like the other short overloads.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentReportPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Returns the binding made for the inflated layout. The root is added to parent only when
        // attachToParent is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_report_post, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static FragmentReportPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentReportPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the caller must add the returned root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_report_post, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentReportPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentReportPostBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view of this layout. The cast relies on the layout id selecting this
        // binding type.
        return (FragmentReportPostBinding)bind(bindingComponent, view, R.layout.fragment_report_post);
    }


    @NonNull
    public final RecyclerView flagCommentOptionsList;
    @NonNull
    public final AppCompatTextView flagCommentTitle;
    @NonNull
    public final View flagCommentTitleBorder;

    /**
     * The views are passed in by the subclass constructor and stored once, so they stay fixed for
     * the binding's life.
     */
    public FragmentReportPostBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , RecyclerView flagCommentOptionsList
        , AppCompatTextView flagCommentTitle
        , View flagCommentTitleBorder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flagCommentOptionsList = flagCommentOptionsList;
        this.flagCommentTitle = flagCommentTitle;
        this.flagCommentTitleBorder = flagCommentTitleBorder;
    }

}
