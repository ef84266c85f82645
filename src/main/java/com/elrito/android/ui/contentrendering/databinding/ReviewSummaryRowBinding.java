/*
 * Declares the binding for one review_summary_row layout, with three variables: a link movement
 * method, a name and a text. Subclasses set them and mark them for rebinding. The static inflate
 * and bind helpers go through ViewDataBinding with the row's layout id, and the overloads without
 * a component pass DataBindingUtil's default component.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;

public abstract class ReviewSummaryRowBinding extends ViewDataBinding {

    /**
     * Hold the last values given to the setters, which the getters return and the subclass reads
     * when binding.
     */
    public android.text.method.LinkMovementMethod mLinkMovementMethod;
    public String mName;
    public String mText;

    /**
     * _localFieldCount is the number of observable fields the subclass will register.
     */
    public ReviewSummaryRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setLinkMovementMethod(android.text.method.LinkMovementMethod linkMovementMethod);

    public abstract void setName(String name);

    public abstract void setText(String text);

    public android.text.method.LinkMovementMethod getLinkMovementMethod() {
        return mLinkMovementMethod;
    }

    public String getName() {
        return mName;
    }

    public String getText() {
        return mText;
    }

    public static ReviewSummaryRowBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root,
                                                  boolean attachToRoot) {
        // Delegates to the four-argument overload, supplying the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ReviewSummaryRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ReviewSummaryRowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReviewSummaryRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the row layout and returns its binding, which is cast to this
        // type.
        return (ReviewSummaryRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.review_summary_row, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static ReviewSummaryRowBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes no parent and does not attach, so the caller adds the returned root view itself.
        return (ReviewSummaryRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.review_summary_row, null, false, bindingComponent);
    }

    @Deprecated
    public static ReviewSummaryRowBinding bind(View view, Object bindingComponent) {
        // Binds an already inflated row view instead of inflating a new one.
        return (ReviewSummaryRowBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.review_summary_row);
    }

}
