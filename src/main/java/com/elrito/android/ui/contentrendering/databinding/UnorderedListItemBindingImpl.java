/*
 * Binds one row's text and link movement method to its AppCompatTextView. Each setter stores its
 * value, sets its own dirty bit and asks for a rebind. executeBindings then applies only the parts
 * whose bit, or the full-invalidation bit, is set. Neither value is observed for inner changes, so
 * onFieldChange never starts a rebind.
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
 * Binds unordered_list_item: the item text, its links handled by the movement method. Dirty bits: 0x1 the text, 0x2 the movement method, 0x4 a full invalidation.
 */
public class UnorderedListItemBindingImpl extends UnorderedListItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public UnorderedListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views are mapped: index 0 is the root LinearLayout and index 1 is the itemText view that
    // is handed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private UnorderedListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.itemText.setTag(null);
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
    if (BR.text == variableId) {
      setText((String) variable);
    }
    else if (BR.linkMovementMethod == variableId) {
      setLinkMovementMethod((android.text.method.LinkMovementMethod) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public void setText(@Nullable String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  public void setLinkMovementMethod(@Nullable android.text.method.LinkMovementMethod LinkMovementMethod) {
    this.mLinkMovementMethod = LinkMovementMethod;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.linkMovementMethod);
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
      mDirtyFlags = 0;
    }
    // 0x5 is the text bit or full invalidation. After only setText the flags are 0x1: 0x1 & 0x5 is
    // nonzero, so the text is set, while 0x1 & 0x6 is zero, so the movement method is left as it
    // was.
    if ((dirtyFlags & 0x5L) != 0) {
      // Goes through the library's TextView adapter instead of calling setText on the view, and
      // that adapter leaves the view alone when the text is unchanged.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemText, mText);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Runs on the movement method bit or full invalidation; a null value is passed on as is.
      this.itemText.setMovementMethod(mLinkMovementMethod);
    }
  }
}
