/*
 * Abstract binding for the ordered_list layout that carries two bindable variables, a
 * ListViewModel and a LinkMovementMethod, which a concrete subclass writes into the views. Callers
 * get an instance from the static inflate or bind factories. Each factory resolves to
 * R.layout.ordered_list and uses the default binding component unless one is passed in. The
 * getters return whatever the subclass setters last stored in the public fields.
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

public abstract class OrderedListBinding extends ViewDataBinding {
  @Bindable
  public ListViewModel mViewModel;

  @Bindable
  public LinkMovementMethod mLinkMovementMethod;

  public OrderedListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the concrete binding can register for this model's change notifications, not just
   * store it, before it requests a rebind.
   */
  public abstract void setViewModel(@Nullable ListViewModel viewModel);

  @Nullable
  public ListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLinkMovementMethod(@Nullable LinkMovementMethod linkMovementMethod);

  @Nullable
  public LinkMovementMethod getLinkMovementMethod() {
    return mLinkMovementMethod;
  }

  @NonNull
  public static OrderedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component to the four-argument overload; with attachToRoot false, root
    // only supplies layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ordered_list and returns the binding created for it.
    return ViewDataBinding.<OrderedListBinding>inflateInternal(inflater, R.layout.ordered_list, root, attachToRoot, component);
  }

  @NonNull
  public static OrderedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<OrderedListBinding>inflateInternal(inflater, R.layout.ordered_list, null, false, component);
  }

  @NonNull
  public static OrderedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderedListBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view that was already inflated from
    // R.layout.ordered_list.
    return (OrderedListBinding)bind(component, view, R.layout.ordered_list);
  }
}
