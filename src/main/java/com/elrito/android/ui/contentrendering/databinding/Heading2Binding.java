/*
 * Binds the heading2 layout to a HeadingViewModel and a LinkMovementMethod, the same two variables
 * that Heading1Binding takes. The static bind and inflate overloads pass R.layout.heading2 to the
 * data binding library. When the caller gives no component, they use DataBindingUtil's default
 * one. The subclass's setters fill the public fields, and the getters return them.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.HeadingViewModel;

public abstract class Heading2Binding
        extends ViewDataBinding {

    /**
     * Movement method for the heading's text; it stays null until setLinkMovementMethod is called.
     */
    public LinkMovementMethod mLinkMovementMethod;

    /**
     * Current view model, written only through the subclass's setViewModel.
     */
    public HeadingViewModel mViewModel;

    public Heading2Binding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static Heading2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Heading2Binding bind(View view, Object component) {
        // The layout id lets the library pick the binding class for heading2 before the cast.
        return (Heading2Binding) bind(component, view, R.layout.heading2);
    }

    public static Heading2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static Heading2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Heading2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout params and the caller must add the
        // view itself.
        return (Heading2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.heading2, root, attachToRoot, component);
    }

    @Deprecated
    public static Heading2Binding inflate(LayoutInflater inflater, Object component) {
        // Null parent and attachToRoot false, so the returned root is not attached to any view
        // group.
        return (Heading2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.heading2, null, false, component);
    }

    public LinkMovementMethod getLinkMovementMethod() {
        return this.mLinkMovementMethod;
    }

    public HeadingViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setLinkMovementMethod(LinkMovementMethod linkMovementMethod);

    public abstract void setViewModel(HeadingViewModel viewModel);
}
