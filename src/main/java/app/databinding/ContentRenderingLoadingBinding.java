/*
 * Binds a loading placeholder layout that has no variables. mapBindings finds the loading
 * indicator through the id map at slot 1 and the root at slot 0. The dirty flags only let
 * hasPendingBindings report the first pass, and executeBindings just clears them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrito.cnet.R;

public class ContentRenderingLoadingBinding extends DealsLoadingItemBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.loading_indicator, 1);
  }
  /**
   * Starts all ones and becomes 0x1 in invalidateAll. Nothing else sets bits, since no variable or
   * observable is bound.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ContentRenderingLoadingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ContentRenderingLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local observable ids are passed because nothing in this layout is observed, which matches
    // onFieldChange returning false.
    super(bindingComponent, root, 0
    , (com.elrito.android.ui.view.LoadingIndicator) bindings[1]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
}
