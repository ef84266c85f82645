/*
 * Abstract binding for the full player controls layout. It holds the media-controls view model and
 * the views that make up the controls, including a nested PlayPauseBinding for the play/pause
 * part. The constructor only stores what a concrete subclass found, and setViewModel is left for
 * that subclass to implement.
 */
package app.videoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.player.FullMediaControlsViewModel;

public abstract class PlayerControlsBinding extends ViewDataBinding {
  public FullMediaControlsViewModel mViewModel;

  /**
   * A nested binding, not a view: the play/pause control keeps its own binding and its own view
   * model field.
   */
  @NonNull
  public final PlayPauseBinding playPauseBinding;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final AppCompatImageButton fullScreenButton;

  @NonNull
  public final View spacer;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView currentTimeText;

  @NonNull
  public final ConstraintLayout seekBarLayout;

  @NonNull
  public final AppCompatSeekBar seekBar;

  public PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayPauseBinding playPauseBinding, ConstraintLayout controlsLayout,
      AppCompatImageButton fullScreenButton, View spacer, AppCompatTextView durationText,
      AppCompatTextView currentTimeText, ConstraintLayout seekBarLayout, AppCompatSeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playPauseBinding = playPauseBinding;
    this.controlsLayout = controlsLayout;
    this.fullScreenButton = fullScreenButton;
    this.spacer = spacer;
    this.durationText = durationText;
    this.currentTimeText = currentTimeText;
    this.seekBarLayout = seekBarLayout;
    this.seekBar = seekBar;
  }

  public abstract void setViewModel(@Nullable FullMediaControlsViewModel viewModel);
}
