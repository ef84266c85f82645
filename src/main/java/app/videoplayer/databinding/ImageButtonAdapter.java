package app.videoplayer.databinding;

import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageButtonAdapter {
  public static final ImageButtonAdapter INSTANCE = new ImageButtonAdapter();

  public static final void setButtonDrawable(@NotNull ImageButton button, @Nullable Drawable drawable) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button, "button");
    // Replaces whatever image the button showed before. A null drawable, which a binding passes
    // while it has no view model, clears the image.
    button.setImageDrawable(drawable);
  }
}
