/*
 * Abstract binding for the play/pause control layout. It holds the single image button and the
 * media-controls view model, and leaves setViewModel to the subclass, which registers the model
 * for change notification and schedules a rebind.
 */
package app.videoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import app.player.BasicMediaControlsViewModel;

public abstract class PlayPauseBinding extends ViewDataBinding {
  public BasicMediaControlsViewModel mViewModel;

  @NonNull
  public final AppCompatImageButton playPauseButton;

  public PlayPauseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton playPauseButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playPauseButton = playPauseButton;
  }

  public abstract void setViewModel(@Nullable BasicMediaControlsViewModel viewModel);
}
