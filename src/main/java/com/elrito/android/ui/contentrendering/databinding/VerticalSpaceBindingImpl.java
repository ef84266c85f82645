/*
 * Stores a VerticalSpaceViewModel and tracks it with dirty bits like the other bindings, but
 * executeBindings writes nothing to the view, so the row's look comes from the layout alone.
 * Setting the view model still notifies listeners and requests a rebind, and that rebind only
 * clears the bits.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;

/**
 * Binds vertical_space: the view model is only held; the row is blank space.
 */
public class VerticalSpaceBindingImpl extends VerticalSpaceBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.view.View mboundView0;

  /**
   * -1L sets every bit, so the binding reports pending work until the constructor's invalidateAll
   * narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public VerticalSpaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private VerticalSpaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Here 0x2 is the full-invalidation bit, because the view model uses 0x1.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((com.elrito.android.ui.contentrendering.viewmodel.VerticalSpaceViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable com.elrito.android.ui.contentrendering.viewmodel.VerticalSpaceViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are read and cleared but not applied, so a pass only makes hasPendingBindings
      // return false again.
      mDirtyFlags = 0;
    }
  }
}
