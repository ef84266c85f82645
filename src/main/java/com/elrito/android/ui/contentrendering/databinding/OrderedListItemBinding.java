/*
 * Abstract binding for a single ordered-list row. It exposes the ordinal label view and three
 * bindable values: the ordinal string, the item text and the link movement method. The static
 * inflate and bind factories resolve to R.layout.ordered_list_item and use the default component
 * unless one is passed in. A concrete subclass stores new values and schedules the view update,
 * while the getters here only return the fields.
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

public abstract class OrderedListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ordinalNumber;

  @Bindable
  public LinkMovementMethod mLinkMovementMethod;

  @Bindable
  public String mText;

  @Bindable
  public String mOrdinalText;

  public OrderedListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView ordinalNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ordinalNumber = ordinalNumber;
  }

  public abstract void setLinkMovementMethod(@Nullable LinkMovementMethod linkMovementMethod);

  @Nullable
  public LinkMovementMethod getLinkMovementMethod() {
    return mLinkMovementMethod;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setOrdinalText(@Nullable String ordinalText);

  @Nullable
  public String getOrdinalText() {
    return mOrdinalText;
  }

  @NonNull
  public static OrderedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload; with attachToRoot true the row
    // is added to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ordered_list_item and returns the binding created for it.
    return ViewDataBinding.<OrderedListItemBinding>inflateInternal(inflater, R.layout.ordered_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the row to a container.
    return ViewDataBinding.<OrderedListItemBinding>inflateInternal(inflater, R.layout.ordered_list_item, null, false, component);
  }

  @NonNull
  public static OrderedListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderedListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view that was already inflated from
    // R.layout.ordered_list_item.
    return (OrderedListItemBinding)bind(component, view, R.layout.ordered_list_item);
  }
}
