/*
 * Abstract binding for the content intro add-on layout that exposes its author name, by and
 * description text views and holds the bound ContentViewModel, leaving setViewModel to a subclass.
 * The static inflate and bind overloads supply DataBindingUtil's default component when none is
 * given and pass R.layout.content_intro_addon to inflateInternal or to the library's bind.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.ContentViewModel;

public abstract class ContentIntroAddonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView authorName;

  @NonNull
  public final AppCompatTextView by;

  @NonNull
  public final AppCompatTextView description;

  @Bindable
  public ContentViewModel mViewModel;

  /**
   * The local field count goes to the superclass, which sizes its tracking of observed fields from
   * it.
   */
  public ContentIntroAddonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView authorName, AppCompatTextView by, AppCompatTextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.by = by;
    this.description = description;
  }

  public abstract void setViewModel(@Nullable ContentViewModel viewModel);

  @Nullable
  public ContentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentIntroAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which stays null unless the app set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentIntroAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentIntroAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root only supplies layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<ContentIntroAddonBinding>inflateInternal(inflater, R.layout.content_intro_addon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContentIntroAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a parent.
    return ViewDataBinding.<ContentIntroAddonBinding>inflateInternal(inflater, R.layout.content_intro_addon, null, false, component);
  }

  public static ContentIntroAddonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentIntroAddonBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for the view under R.layout.content_intro_addon, and the result is
    // cast to this type.
    return (ContentIntroAddonBinding)bind(component, view, R.layout.content_intro_addon);
  }
}
