/*
 * Abstract binding for the unordered_list layout, with no view references, a LinkMovementMethod
 * variable and a ListViewModel variable. The static inflate and bind overloads resolve
 * R.layout.unordered_list; those without a component use the default component. The generated
 * implementation chooses which views the two variables drive.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.ListViewModel;

public abstract class UnorderedListBinding extends ViewDataBinding {
    @Bindable
    public LinkMovementMethod mLinkMovementMethod;
    @Bindable
    public ListViewModel mViewModel;

    /**
     * No view fields are passed in, which means the layout declares no ids or tagged views that
     * this class exposes.
     */
    public UnorderedListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Each abstract setter is implemented by the generated class, which stores the value and
     * requests a rebind.
     */
    public abstract void setLinkMovementMethod(@Nullable LinkMovementMethod linkMovementMethod);
    @Nullable
    public LinkMovementMethod getLinkMovementMethod() {
        return mLinkMovementMethod;
    }
    public abstract void setViewModel(@Nullable ListViewModel viewModel);
    @Nullable
    public ListViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static com.elrito.android.ui.contentrendering.databinding.UnorderedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.elrito.android.ui.contentrendering.databinding.UnorderedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static com.elrito.android.ui.contentrendering.databinding.UnorderedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated list is added to root; a null root requires
    // attachToRoot to be false.
    return ViewDataBinding.inflateInternal(
        inflater,
        R.layout.unordered_list,
        root,
        attachToRoot,
        component
    );
    }
    @Deprecated
    @NonNull
    public static com.elrito.android.ui.contentrendering.databinding.UnorderedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(
        inflater,
        R.layout.unordered_list,
        null,
        false,
        component
    );
    }
    public static com.elrito.android.ui.contentrendering.databinding.UnorderedListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.elrito.android.ui.contentrendering.databinding.UnorderedListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from unordered_list.
        return (UnorderedListBinding)bind(component, view, R.layout.unordered_list);
    }
}
