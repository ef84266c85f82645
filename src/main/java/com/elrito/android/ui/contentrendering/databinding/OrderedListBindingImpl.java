/*
 * Concrete ordered-list binding that records which inputs changed in a bitmask and, on rebind,
 * reads the items from the ListViewModel. It passes those items, together with the link movement
 * method, to OrderedListViewHolder.setOrderedListItems on the LinearLayoutCompat container.
 * Setters and the model's change callbacks only set bits and request a rebind. executeBindings
 * later takes a copy of the mask, clears it under the object lock and updates the views. The view
 * model is observed as local field 0, so a listItems notification marks the list dirty without the
 * model being replaced.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.viewmodel.ListViewModel;

public class OrderedListBindingImpl extends OrderedListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

  public OrderedListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps two views, the root at index 0 and the list container at index 1; no included layouts
    // or ID-only views are declared.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private OrderedListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable field slot, which setViewModel uses to observe the view model.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Tags are cleared once the views are mapped, and setRootTag then ties the root view to this
    // binding.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Forces a first full bind even if no variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; the single 0x8 bit is enough because executeBindings tests
        // against 0xf.
        mDirtyFlags = 0x8L;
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
    // Returns false for variable IDs this layout does not declare, so callers that set variables
    // generically can tell nothing was applied.
    if (BR.linkMovementMethod == variableId) {
      setLinkMovementMethod((LinkMovementMethod) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((ListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLinkMovementMethod(@Nullable LinkMovementMethod LinkMovementMethod) {
    this.mLinkMovementMethod = LinkMovementMethod;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.linkMovementMethod);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable ListViewModel ViewModel) {
    // Registering before the field is stored moves the observer from the old model to the new one,
    // or drops it when the new one is null. Later listItems changes then arrive in onFieldChange
    // with localFieldId 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only one, so any other ID reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.elrito.android.ui.contentrendering.viewmodel.ListViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.ListViewModel ViewModel, int fieldId) {
    // BR._all means every property changed and is treated like a new model (0x1); listItems sets
    // 0x4; any other property returns false and requests no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.listItems) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.text.method.LinkMovementMethod LinkMovementMethod = mLinkMovementMethod;
    java.util.List<java.lang.String> viewModelListItems = null;
    com.elrito.android.ui.contentrendering.viewmodel.ListViewModel ViewModel = mViewModel;

    // Every dirty bit lies inside 0xf, so any change rereads the list, even one that only touches
    // the movement method. For example, 0x2 & 0xf = 0x2, which is nonzero.
    if ((dirtyFlags & 0xfL) != 0) {
      if (ViewModel != null) {
        // read viewModel.listItems
        viewModelListItems = ViewModel.getListItems();
      }
    }
    if ((dirtyFlags & 0xfL) != 0) {
      // The whole list is handed over again on each pass; a null view model leaves
      // viewModelListItems null here.
      com.elrito.android.ui.contentrendering.viewholder.OrderedListViewHolder.setOrderedListItems(this.mboundView1, viewModelListItems, LinkMovementMethod);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): linkMovementMethod
      flag 2 (0x4L): viewModel.listItems
      flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
