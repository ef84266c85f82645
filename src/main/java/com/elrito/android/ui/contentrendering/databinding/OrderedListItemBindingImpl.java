/*
 * Concrete binding for one ordered-list row. The setters for ordinal text, item text and link
 * movement method each store the value, set a dirty bit and request a rebind. executeBindings then
 * pushes only the changed parts into the two text views. Nothing is observed, so values change
 * only through the setters or setVariable. The item text goes through TextViewKt.setHtmlText with
 * an underline-links flag read from resources, and the ordinal goes through
 * TextViewBindingAdapter.setText.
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
import com.elrito.android.ui.contentrendering.R;

public class OrderedListItemBindingImpl extends OrderedListItemBinding {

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
  private final androidx.appcompat.widget.AppCompatTextView mboundView2;

  public OrderedListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps three views: index 0 is the root, index 1 the ordinal label and index 2 the item text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private OrderedListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields, which is why onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.ordinalNumber.setTag(null);
    setRootTag(root);
    // Schedules the first bind so both text views are filled from whatever values are set before
    // it runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 falls inside both the 0xb and 0xc masks, so a full invalidation updates both
        // views.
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
    // Unknown variable IDs fall through and return false.
    if (BR.linkMovementMethod == variableId) {
      setLinkMovementMethod((LinkMovementMethod) variable);
    }
    else if (BR.text == variableId) {
      setText((String) variable);
    }
    else if (BR.ordinalText == variableId) {
      setOrdinalText((String) variable);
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.linkMovementMethod);
    super.requestRebind();
  }
  @Override
  public void setText(@Nullable String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }
  @Override
  public void setOrdinalText(@Nullable String OrdinalText) {
    this.mOrdinalText = OrdinalText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.ordinalText);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no outside change can mark this row dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and cleared under the lock, so a setter that runs during the bind sets
      // bits for the next pass and its update is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.text.method.LinkMovementMethod linkMovementMethod = mLinkMovementMethod;
    java.lang.String text = mText;
    java.lang.String ordinalText = mOrdinalText;

    // The 0xb mask covers linkMovementMethod (0x1), text (0x2) and invalidateAll (0x8). For
    // example, setting only the ordinal gives 0x4 & 0xb = 0, so the HTML is not rendered again.
    if ((dirtyFlags & 0xbL) != 0) {
        // The underline setting is read from resources on every render, so it follows the current
        // configuration; the last argument is passed as null.
        com.elrito.android.ui.extensions.TextViewKt.setHtmlText(this.mboundView2, text, linkMovementMethod, this.mboundView2.getResources().getBoolean(R.bool.content_rendering_underline_links), null);
    }
    // The 0xc mask covers ordinalText (0x4) and invalidateAll (0x8), so a text-only change leaves
    // the label alone.
    if ((dirtyFlags & 0xcL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ordinalNumber, ordinalText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): linkMovementMethod
      flag 1 (0x2L): text
      flag 2 (0x4L): ordinalText
      flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
