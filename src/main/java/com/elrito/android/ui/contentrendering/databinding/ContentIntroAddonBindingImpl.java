/*
 * The constructor maps four views, clears their tags and schedules a full bind. setViewModel and
 * changes reported by the observed view model only set a dirty bit and request a rebind.
 * executeBindings takes and clears the mask under the object lock, then, if either bit is set,
 * writes the author text, the author and label visibility, and the description from the current
 * view model.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.viewmodel.ContentViewModel;

/**
 * Binds content_intro_addon: the author line, shown with its "by" label only when there is an author, and the description. Dirty bits: 0x1 the view model, 0x2 a full invalidation.
 */
public class ContentIntroAddonBindingImpl extends ContentIntroAddonBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so a bind is pending from the moment of construction.
   */
  private long mDirtyFlags = -1L;

  public ContentIntroAddonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four views are mapped: index 0 is the root layout and 1 to 3 are the three text views handed
    // to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ContentIntroAddonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields; slot 0 holds the view model.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.authorName.setTag(null);
    this.by.setTag(null);
    this.description.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so before any view model is set the texts are null and the author
    // line is hidden.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits rather than ORing, which loses nothing because executeBindings
      // treats 0x1 and 0x2 alike.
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
      setViewModel((com.elrito.android.ui.contentrendering.viewmodel.ContentViewModel) variable);
    }
    else {
      // Returns false for an id this layout does not declare, so the caller can tell the variable
      // was not taken.
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable com.elrito.android.ui.contentrendering.viewmodel.ContentViewModel ViewModel) {
    // Moves the slot-0 observation to the new view model, so onFieldChange reports changes of the
    // current model only.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // any change of the observed view model rebinds the views that read it
    if (localFieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reading and clearing under the lock means a bit set during the bind below stays set and
      // causes another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ContentViewModel viewModel = mViewModel;
      String author = viewModel == null ? null : viewModel.getAuthorName();
      // Only null is checked: no view model or a null author hides both views, while an empty
      // string still shows them.
      int authorVisibility = author == null ? View.GONE : View.VISIBLE;
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, author);
      this.authorName.setVisibility(authorVisibility);
      this.by.setVisibility(authorVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModel == null ? null : viewModel.getDescription());
    }
  }
}
