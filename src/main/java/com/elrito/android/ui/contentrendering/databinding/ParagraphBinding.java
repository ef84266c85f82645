/*
 * Abstract binding for the paragraph layout that carries a ParagraphViewModel and a
 * LinkMovementMethod as bindable variables. Instances come from the static inflate or bind
 * factories. Each factory resolves to R.layout.paragraph and uses the default binding component
 * unless one is passed in. The abstract setters are implemented by the concrete binding, which
 * stores the value and schedules a rebind; the getters only return the public fields.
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
import com.elrito.android.ui.contentrendering.viewmodel.ParagraphViewModel;

public abstract class ParagraphBinding extends ViewDataBinding {
  @Bindable
  public ParagraphViewModel mViewModel;

  @Bindable
  public LinkMovementMethod mLinkMovementMethod;

  public ParagraphBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the concrete binding can observe this model, which lets later text changes render
   * again without another call.
   */
  public abstract void setViewModel(@Nullable ParagraphViewModel viewModel);

  @Nullable
  public ParagraphViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLinkMovementMethod(@Nullable LinkMovementMethod linkMovementMethod);

  @Nullable
  public LinkMovementMethod getLinkMovementMethod() {
    return mLinkMovementMethod;
  }

  @NonNull
  public static ParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload; with attachToRoot false, root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.paragraph and returns the binding created for it.
    return ViewDataBinding.<ParagraphBinding>inflateInternal(inflater, R.layout.paragraph, root, attachToRoot, component);
  }

  @NonNull
  public static ParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root to a container.
    return ViewDataBinding.<ParagraphBinding>inflateInternal(inflater, R.layout.paragraph, null, false, component);
  }

  @NonNull
  public static ParagraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParagraphBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view that was already inflated from R.layout.paragraph.
    return (ParagraphBinding)bind(component, view, R.layout.paragraph);
  }
}
