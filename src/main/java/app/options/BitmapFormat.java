package app.options;

/** Preferred bitmap configurations for decoded images. */
public enum BitmapFormat {
  /** Prefers {@link android.graphics.Bitmap.Config#ARGB_8888}. */
  PREFER_ARGB_8888,
  /** Prefers {@link android.graphics.Bitmap.Config#RGB_565}. */
  PREFER_RGB_565;

  /**
   * The default favours ARGB_8888 over the smaller 16-bit RGB_565 config.
   */
  public static final BitmapFormat DEFAULT = BitmapFormat.PREFER_ARGB_8888;
}
