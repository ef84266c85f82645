/*
 * Holds a ListViewModel and a link movement method, marks each change with its own dirty bit, and
 * on the next rebind passes the view model's items and the movement method to
 * UnorderedListViewHolder.setUnorderedListItems for the root LinearLayout. The setters and
 * invalidateAll only record bits and request a rebind. executeBindings takes and clears those bits
 * under the object's lock and then does the work. Nothing inside the view model is observed, so a
 * change to its items shows only after setViewModel or invalidateAll is called again.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.viewmodel.ListViewModel;

/**
 * Binds unordered_list: one unordered_list_item row per item of the view model, with the link movement method. Dirty bits: 0x1 the link movement method, 0x2 the view model, 0x4 a full invalidation.
 */
public class UnorderedListBindingImpl extends UnorderedListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings is true from construction; the constructor's
   * invalidateAll then narrows it to the full-invalidation bit 0x4.
   */
  private long mDirtyFlags = -1L;

  public UnorderedListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private UnorderedListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root view, which lets the data binding library find
    // this binding again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    if (BR.linkMovementMethod == variableId) {
      setLinkMovementMethod((android.text.method.LinkMovementMethod) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.elrito.android.ui.contentrendering.viewmodel.ListViewModel) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setLinkMovementMethod(@Nullable android.text.method.LinkMovementMethod LinkMovementMethod) {
    this.mLinkMovementMethod = LinkMovementMethod;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.linkMovementMethod);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.elrito.android.ui.contentrendering.viewmodel.ListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
      // Copying and clearing happen together under the lock, so a setter that runs during the pass
      // sets its bit for a later pass instead of having it wiped.
      mDirtyFlags = 0;
    }
    // 0x7 covers all three bits, so any change rebuilds the whole list; for example, a movement
    // method change alone (0x1) still reads the items again.
    if ((dirtyFlags & 0x7L) != 0) {
      ListViewModel viewModel = mViewModel;
      // A null view model gives an empty list rather than skipping the call, so the helper is
      // still called, with nothing to show.
      java.util.List<String> items = viewModel == null ? java.util.Collections.<String>emptyList() : viewModel.getListItems();
      com.elrito.android.ui.contentrendering.viewholder.UnorderedListViewHolder.setUnorderedListItems(this.mboundView0, items, mLinkMovementMethod);
    }
  }
}
