package app.videoplayer.databinding;

import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

import org.jetbrains.annotations.NotNull;

public final class ImageButtonAdapter {
  public static final ImageButtonAdapter INSTANCE = new ImageButtonAdapter();

  public static final void setButtonDrawable(@NotNull ImageButton button, @NotNull Drawable drawable) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button, "button");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawable, "drawable");
    // Replaces whatever image the button showed before.
    button.setImageDrawable(drawable);
  }
}
