/*
 * Concrete paragraph binding that renders the view model's text as HTML in a single
 * AppCompatTextView. The setters and the model's change callbacks set bits in a dirty mask and
 * request a rebind. executeBindings copies and clears that mask under the object lock, then reads
 * the text and calls TextViewKt.setHtmlText with the link movement method and an underline-links
 * flag from resources. The view model is observed as local field 0, so a change to its text
 * property triggers a new render without replacing the model.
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
import com.elrito.android.ui.contentrendering.viewmodel.ParagraphViewModel;

public class ParagraphBindingImpl extends ParagraphBinding {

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
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;

  public ParagraphBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps two views, the root at index 0 and the text view at index 1; no included layouts or
    // ID-only views are declared.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ParagraphBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable field slot, which setViewModel uses to observe the view model.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Forces a first render, so the text view is set even when no model has been assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x8 alone is enough because executeBindings tests against 0xf.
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
    // Unknown variable IDs return false so generic callers can tell nothing was set.
    if (BR.linkMovementMethod == variableId) {
      setLinkMovementMethod((LinkMovementMethod) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((ParagraphViewModel) variable);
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
  public void setViewModel(@Nullable ParagraphViewModel ViewModel) {
    // Registers before storing the field, which moves the observer from the previous model to the
    // new one, or drops it when the new one is null.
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
    // Slot 0, the view model, is the only observed field.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.elrito.android.ui.contentrendering.viewmodel.ParagraphViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.ParagraphViewModel ViewModel, int fieldId) {
    // BR._all counts as a whole-model change (0x1); a text change sets 0x4; any other property
    // returns false and causes no rebind.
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
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.text.method.LinkMovementMethod linkMovementMethod = mLinkMovementMethod;
    java.lang.String viewModelText = null;
    com.elrito.android.ui.contentrendering.viewmodel.ParagraphViewModel ViewModel = mViewModel;

    // Every dirty bit lies inside 0xf, so any change renders the text again. For example, a
    // movement-method-only update gives 0x2 & 0xf = 0x2, which is nonzero.
    if ((dirtyFlags & 0xfL) != 0) {
      // A null model leaves viewModelText null, and that null is still passed to setHtmlText.
      if (ViewModel != null) {
        // read viewModel.text
        viewModelText = ViewModel.getText();
      }
    }
    if ((dirtyFlags & 0xfL) != 0) {
      // The underline setting is read from resources on each render; the last argument is passed
      // as null.
      com.elrito.android.ui.extensions.TextViewKt.setHtmlText(this.mboundView1, viewModelText, linkMovementMethod, this.mboundView1.getResources().getBoolean(R.bool.content_rendering_underline_links), null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): linkMovementMethod
      flag 2 (0x4L): viewModel.text
      flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
