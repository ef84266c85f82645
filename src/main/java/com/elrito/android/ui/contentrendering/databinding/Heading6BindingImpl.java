/*
 * Binds a HeadingViewModel's text into the heading text view as HTML through
 * TextViewKt.setHtmlText, along with the link movement method and the
 * content_rendering_underline_links resource flag. Setters and observable callbacks only OR bits
 * into mDirtyFlags under the object lock and request a rebind. executeBindings later takes and
 * clears those bits in one locked step and applies the values. The view model is observed in local
 * field slot 0, so its property changes come back through onFieldChange.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.HeadingViewModel;

public class Heading6BindingImpl extends Heading6Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;

  // dirty flag
  private long mDirtyFlags = -1;

  public Heading6BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a two-slot array: slot 0 is the root ConstraintLayout and slot 1 the text
    // view, with no included layouts or id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private Heading6BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks every binding dirty so the first executeBindings pass draws the text even if no
    // variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-invalidation bit. executeBindings tests against 0xf, so this bit alone
      // triggers the full bind.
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
    if (BR.linkMovementMethod == variableId) {
      setLinkMovementMethod((android.text.method.LinkMovementMethod) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((HeadingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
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
  public void setViewModel(@Nullable HeadingViewModel ViewModel) {
    // Stops observing the previous model and observes this one in slot 0. Passing null only
    // removes the old registration.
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
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((HeadingViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(HeadingViewModel ViewModel, int fieldId) {
    // Returning true tells the base class that the change affects this layout, so it schedules a
    // rebind. Any other property id returns false and is ignored.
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
      // Reading and clearing the flags under the lock means a change that arrives during this pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.text.method.LinkMovementMethod linkMovementMethod = mLinkMovementMethod;
    java.lang.String viewModelText = null;
    com.elrito.android.ui.contentrendering.viewmodel.HeadingViewModel viewModel = mViewModel;

    // Mask 0xf covers all four flags, so any change rereads the text; for example, a new movement
    // method sets 0x2, and 0x2 & 0xf is nonzero. With no model the text stays null and is still
    // passed to setHtmlText.
    if ((dirtyFlags & 0xfL) != 0) {



        if (viewModel != null) {
          // read viewModel.text
          viewModelText = viewModel.getText();
        }
    }
    if ((dirtyFlags & 0xfL) != 0) {

      com.elrito.android.ui.extensions.TextViewKt.setHtmlText(this.mboundView1, viewModelText, linkMovementMethod, this.mboundView1.getResources().getBoolean(R.bool.content_rendering_underline_links), null);
    }
  }

  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): linkMovementMethod
      flag 2 (0x4L): viewModel.text
      flag 3 (0x8L): null
    flag mapping end*/
}
