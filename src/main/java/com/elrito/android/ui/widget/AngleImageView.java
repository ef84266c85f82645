/*
 * Draws filled triangular slopes over the top and bottom edges of an image, inside its padding,
 * and can draw a blurred, offset copy under each one as a shadow. The constructor applies styled
 * attributes through the public setters while invalidation is suppressed, then sets up the blur
 * filter and paint colors. onDraw builds the top triangle in one shared Path, draws it, then
 * resets the same Path for the bottom triangle. The setters store values and ask for a redraw.
 */
package com.elrito.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.elrito.android.ui.R;

/**
 * An image view that draws angled slopes over its top and bottom edges, optionally with a
 * shadow.
 */
public final class AngleImageView extends AppCompatImageView {

  /**
   * True only while the constructor applies attribute values, so the invalidate calls made by the
   * setters are dropped; it is cleared before the typed array is recycled.
   */
  private boolean isInitialisingWithAttributes;

  /**
   * Height of the top triangle's vertical edge in pixels; zero or less draws no top slope, and
   * onDraw caps it at the height inside the padding.
   */
  private int topSlopeHeight;

  private int topSlopeColor;

  private final Paint topSlopePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  private int bottomSlopeHeight;

  private int bottomSlopeColor;

  private final Paint bottomSlopePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  private float shadowRadius;

  private int shadowOffsetX;

  private int shadowOffsetY;

  private int shadowColor = Color.BLACK;

  private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  private final Path path = new Path();

  /**
   * True puts the top triangle's vertical edge at the left padding edge and its tip at the right;
   * false mirrors it.
   */
  private boolean isTopSlopePositionLeft = true;

  private boolean isBottomSlopePositionLeft = true;

  public AngleImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AngleImageView(
      Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Needed for setting shadows
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    // The defaults passed to the getters below are the fields' current values, which still hold
    // their initializers here, so a missing attribute leaves a setting at 0 or, for the shadow
    // color, black.
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AngleImageView);
    isInitialisingWithAttributes = true;

    setTopSlopeHeight(
        ta.getDimensionPixelSize(
            R.styleable.AngleImageView_angleImageView_topSlopeHeight, topSlopeHeight));
    setTopSlopePositionLeft(
        ta.getInteger(R.styleable.AngleImageView_angleImageView_topSlopePosition, 0) == 0);
    setTopSlopeColor(
        ta.getColor(R.styleable.AngleImageView_angleImageView_topSlopeColor, topSlopeColor));

    setBottomSlopeHeight(
        ta.getDimensionPixelSize(
            R.styleable.AngleImageView_angleImageView_bottomSlopeHeight, bottomSlopeHeight));
    setBottomSlopePositionLeft(
        ta.getInteger(R.styleable.AngleImageView_angleImageView_bottomSlopePosition, 0) == 0);
    setBottomSlopeColor(
        ta.getColor(R.styleable.AngleImageView_angleImageView_bottomSlopeColor, bottomSlopeColor));

    setShadowRadius(
        ta.getDimensionPixelSize(
            R.styleable.AngleImageView_angleImageView_shadowRadius, (int) shadowRadius));

