/*
 * Pushes a PodCastViewModel's state into the podcast layout's views and routes play/pause clicks
 * back to it. Setting the view model, or a property notification from it, sets bits in mDirtyFlags
 * and requests a rebind, which leads ViewDataBinding to call executeBindings. That method
 * snapshots and clears the flags, then updates only the views whose mask overlaps the snapshot.
 * Every read of the view model is null-guarded, so a null view model binds a null name, zero seek
 * values, no seek listener, the default time string and the platform play icon.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.generated.callback.OnClickListener;

public class PodcastBindingImpl extends PodcastBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private final android.widget.ProgressBar mboundView3;

  /**
   * Wraps this binding as its own listener with id 1; it is attached to the button only on a full
   * rebind (bit 0x80).
   */
  private final android.view.View.OnClickListener mCallback4;

  /**
   * Bit layout: 0x1 view model replaced or changed wholesale, 0x2 name, 0x4 play/pause image, 0x8
   * controlsEnabled, 0x10 seek bar max, 0x20 seek bar progress, 0x40 progress time, 0x80 full
   * rebind. Starting at -1L marks everything dirty until the constructor's invalidateAll replaces
   * it with 0x80.
   */
  private long mDirtyFlags = -1L;
  public PodcastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Six views are mapped from the root; the casts below show indices 0 to 5 as root layout,
    // name, button, progress bar, seek bar and progress time.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PodcastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[4]
        );
    this.contentRenderingPodCastName.setTag(null);
    this.contentRenderingPodCastPlayPauseButton.setTag(null);
    this.contentRenderingPodCastProgressTime.setTag(null);
    this.contentRenderingPodCastSeekBar.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.ProgressBar) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new OnClickListener(this, 1);
    // Marks a full rebind so the first executeBindings fills every view and attaches the click
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x80 alone already matches every mask in
        // executeBindings.
        mDirtyFlags = 0x80L;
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
    // Returns false for any id other than BR.viewModel, so the caller can tell this layout has no
    // such variable.
    boolean variableSet = true;
      if (BR.viewModel == variableId) {
        setViewModel((com.elrito.android.ui.contentrendering.viewmodel.PodCastViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(com.elrito.android.ui.contentrendering.viewmodel.PodCastViewModel ViewModel) {
    // Registers the new view model as observed object 0, so its property notifications arrive in
    // onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 is in every mask except the click-listener one, so a new view model refreshes
      // every value but leaves the listener as is; the listener still reaches the new model
      // because the click callback reads mViewModel at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.elrito.android.ui.contentrendering.viewmodel.PodCastViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.PodCastViewModel ViewModel, int fieldId) {
    // BR._all means any property may have changed, so it is treated like a new view model (0x1).
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    if (fieldId == BR.name) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.playPauseButtonImage) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.controlsEnabled) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.seekBarMaxProgress) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.seekBarProgress) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == BR.progressTime) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    // Property ids not listed set no bit and report no change.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a change arriving mid-pass sets fresh bits
      // for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String progressTimeGetResourcesGetStringContentRenderingPodCastTimeDefaultProgressTime = null;
    boolean controlsEnabled = false;
    boolean isControlsEnabledViewModelBooleanFalseViewModelIsControlsEnabled = false;
    android.graphics.drawable.Drawable viewModelPlayPauseButtonImage = null;
    boolean playPauseButtonImageIsNull = false;
    java.lang.String name = null;
    com.elrito.android.ui.contentrendering.viewmodel.PodCastViewModel viewModel = mViewModel;
    android.widget.SeekBar.OnSeekBarChangeListener seekBarChangeListenerFromViewModel = null;
    android.graphics.drawable.Drawable playPauseButtonImageDrawableContentRenderingPodCastPlayPauseButtonGetContextAndroidRDrawableIcMediaPlay = null;
    java.lang.String progressTime = null;
    boolean progressTimeIsNull = false;
    int seekBarMaxProgress = 0;
    int seekBarProgress = 0;

    // Each mask below combines 0x1, 0x80 and one property's own bit, e.g. 0x85 = 0x80 | 0x4 | 0x1
    // for the play/pause image.
    if ((dirtyFlags & 0xffL) != 0) {



        if ((dirtyFlags & 0x89L) != 0) {

            if (viewModel != null) {
                // read viewModel.isControlsEnabled()
                controlsEnabled = viewModel.isControlsEnabled();
            }
        // read !viewModel.isControlsEnabled()
        isControlsEnabledViewModelBooleanFalseViewModelIsControlsEnabled = !controlsEnabled;
        }
        if ((dirtyFlags & 0x85L) != 0) {

            if (viewModel != null) {
                // read viewModel.getPlayPauseButtonImage()
                viewModelPlayPauseButtonImage = viewModel.getPlayPauseButtonImage();
            }


            // read viewModel.getPlayPauseButtonImage() == null
            playPauseButtonImageIsNull = viewModelPlayPauseButtonImage == null;
            if((dirtyFlags & 0x85L) != 0) {
                if(playPauseButtonImageIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // The seek bar listener has no property bit, so it is re-read only when the view model
        // itself is replaced or on a full rebind.
        if ((dirtyFlags & 0x81L) != 0) {

            if (viewModel != null) {
                // read viewModel.getSeekBarChangeListener()
                seekBarChangeListenerFromViewModel = viewModel.getSeekBarChangeListener();
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            if (viewModel != null) {
                // read viewModel.getProgressTime()
                progressTime = viewModel.getProgressTime();
            }


            // read viewModel.getProgressTime() == null
            progressTimeIsNull = progressTime == null;
            if((dirtyFlags & 0xc1L) != 0) {
                if(progressTimeIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            if (viewModel != null) {
                // read viewModel.getSeekBarProgress()
                seekBarProgress = viewModel.getSeekBarProgress();
            }
        }
        if ((dirtyFlags & 0x83L) != 0) {

            if (viewModel != null) {
                // read viewModel.getName()
                name = viewModel.getName();
            }
        }
        if ((dirtyFlags & 0x91L) != 0) {

            if (viewModel != null) {
                // read viewModel.getSeekBarMaxProgress()
                seekBarMaxProgress = viewModel.getSeekBarMaxProgress();
            }
        }
    }

    if ((dirtyFlags & 0xc1L) != 0) {

        // Example: getProgressTime() returning null, or a null view model, shows the
        // content_rendering_pod_cast_time_default string resource; a non-null value is shown
        // unchanged.
        if (progressTimeIsNull) {
            progressTimeGetResourcesGetStringContentRenderingPodCastTimeDefaultProgressTime = this.contentRenderingPodCastProgressTime.getResources().getString(R.string.content_rendering_pod_cast_time_default);
        }
        else {
            progressTimeGetResourcesGetStringContentRenderingPodCastTimeDefaultProgressTime = progressTime;
        }
    }
    if ((dirtyFlags & 0x85L) != 0) {

        // A null image, including the case of a null view model, falls back to
        // android.R.drawable.ic_media_play loaded through AppCompatResources.
        if (playPauseButtonImageIsNull) {
            playPauseButtonImageDrawableContentRenderingPodCastPlayPauseButtonGetContextAndroidRDrawableIcMediaPlay = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.contentRenderingPodCastPlayPauseButton.getContext(), android.R.drawable.ic_media_play);
        }
        else {
            playPauseButtonImageDrawableContentRenderingPodCastPlayPauseButtonGetContextAndroidRDrawableIcMediaPlay = viewModelPlayPauseButtonImage;
        }
    }
    if ((dirtyFlags & 0x83L) != 0) {

        adapters.TextViewAdapter.setTextIfChanged(this.contentRenderingPodCastName, name);
    }
    if ((dirtyFlags & 0x80L) != 0) {

        // Attached only on a full rebind, which the constructor requests, so replacing the view
        // model does not reattach it.
        this.contentRenderingPodCastPlayPauseButton.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0x85L) != 0) {

        app.videoplayer.databinding.ImageButtonAdapter.setButtonDrawable(this.contentRenderingPodCastPlayPauseButton, playPauseButtonImageDrawableContentRenderingPodCastPlayPauseButtonGetContextAndroidRDrawableIcMediaPlay);
    }
    if ((dirtyFlags & 0x89L) != 0) {

        // The button gets the negation of controlsEnabled and the progress bar gets
        // controlsEnabled itself, so the two always receive opposite flags; the time text and seek
        // bar are enabled to match.
        com.elrito.android.ui.extensions.android.view.ViewKt.setIsInvisible(this.contentRenderingPodCastPlayPauseButton, isControlsEnabledViewModelBooleanFalseViewModelIsControlsEnabled);
        this.contentRenderingPodCastProgressTime.setEnabled(controlsEnabled);
        this.contentRenderingPodCastSeekBar.setEnabled(controlsEnabled);
        com.elrito.android.ui.extensions.android.view.ViewKt.setIsGone(this.mboundView3, controlsEnabled);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        adapters.TextViewAdapter.setTextIfChanged(this.contentRenderingPodCastProgressTime, progressTimeGetResourcesGetStringContentRenderingPodCastTimeDefaultProgressTime);
    }
    if ((dirtyFlags & 0x91L) != 0) {

        this.contentRenderingPodCastSeekBar.setMax(seekBarMaxProgress);
    }
    // Example: a seekBarProgress notification sets only 0x20; 0x20 & 0xa1 is nonzero, so only this
    // progress update runs, while every other mask, such as 0x89 or 0x91, yields zero and those
    // views are left alone.
    if ((dirtyFlags & 0xa1L) != 0) {

        adapters.SeekBarAdapter.setProgress(this.contentRenderingPodCastSeekBar, seekBarProgress);
    }
    if ((dirtyFlags & 0x81L) != 0) {

        // With a null view model this passes null, which removes any listener from the seek bar.
        this.contentRenderingPodCastSeekBar.setOnSeekBarChangeListener(seekBarChangeListenerFromViewModel);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.elrito.android.ui.contentrendering.viewmodel.PodCastViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The view model is copied to a local and checked once, so a click while no view model is set
    // does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        viewModel.onClickPlayPause();
    }
  }
}
