/*
 * Binds the heading1 layout to a HeadingViewModel and a LinkMovementMethod used for the heading's
 * text. Every static bind and inflate overload ends in the data binding library with
 * R.layout.heading1. When no component is passed, they use DataBindingUtil's default component.
 * The two variables live in public fields that the subclass's setters write and its
 * executeBindings reads when it renders the text.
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

public abstract class Heading1Binding
        extends ViewDataBinding {

    /**
     * Movement method passed to the heading text setter together with the HTML text; it stays null
     * until it is set.
     */
    public LinkMovementMethod mLinkMovementMethod;

    /**
     * View model that supplies the heading text; the subclass observes it for text changes.
     */
    public HeadingViewModel mViewModel;

    public Heading1Binding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static Heading1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Heading1Binding bind(View view, Object component) {
        // Supplies R.layout.heading1 so the library resolves the binding class for this layout
        // before the cast.
        return (Heading1Binding) bind(component, view, R.layout.heading1);
    }

    public static Heading1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static Heading1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Heading1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (Heading1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.heading1, root, attachToRoot, component);
    }

    @Deprecated
    public static Heading1Binding inflate(LayoutInflater inflater, Object component) {
        // Null parent and attachToRoot false, so the inflated root is returned unattached.
        return (Heading1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.heading1, null, false, component);
    }

    public LinkMovementMethod getLinkMovementMethod() {
        return this.mLinkMovementMethod;
    }

    public HeadingViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Changing only this still re-renders the text, because the subclass includes this value's
     * dirty bit in its text mask.
     */
    public abstract void setLinkMovementMethod(LinkMovementMethod linkMovementMethod);

    public abstract void setViewModel(HeadingViewModel viewModel);
}
