/*
 * Binds the pull-quote layout to a PullQuoteViewModel and a LinkMovementMethod. It exposes the
 * quote text view as a field and keeps both variables in public fields that their getters return.
 * Static inflate and bind overloads without a component argument forward DataBindingUtil's default
 * component to the overloads that take one, which pass the pull_quote layout id to
 * ViewDataBinding. An implementing subclass supplies both setters.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.PullQuoteViewModel;

public abstract class PullQuoteBinding extends ViewDataBinding {
  public final AppCompatTextView quoteText;

  /**
   * Movement method used for links in the quote text; null until setLinkMovementMethod assigns it.
   */
  public LinkMovementMethod mLinkMovementMethod;

  public PullQuoteViewModel mViewModel;

  public PullQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView quoteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quoteText = quoteText;
  }

  public abstract void setLinkMovementMethod(LinkMovementMethod linkMovementMethod);

  public LinkMovementMethod getLinkMovementMethod() {
    return mLinkMovementMethod;
  }

  public abstract void setViewModel(PullQuoteViewModel viewModel);

  public PullQuoteViewModel getViewModel() {
    return mViewModel;
  }

  public static PullQuoteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PullQuoteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PullQuoteBinding>inflateInternal(inflater, R.layout.pull_quote, root, attachToRoot, component);
  }

  public static PullQuoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PullQuoteBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null parent and attachToRoot false, so the caller attaches the returned root itself.
    return ViewDataBinding.<PullQuoteBinding>inflateInternal(inflater, R.layout.pull_quote, null, false, component);
  }

  public static PullQuoteBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PullQuoteBinding bind(View view, Object component) {
    // Binds an existing view against the pull_quote layout id and narrows the result to this type.
    return (PullQuoteBinding)bind(component, view, R.layout.pull_quote);
  }
}
