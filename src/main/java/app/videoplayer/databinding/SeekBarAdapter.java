/*
 * Static helpers for seek bars that, depending on a flag, either make the seek bar non-interactive
 * or strip its padding.
 */
package app.videoplayer.databinding;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import org.jetbrains.annotations.NotNull;

public final class SeekBarAdapter {
  public static final SeekBarAdapter INSTANCE = new SeekBarAdapter();

  // When the flag is false the thumb is made transparent and all touches are swallowed.
  public static final void hideThumb(@NotNull final AppCompatSeekBar seekBar, boolean hideThumb) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    if (!hideThumb) {
      // The thumb becomes the transparent color resource, and nothing here restores it, so a later
      // call with true does not undo it.
      seekBar.setThumb(androidx.appcompat.content.res.AppCompatResources.getDrawable(seekBar.getContext(), android.R
              .color.transparent));
      seekBar.setOnTouchListener(new View.OnTouchListener() {
        public final boolean onTouch(View v, MotionEvent event) {
          // Returning true consumes every touch, so the seek bar never receives drags or taps.
          return true;
        }
      });
    }
  }

  public static final void clearPadding(@NotNull AppCompatSeekBar seekBar, boolean clearPadding) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    // A false flag leaves the existing padding as it is.
    if (clearPadding) {
      seekBar.setPadding(0, 0, 0, 0);
    }
  }
}
