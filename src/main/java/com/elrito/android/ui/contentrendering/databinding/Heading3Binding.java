/*
 * Declares the abstract binding for R.layout.heading3. It holds the LinkMovementMethod and
 * HeadingViewModel in public fields with getters and leaves both setters to Heading3BindingImpl.
 * Every static inflate and bind overload funnels into ViewDataBinding.inflateInternal or bind with
 * the heading3 layout id and casts the result to this type.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;

public abstract class Heading3Binding extends ViewDataBinding {
    /**
     * Written by setLinkMovementMethod in the implementation and read by executeBindings.
     * Assigning the field directly sets no dirty flag, so no rebind follows.
     */
    public android.text.method.LinkMovementMethod mLinkMovementMethod;
    /**
     * Assigning this field directly skips both the observer registration and the dirty flag that
     * setViewModel performs.
     */
    public com.elrito.android.ui.contentrendering.viewmodel.HeadingViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots; the implementation passes 1.
     */
    public Heading3Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setLinkMovementMethod(android.text.method.LinkMovementMethod LinkMovementMethod);
    public android.text.method.LinkMovementMethod getLinkMovementMethod() {
        return mLinkMovementMethod;
    }
    public abstract void setViewModel(com.elrito.android.ui.contentrendering.viewmodel.HeadingViewModel ViewModel);
    public com.elrito.android.ui.contentrendering.viewmodel.HeadingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component. attachToRoot decides whether the inflated view is
     * added to root.
     */
    public static Heading3Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent view, so nothing is attached.
     */
    public static Heading3Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static Heading3Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ((Heading3Binding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.heading3, root, attachToRoot, component));
    }
    @Deprecated
    public static Heading3Binding inflate(android.view.LayoutInflater inflater, Object component) {
        return ((Heading3Binding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.heading3, null, false, component));
    }
    /**
     * Binds an already inflated heading3 view using the default component.
     */
    public static Heading3Binding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static Heading3Binding bind(android.view.View view, Object component) {
        // Resolves the binding for view against R.layout.heading3 and casts it to this type.
        return (Heading3Binding)bind(component, view, R.layout.heading3);
    }
}
