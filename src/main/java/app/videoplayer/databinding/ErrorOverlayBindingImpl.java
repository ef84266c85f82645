/*
 * Concrete binding for the error overlay that copies the view model's message into errorText.
 * Changes are recorded as bits in mDirtyFlags by invalidateAll, by setViewModel, or by property
 * callbacks routed through onFieldChange. requestRebind then schedules executeBindings, which
 * takes and clears the bits under the lock and applies the text. Local field slot 0 is the view
 * model, registered by setViewModel so that its property notifications arrive here.
 */
package app.videoplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.fullscreen.BR;
import app.player.ErrorComponent;

public class ErrorOverlayBindingImpl extends ErrorOverlayBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Bits are 0x1 for a new view model or all of its properties changed, 0x2 for message changed,
   * and 0x4 for full invalidation. The constructor's invalidateAll replaces the -1 start value
   * with 0x4.
   */
  public long mDirtyFlags = -1;

  public ErrorOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a two-slot array; the constructor below reads slot 0 as the root layout
    // and slot 1 as the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ErrorOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (AppCompatTextView) bindings[1]
        );
    this.constraintLayout = (ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    this.errorText.setTag(null);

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

  public final boolean onViewModelChanged(ErrorComponent.ErrorViewModel ViewModel, int fieldId) {
    // BR._all means any property may have changed, so it is treated like a new view model (bit
    // 0x1).
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    if (fieldId == BR.message) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((ErrorComponent.ErrorViewModel) object, fieldId);
    }
    return false;
  }

  public void setViewModel(@Nullable ErrorComponent.ErrorViewModel ViewModel) {
    // Registering slot 0 first moves the property listener to the new view model, so its later
    // message changes reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel
    ErrorComponent.ErrorViewModel viewModel = mViewModel;
    // viewModel.getMessage()
    String viewModelGetMessage = null;

    // Mask 0x7 covers all three bits, so any pending change rereads the message; with a null view
    // model the text is set to null.
    if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.getMessage()
                viewModelGetMessage = viewModel.getMessage();
            }
    }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelGetMessage);
        }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ErrorComponent.ErrorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
