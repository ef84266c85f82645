/*
 * Base type for the blank space row binding. It holds a bindable VerticalSpaceViewModel and
 * inflates R.layout.vertical_space, and the three-argument inflate uses the library's default
 * binding component. The subclass implements setViewModel.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.VerticalSpaceViewModel;

/**
 * Binding for vertical_space, a blank row between chunks.
 */
public abstract class VerticalSpaceBinding extends ViewDataBinding {
  @Bindable
  public VerticalSpaceViewModel mViewModel;

  public VerticalSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable VerticalSpaceViewModel viewModel);

  @Nullable
  public VerticalSpaceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VerticalSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerticalSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VerticalSpaceBinding>inflateInternal(inflater, R.layout.vertical_space, root, attachToRoot, component);
  }
}
