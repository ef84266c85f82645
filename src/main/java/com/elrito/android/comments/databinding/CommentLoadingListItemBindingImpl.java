/*
 * Maps the loading item's views into fields and runs binding passes that only clear the dirty
 * mask. The layout has no variables or expressions, so setVariable returns true for any id without
 * storing anything, onFieldChange never asks for a rebind, and executeBindings writes to no view.
 */
package com.elrito.android.comments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrito.android.comments.R;

/**
 * Binding for the loading list item; it has no variables and binds nothing.
 */
public class CommentLoadingListItemBindingImpl extends CommentLoadingListItemBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // loading_indicator has an id but no expression, so it is mapped into slot 1, while slot 0 is
    // the root layout.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.loading_indicator, 1);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Two slots: the root ConstraintLayout and the loading indicator.
   */
  public CommentLoadingListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public CommentLoadingListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.elrito.android.ui.view.LoadingIndicator) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit, and executeBindings just resets it to zero.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True only between invalidateAll and the next executeBindings, since nothing else sets a
      // bit after construction.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
