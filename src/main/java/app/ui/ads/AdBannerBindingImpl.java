/*
 * Colours the ad banner's root layout from a GoogleDfpViewModel: enabled gives the ads background
 * colour, otherwise the transparent background colour. setViewState stores the variable and sets a
 * dirty bit. executeBindings then reads isEnabled once and turns the chosen colour into a drawable
 * for the root background. The view state is not observed, so a change inside it shows only after
 * setViewState or invalidateAll is called again.
 */
package app.ui.ads;


import com.elrito.cnet.R;
import ads.googledfp.BR;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dfp.GoogleDfpViewModel;

public class AdBannerBindingImpl extends AdBannerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The ad container has an id but no binding expression, so mapBindings finds it by id and puts
    // it at slot 1; slot 0 is the root.
    sViewsWithIds.put(R.id.dfp_container, 1);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public AdBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public AdBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: nothing is observed.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit and 0x1 the view state bit. The only mask used, 0x3, covers
        // both.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The id comes from the BR class imported from ads.googledfp.
    if (BR.viewState == variableId) {
      setViewState((GoogleDfpViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewState(@Nullable GoogleDfpViewModel ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no slots are registered and so no change events arrive.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GoogleDfpViewModel viewState = mViewState;
    boolean viewStateIsEnabled = false;
    int tmp0DfpContainerBackground = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        // Example: a null view state leaves viewStateIsEnabled false, giving
        // ads_google_dfp_transparent_background; an enabled one gives ads_google_dfp_background.
        if (viewState != null) {
          // read viewState.isEnabled
          viewStateIsEnabled = viewState.isEnabled();
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(viewStateIsEnabled) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }

        // read viewState.isEnabled ? ads_google_dfp_background : ads_google_dfp_transparent_background
        tmp0DfpContainerBackground = ViewDataBinding.getColorFromResource(mboundView0, viewStateIsEnabled ? R.color.ads_google_dfp_background : R.color.ads_google_dfp_transparent_background);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // convertColorToDrawable wraps the int colour in a ColorDrawable before it is set as the
        // root's background.
        ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(tmp0DfpContainerBackground));
    }
  }
}
