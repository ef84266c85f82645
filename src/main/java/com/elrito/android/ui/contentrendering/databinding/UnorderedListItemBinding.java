/*
 * Base type for the item row binding. It exposes the itemText view and two bindable values, while
 * the subclass that implements setText and setLinkMovementMethod decides when they reach the view.
 * Both inflate methods build it from R.layout.unordered_list_item, and the three-argument one uses
 * the library's default binding component.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.text.method.LinkMovementMethod;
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

/**
 * Binding for unordered_list_item, one bullet row of an unordered list.
 */
public abstract class UnorderedListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView itemText;

  @Bindable
  public String mText;

  @Bindable
  public LinkMovementMethod mLinkMovementMethod;

  public UnorderedListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setLinkMovementMethod(@Nullable LinkMovementMethod linkMovementMethod);

  @Nullable
  public LinkMovementMethod getLinkMovementMethod() {
    return mLinkMovementMethod;
  }

  @NonNull
  public static UnorderedListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnorderedListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnorderedListItemBinding>inflateInternal(inflater, R.layout.unordered_list_item, root, attachToRoot, component);
  }
}
