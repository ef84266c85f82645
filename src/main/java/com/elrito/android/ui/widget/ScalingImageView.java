package com.elrito.android.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that scales its image with a matrix so that it covers the view, centered
 * horizontally, and that can scale up or down from that scale.
 */
public final class ScalingImageView extends AppCompatImageView {

  public ScalingImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ScalingImageView(
      Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setScaleType(ScaleType.MATRIX);
  }

  /**
   * Calculate the scale required to cover width and height of the target view.
   * <p>
   * We determine whether to scale at width or height by comparing the ratio of the target view
   * to the ratio of the image.
   **/
  private float calculateScale(int viewWidth, int viewHeight, int imgWidth, int imgHeight) {
    // Cover scale. A relatively wider image scales to the view height, otherwise to the width.
    // Example: view 1000×500 and image 400×400 give 1000/400 = 2.5, so the image is 1000×1000 and
    // overflows vertically.
    return imgWidth * viewHeight > viewWidth * imgHeight ? viewHeight * 1f / imgHeight : viewWidth * 1f / imgWidth;
  }

  private float calculateScale(ImageMetrics with) {
    return calculateScale(with.getViewWidth(), with.getScaledHeight(), with.getIntrinsicWidth(), with.getIntrinsicHeight());
  }

  /**
   * The value named midpoint is the scaled image size. The result is null when the image fits the
   * width, meaning no shift. Example: 500px at 2.4 is 1200 in a 1000px view, giving -100.
   */
  private Float calculateCenteringTranslation(int viewDimension, int imgDimension, float scale) {
    float midpoint = imgDimension * scale;
    return midpoint > viewDimension ? -((midpoint - viewDimension) / 2) : null;
  }

  private Float calculateCenteringTranslation(ImageMetrics with, float scale) {
    return calculateCenteringTranslation(with.getViewWidth(), with.getIntrinsicWidth(), scale);
  }

  public final void reset() {
    // ImageMetrics reads the drawable, so every entry point returns early without one.
    if (getDrawable() == null) return;

    ImageMetrics imageMetrics = new ImageMetrics(this);
    float scale = calculateScale(imageMetrics);
    Matrix matrix = getImageMatrix();
    matrix.reset();
    matrix.postScale(scale, scale);

    // Only translate horizontally to center the image.
    Float centeredTranslation = calculateCenteringTranslation(imageMetrics, scale);
    if (centeredTranslation != null) matrix.postTranslate(centeredTranslation, 0);

    setImageMatrix(matrix);
    invalidate();
  }

  public final void scaleUp(float increment) {
    if (getDrawable() == null) return;

    ImageMetrics imageMetrics = new ImageMetrics(this);
    float scale = calculateScale(imageMetrics);
    // Always relative to the cover scale, not cumulative: an increment of 0.5 gives 1.5 × the
    // cover scale on every call.
    float scaleIncrement = scale * increment;
    float newScale = scale + scaleIncrement;
    Matrix matrix = getImageMatrix();
    matrix.reset();
    matrix.postScale(newScale, newScale);
    Float centeredTranslation = calculateCenteringTranslation(imageMetrics, newScale);
    if (centeredTranslation != null) matrix.postTranslate(centeredTranslation, 0);
    setImageMatrix(matrix);
    invalidate();
  }

  public final void scaleDown(float increment) {
    if (getDrawable() == null) return;

    ImageMetrics imageMetrics = new ImageMetrics(this);
    float originalScale = calculateScale(imageMetrics);
    // With fitToWidth the height comes from the width, so this is the fit-to-width scale. An
    // increment of 0 keeps the cover scale and 1 reaches the fit-to-width scale.
    float currentScale = calculateScale(new ImageMetrics(this, true));
    float scaleDeviation = originalScale - currentScale;
    float scaleIncrement = scaleDeviation * increment;
    float newScale = originalScale - scaleIncrement;

    Matrix matrix = getImageMatrix();
    matrix.reset();
    matrix.postScale(newScale, newScale);
    Float centeredTranslation = calculateCenteringTranslation(imageMetrics, newScale);
    if (centeredTranslation != null) matrix.postTranslate(centeredTranslation, 0);
    setImageMatrix(matrix);
    invalidate();
  }

  /**
   * The dimensions of a target {@link ImageView} and of its drawable.
   */
  public final class ImageMetrics {

    public final int intrinsicWidth;
    public final int intrinsicHeight;
    public float aspectRatio;
    public final int viewWidth;
    public final boolean fitToWidth;
    public final ImageView imageView;

    /**
     * @param imageView the image view to measure
     * @param fitToWidth if true, the height is derived from the view width and the image's
     * aspect ratio, rather than from the view's height.
     */
    public ImageMetrics(ImageView imageView, boolean fitToWidth) {
      this.imageView = imageView;
      this.fitToWidth = fitToWidth;
      this.intrinsicWidth =
          imageView.getDrawable().getIntrinsicWidth();
      this.intrinsicHeight =
          imageView.getDrawable().getIntrinsicHeight();
      // Height over width, e.g. 400×200 gives 0.5.
      this.aspectRatio = intrinsicHeight * 1f / intrinsicWidth;
      this.viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    public ImageMetrics(ImageView imageView) {
      this(imageView, false);
    }

    public final int getIntrinsicWidth() {
      return intrinsicWidth;
    }

    public final int getIntrinsicHeight() {
      return intrinsicHeight;
    }

    public final int getViewWidth() {
      return viewWidth;
    }

    /**
     * With fitToWidth: width 1000 and ratio 0.5 give 500, minus the vertical padding.
     */
    public final int getScaledHeight() {
      return (fitToWidth
          ? Math.round(viewWidth * aspectRatio)
          : imageView.getHeight()
      ) - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }
  }
}
