package com.elrito.android.ui.widget;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.elrito.android.ui.extensions.RectKt;

import java.lang.ref.WeakReference;

/*
A parallaxing listener that moves the image of an ImageView by a matrix as the
ImageView's position changes relative to a parent View. To use the parallaxing,
create the listener and attach it on the parent View:

view.viewTreeObserver.addOnScrollChangedListener(listener)
view.viewTreeObserver.addOnDrawListener(listener)
view.viewTreeObserver.addOnPreDrawListener(listener)

To remove it again:

view.viewTreeObserver.removeOnScrollChangedListener(listener);
view.viewTreeObserver.removeOnPreDrawListener(listener);
view.viewTreeObserver.removeOnDrawListener(listener);
 */
public final class ParallaxImageViewListener implements ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnPreDrawListener,
    ViewTreeObserver.OnDrawListener {
  /**
   * Weak references let the views be collected while the listener is still registered. A null
   * argument leaves the field null, and applyParallax then does nothing.
   */
  private WeakReference<ImageView> imageView;
  private WeakReference<View> parentView;
  private final Point parallaxFactor;
  private final float scaleFactor;
  private final Point imageOffset;

  /**
   * @param imageView a view containing the image to parallax
   * @param parentView a view the image position is measured against
   * @param parallaxFactor the distances in dp to parallax the image in the axes
   * @param scaleFactor the scale factor of the image view
   * @param imageOffset the offset in dp of the image in the axes
   */
  public ParallaxImageViewListener(
      ImageView imageView, View parentView, Point parallaxFactor,
      float scaleFactor, Point imageOffset
  ) {
    this.parallaxFactor = parallaxFactor;
    this.scaleFactor = scaleFactor;
    this.imageOffset = imageOffset;
    if (imageView != null) {
      this.imageView = new WeakReference<>(imageView);
    }
    if (parentView != null) {
      this.parentView = new WeakReference<>(parentView);
    }
  }

  public ParallaxImageViewListener(ImageView imageView, View parentView) {
    this(
        imageView,
        parentView,
        new Point(0, 35),
        1.0f,
        new Point(0, 0)
    );
  }

  /**
   * Offsets the image if both the image view and the parent view are still alive.
   */
  private void applyParallax() {
    ImageView image = imageView != null
        ? this.imageView.get()
        : null;

    View parent = parentView != null
        ? this.parentView.get()
        : null;

    if (image != null && parent != null) {
      offsetImage(image, parent);
    }
  }

  private void offsetImage(ImageView image, View parent) {
    Rect rect = new Rect(0, 0, image.getWidth(), image.getHeight());
    Rect offsetViewBounds = RectKt.convert(rect, image, parent);

    float factor = image.getResources().getDisplayMetrics().density;

    // 0 when the image's right or bottom edge is at the parent's left or top, 1 when its left or
    // top is at the parent's far edge. Example: parent 1000 high, image 200 high, top at 400 gives
    // 600 / 1200 = 0.5.
    float viewportScrollProgressX =
        ((float) offsetViewBounds.left + rect.width()) / ((float) parent.getWidth() + rect.width());
    float viewportScrollProgressY =
        ((float) offsetViewBounds.top + rect.height()) / ((float) parent.getHeight() + rect.height());

    // Clamped to 0..1 so images outside the parent do not move further.
    float parentScrollProgressX = Math.max(
        0f,
        Math.min(1f, viewportScrollProgressX));

    float parentScrollProgressY = Math.max(
        0f,
        Math.min(1f, viewportScrollProgressY));

    // Shift in pixels, from 2 × factor × density at progress 0 down to 0 at progress 1. With the
    // default 35 and density 2, that is 140px down to 0.
    float factorX = (1f - parentScrollProgressX) * 2f * parallaxFactor.x * factor;
    float factorY = (1f - parentScrollProgressY) * 2f * parallaxFactor.y * factor;

    Drawable drawable = image.getDrawable();
    if (drawable != null) {
      // Never below 1, so the image is scaled up to at least fill the width but never scaled down.
      float scaleRatio = Math.max(1f, image.getWidth() * 1f / drawable.getIntrinsicWidth());
      float scale = scaleRatio * scaleFactor;

      float scaledWidth = drawable.getIntrinsicWidth() * scale;
      float scaledHeight = drawable.getIntrinsicHeight() * scale;

      float extraX = Math.max(0f, scaledWidth - image.getWidth());
      float extraY = Math.max(0f, scaledHeight - image.getHeight());

      float centerX = extraX / -2f;
      float centerY = extraY / -2f;

      Point scaledOffset = new Point((int) (imageOffset.x * factor), (int) (imageOffset.y * factor));
      // Clamped so the translation stays between the offset and twice the centering shift minus
      // the offset, keeping the scaled image over the view.
      float translateX = Math.max(
          centerX * 2f - scaledOffset.x,
          Math.min(scaledOffset.x + 0f, centerX + factorX + scaledOffset.x)
      );
      float translateY = Math.max(
          centerY * 2f - scaledOffset.y,
          Math.min(scaledOffset.y + 0f, centerY + factorY + scaledOffset.y)
      );

      Matrix matrix = new Matrix();
      matrix.reset();
      // Scale first, then translate, so the translation is in view pixels.
      matrix.postScale(scale, scale);
      matrix.postTranslate(translateX, translateY);

      image.setImageMatrix(matrix);
      image.setScaleType(ImageView.ScaleType.MATRIX);
    }
  }

  @Override
  public void onDraw() {
    applyParallax();
  }

  @Override
  public boolean onPreDraw() {
    applyParallax();
    // True lets the pending draw go ahead.
    return true;
  }

  @Override
  public void onScrollChanged() {
    applyParallax();
  }
}
