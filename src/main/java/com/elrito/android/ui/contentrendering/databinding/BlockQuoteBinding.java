/*
 * Defines the abstract binding for the block_quote layout, holding a link movement method and a
 * view model that concrete subclasses apply to the views. The one-, two- and three-argument entry
 * points supply DataBindingUtil's default component and hand off to the deprecated overloads,
 * which pass R.layout.block_quote to ViewDataBinding's inflateInternal or bind.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.BlockQuoteViewModel;

public abstract class BlockQuoteBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and read back through getLinkMovementMethod.
   */
  public LinkMovementMethod mLinkMovementMethod;

  public BlockQuoteViewModel mViewModel;

  public BlockQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value and schedule a rebind so the views pick it up.
   */
  public abstract void setLinkMovementMethod(LinkMovementMethod linkMovementMethod);

  public LinkMovementMethod getLinkMovementMethod() {
    return mLinkMovementMethod;
  }

  public abstract void setViewModel(BlockQuoteViewModel viewModel);

  public BlockQuoteViewModel getViewModel() {
    return mViewModel;
  }

  public static BlockQuoteBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BlockQuoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlockQuoteBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.block_quote, root, attachToRoot, component);
  }

  @Deprecated
  public static BlockQuoteBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the view is not attached and gets no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.block_quote, null, false, component);
  }

  public static BlockQuoteBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlockQuoteBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from block_quote.
    return (BlockQuoteBinding)bind(component, view, R.layout.block_quote);
  }
}