    // only bother with styling the shadow if the radius is > 0
    if (shadowRadius > 0) {
      setShadowOffsetX(
          ta.getDimensionPixelSize(
              R.styleable.AngleImageView_angleImageView_shadowOffsetX, shadowOffsetX));
      setShadowOffsetY(
          ta.getDimensionPixelSize(
              R.styleable.AngleImageView_angleImageView_shadowOffsetY, shadowOffsetY));
      setShadowColor(
          ta.getColor(R.styleable.AngleImageView_angleImageView_shadowColor, shadowColor));

      // The style number picks the blur kind: 1 normal, 3 solid, 0 inner, and 2 or any other value
      // outer, which is also what an absent attribute gives.
      int shadowStyle =
          ta.getInteger(R.styleable.AngleImageView_angleImageView_shadowStyle, 2);

      BlurMaskFilter maskFilter;
      switch (shadowStyle) {
        case 1:
          maskFilter = new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL);
          break;
        case 3:
          maskFilter = new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.SOLID);
          break;
        case 0:
          maskFilter = new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.INNER);
          break;
        case 2:
        default:
          maskFilter = new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.OUTER);
          break;
      }

      shadowPaint.setMaskFilter(maskFilter);
    }

    // The paints also take the resolved colors here, including any defaults the setters skipped.
    topSlopePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    topSlopePaint.setColor(topSlopeColor);
    bottomSlopePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    bottomSlopePaint.setColor(bottomSlopeColor);
    shadowPaint.setColor(shadowColor);

    isInitialisingWithAttributes = false;

    ta.recycle();
  }

  public final boolean isTopSlopePositionLeft() {
    return isTopSlopePositionLeft;
  }

  public final int getTopSlopeHeight() {
    return topSlopeHeight;
  }

  public final int getTopSlopeColor() {
    return topSlopeColor;
  }

  public final boolean isBottomSlopePositionLeft() {
    return isBottomSlopePositionLeft;
  }

  public final int getBottomSlopeHeight() {
    return bottomSlopeHeight;
  }

  public final int getBottomSlopeColor() {
    return bottomSlopeColor;
  }

  public final float getShadowRadius() {
    return shadowRadius;
  }

  public final int getShadowOffsetX() {
    return shadowOffsetX;
  }

  public final int getShadowOffsetY() {
    return shadowOffsetY;
  }

  public final int getShadowColor() {
    return shadowColor;
  }

  /**
   * Avoid needless invalidations until after the constructor has inflated attribute values.
   */
  @Override
  public void invalidate() {
    if (isInitialisingWithAttributes) return;
    super.invalidate();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    final float w = getWidth();
    final float h = getHeight();
    final float paddingLeft = getPaddingLeft();
    final float paddingRight = getPaddingRight();
    final float paddingTop = getPaddingTop();
    final float paddingBottom = getPaddingBottom();
    // Example: a view 300 pixels tall with 10 pixels of padding above and below has a usable
    // height of 280, so a slope height of 400 is drawn as 280.
    final float usableHeight = h - (getPaddingTop() + getPaddingBottom());
    // Right-hand x limit of both triangles: the view width minus the right padding.
    final float clippedWidth = (w - paddingRight);

    // ------------------------------------------------------------------ TOP
    path.reset();
    if (topSlopeHeight > 0) {
      float height =
          (float) topSlopeHeight > usableHeight ? usableHeight : (float) topSlopeHeight;
      if (isTopSlopePositionLeft) {
        // Left-sloped triangle: it starts at the top-left inner corner, runs down by the slope
        // height, goes diagonally to the top-right inner corner, then returns. With no padding, a
        // width of 400 and a height of 50, this gives (0,0), (0,50), (400,0).
        path.moveTo(paddingLeft, paddingTop);
        path.lineTo(paddingLeft, paddingTop + height);
        path.lineTo(clippedWidth, paddingTop);
        path.lineTo(paddingLeft, paddingTop);
      } else {
        // Mirrored triangle, with its vertical edge on the right and its tip at the top-left inner
        // corner.
        path.moveTo(clippedWidth, paddingTop);
        path.lineTo(clippedWidth, paddingTop + height);
        path.lineTo(paddingLeft, paddingTop);
        path.lineTo(clippedWidth, paddingTop);
      }
      if (!path.isEmpty()) {
        path.close();
      }
    }

    // Draw shadow
    if (shadowRadius > 0) {
      // The path is shifted to the shadow position and drawn with the blurred paint before the
      // slope, so the slope covers it.
      path.offset(0 + shadowOffsetX, 0 + shadowOffsetY);
      canvas.drawPath(path, shadowPaint);
    }

    // Draw slope
    path.offset(0 - shadowOffsetX, 0 - shadowOffsetY);
    // When a shadow was drawn, the opposite offset above has moved the path back to where it
    // started. An empty path, left when the height is zero or less, draws nothing.
    canvas.drawPath(path, topSlopePaint);

    // Reset path in case of bottom slopes
    path.reset();

    // ------------------------------------------------------------------ BOTTOM
    // Only draw the bottom slope if it has a height
    if (bottomSlopeHeight > 0) {
      float height =
          (float) bottomSlopeHeight > usableHeight ? usableHeight : (float) bottomSlopeHeight;
      float clippedHeight = (h - paddingBottom);

      if (isBottomSlopePositionLeft) {
        // Same shape as the top slope, flipped vertically: from the bottom-left inner corner up by
        // the height, across to the bottom-right inner corner, then back.
        path.moveTo(paddingLeft, clippedHeight);
        path.lineTo(paddingLeft, clippedHeight - height);
        path.lineTo(clippedWidth, clippedHeight);
        path.lineTo(paddingLeft, clippedHeight);
      } else {
        path.moveTo(clippedWidth, clippedHeight);
        path.lineTo(clippedWidth, clippedHeight - height);
        path.lineTo(paddingLeft, clippedHeight);
        path.lineTo(clippedWidth, clippedHeight);
      }
      if (!path.isEmpty()) {
        path.close();
      }
    }

    // Draw shadow
    if (shadowRadius > 0) {
      path.offset(0 + shadowOffsetX, 0 + shadowOffsetY);
      canvas.drawPath(path, shadowPaint);
    }

    // Draw slope
    path.offset(0 - shadowOffsetX, 0 - shadowOffsetY);
    canvas.drawPath(path, bottomSlopePaint);
  }

  public final void setTopSlopePositionLeft(boolean topSlopePositionLeft) {
    this.isTopSlopePositionLeft = topSlopePositionLeft;
    invalidate();
  }

  public final void setTopSlopeHeight(int topSlopeHeight) {
    this.topSlopeHeight = topSlopeHeight;
    invalidate();
  }

  /**
   * The color setters also update their paint, so a new color shows on the next draw without
   * rebuilding anything.
   */
  public final void setTopSlopeColor(int topSlopeColor) {
    this.topSlopeColor = topSlopeColor;
    topSlopePaint.setColor(topSlopeColor);
    invalidate();
  }

  public final void setBottomSlopePositionLeft(boolean bottomSlopePositionLeft) {
    this.isBottomSlopePositionLeft = bottomSlopePositionLeft;
    invalidate();
  }

  public final void setBottomSlopeHeight(int bottomSlopeHeight) {
    this.bottomSlopeHeight = bottomSlopeHeight;
    invalidate();
  }

  public final void setBottomSlopeColor(int bottomSlopeColor) {
    this.bottomSlopeColor = bottomSlopeColor;
    bottomSlopePaint.setColor(bottomSlopeColor);
    invalidate();
  }

  public final void setShadowRadius(float shadowRadius) {
    // Only the stored radius changes. onDraw uses it to decide whether to draw shadows, but the
    // blur filter made in the constructor is neither created nor resized here.
    this.shadowRadius = shadowRadius;
    invalidate();
  }

  public final void setShadowOffsetX(int shadowOffsetX) {
    this.shadowOffsetX = shadowOffsetX;
    invalidate();
  }

  public final void setShadowOffsetY(int shadowOffsetY) {
    this.shadowOffsetY = shadowOffsetY;
    invalidate();
  }

  public final void setShadowColor(int shadowColor) {
    this.shadowColor = shadowColor;
    shadowPaint.setColor(shadowColor);
    invalidate();
  }

}
