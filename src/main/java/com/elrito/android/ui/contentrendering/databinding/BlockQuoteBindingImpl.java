/*
 * Binds a block-quote view model's text to the layout's single text view as HTML, using the given
 * link movement method and the underline-links boolean resource. Setters and observable callbacks
 * set bits in mDirtyFlags: 0x1 for a new or wholly changed view model, 0x2 for a new movement
 * method, 0x4 for a text change and 0x8 for full invalidation. executeBindings takes and clears
 * these bits under the lock, then reads the text and calls TextViewKt.setHtmlText.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.BlockQuoteViewModel;
import com.elrito.android.ui.extensions.TextViewKt;

public class BlockQuoteBindingImpl extends BlockQuoteBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout mboundView0;

  private final AppCompatTextView mboundView1;

  /**
   * Starts with all bits set; the constructor's invalidateAll then replaces the value with 8.
   */
  private long mDirtyFlags = -1L;

  static {
    // With no included layouts and no extra id-only views, mapBindings collects just the two bound
    // views.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public BlockQuoteBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private BlockQuoteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable local field: the view model at index 0, matching updateRegistration(0, ...)
    // and onFieldChange.
    super(bindingComponent, root, 1);
    this.mboundView0 = ((ConstraintLayout) bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView1 = ((AppCompatTextView) bindings[1]);
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any earlier bits are replaced by the invalidate-all bit.
      mDirtyFlags = 8L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.linkMovementMethod == variableId) {
      setLinkMovementMethod((LinkMovementMethod) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((BlockQuoteViewModel) variable);
    }
    else {
      // Unknown ids return false so the caller can tell the variable was not taken.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLinkMovementMethod(LinkMovementMethod linkMovementMethod) {
    this.mLinkMovementMethod = linkMovementMethod;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.linkMovementMethod);
    super.requestRebind();
  }

  @Override
  public void setViewModel(BlockQuoteViewModel viewModel) {
    // Observes the new view model as local field 0 and replaces any earlier registration, so its
    // changes come through onFieldChange.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0 is registered, so any other id is ignored.
        return onChangeViewModel((BlockQuoteViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(BlockQuoteViewModel ViewModel, int fieldId) {
    // BR._all means every property may have changed, marked like a new view model.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.text) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // Properties other than text are not used by this layout.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Swapping under the lock keeps any bits set during binding for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.text.method.LinkMovementMethod linkMovementMethod = mLinkMovementMethod;
    java.lang.String textViewBindingString = null;
    com.elrito.android.ui.contentrendering.viewmodel.BlockQuoteViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0xfL) != 0) {

        // A null view model leaves the text null.
        if (viewModel != null) {
          // read viewModel.text
          textViewBindingString = viewModel.getText();
        }
    }
    // Uses the same mask as the read above, so any dirty bit reapplies the text. For example, if
    // only 0x2 (movement method) is set, the text is still reread and set again.
    if ((dirtyFlags & 0xfL) != 0) {

      TextViewKt.setHtmlText(this.mboundView1, textViewBindingString, linkMovementMethod, this.mboundView1.getResources().getBoolean(R.bool.content_rendering_underline_links), null);
    }
  }
}
