/*
 * Concrete play/pause binding. It shows the view model's image on the button, hides the button
 * while the model reports play/pause as disabled, and forwards clicks to the model. Changes set
 * bits in mDirtyFlags through invalidateAll, setViewModel, or the model's property callbacks via
 * onFieldChange, and executeBindings later consumes the bits and updates only the affected
 * attributes. Clicks go from the button through the ClickListenerWrapper held in mCallback to
 * _internalCallbackOnClick, which reads the view model current at click time.
 */
package app.videoplayer.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.extensions.android.view.ViewKt;

import app.fullscreen.BR;
import app.player.BasicMediaControlsViewModel;
import callback.ClickListenerWrapper;

public class PlayPauseBindingImpl extends PlayPauseBinding implements ClickListenerWrapper.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final ConstraintLayout constraintLayout;
  // listeners
  @Nullable
  public final View.OnClickListener mCallback;

  /**
   * Bits are 0x1 for a new view model or all properties changed, 0x2 for the button image, 0x4 for
   * the enabled state, and 0x8 for full invalidation.
   */
  public long mDirtyFlags = -1;

  public PlayPauseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public PlayPauseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (AppCompatImageButton) bindings[1]
        );
    this.constraintLayout = (ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    this.playPauseButton.setTag(null);

    setRootTag(root);
    // listeners
    mCallback = new ClickListenerWrapper(this, 1);
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    BasicMediaControlsViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // A click while no view model is set is ignored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.onClickPlayPause();
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The click listener is attached only under the full-invalidation bit 0x8, so invalidating
        // also reattaches it.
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

  public final boolean onViewModelChanged(BasicMediaControlsViewModel ViewModel, int fieldId) {
    // BR._all is treated like a new view model, rebinding both the image and the visibility.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    if (fieldId == BR.playPauseButtonImage) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    if (fieldId == BR.enabled) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((BasicMediaControlsViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable BasicMediaControlsViewModel ViewModel) {
    // Registering slot 0 moves the property listener to the new model, so its later image and
    // enabled changes reach onViewModelChanged.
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
    BasicMediaControlsViewModel viewModel = mViewModel;
    // Boolean.valueOf(viewModel.isEnabled())
    boolean viewModelIsEnabledJavaLangBooleanValueOf = false;
    // viewModel.isEnabled()
    boolean viewModelIsEnabled = false;
    // !Boolean.valueOf(viewModel.isEnabled())
    boolean viewModelIsEnabledNot = false;
    // viewModel.getPlayPauseButtonImage()
    Drawable viewModelGetPlayPauseButtonImage = null;

    if ((dirtyFlags & 0xfL) != 0) {
                            // 0xb is 0x8|0x2|0x1, so the image is reread on full invalidation, on
                            // a new view model, or on an image change.
                            if ((dirtyFlags & 0xbL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getPlayPauseButtonImage()
                            viewModelGetPlayPauseButtonImage = viewModel.getPlayPauseButtonImage();
                        }
                }
                // 0xd is 0x8|0x4|0x1. For example, a notification for enabled alone sets 0x4, so
                // only visibility is recomputed and the image is left as it is.
                if ((dirtyFlags & 0xdL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isEnabled()
                            viewModelIsEnabled = viewModel.getPlayPauseEnabled();
                        }


                    viewModelIsEnabledJavaLangBooleanValueOf = viewModelIsEnabled;


                        // read !Boolean.valueOf(viewModel.isEnabled())
                        viewModelIsEnabledNot = !viewModelIsEnabledJavaLangBooleanValueOf;
                }
    }
    if ((dirtyFlags & 0x8L) != 0) {

        this.playPauseButton.setOnClickListener(mCallback);
    }
        if ((dirtyFlags & 0xbL) != 0) {

            ImageButtonAdapter.setButtonDrawable(this.playPauseButton, viewModelGetPlayPauseButtonImage);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewKt.setIsInvisible(this.playPauseButton, viewModelIsEnabledNot);
        }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((BasicMediaControlsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
