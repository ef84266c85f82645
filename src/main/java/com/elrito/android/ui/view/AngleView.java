/*
 * Custom view that fills two right triangles, one on the top edge and one on the bottom edge of
 * its padded area. Each triangle has its own height, color and side, and each can have an optional
 * blurred shadow drawn behind it. The constructor reads every setting from the AngleView styleable
 * attributes through the public setters, holding off redraws until all are read. Afterwards the
 * same setters change one setting at a time and request a redraw. onDraw reuses one Path: it
 * builds the top triangle, draws the shadow and then the slope, resets the path, and repeats for
 * the bottom.
 */
package com.elrito.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.elrito.android.ui.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AngleView extends View {
  private int bottomSlopeColor;
  private int bottomSlopeHeight;
  private final Paint bottomSlopePaint;
  /**
   * True puts the triangle's vertical edge on the left side, false on the right.
   */
  private boolean isBottomSlopePositionLeft;
  /**
   * Set just before the first attribute setter in the constructor and cleared once the paints are
   * configured. Outside that window it is always false.
   */
  private boolean isInitialisingWithAttributes;
  private boolean isTopSlopePositionLeft;
  /**
   * Shared by both slopes and rebuilt from scratch on every draw, so it carries nothing between
   * frames.
   */
  private final Path path;
  private int shadowColor;
  private final Paint shadowPaint;
  private int shadowOffsetX;
  private int shadowOffsetY;
  /**
   * Zero or less turns shadow drawing off in onDraw. It also makes the constructor skip reading
   * the other shadow attributes.
   */
  private float shadowRadius;
  private int topSlopeColor;
  /**
   * Height in pixels of the top triangle's vertical edge. onDraw clamps it to the padded content
   * height and paints no top triangle when it is 0 or less.
   */
  private int topSlopeHeight;
  private final Paint topSlopePaint;

  public AngleView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
  }

  public AngleView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    Intrinsics.checkNotNullParameter(context, "context");
    this.topSlopePaint = new Paint(1);
    this.bottomSlopePaint = new Paint(1);
    this.shadowPaint = new Paint(1);
    this.path = new Path();
    // Defaults used when the layout gives no attribute: both slopes on the left, and heights,
    // slope colors, offsets and radius left at 0.
    this.isTopSlopePositionLeft = true;
    this.isBottomSlopePositionLeft = true;
    this.shadowColor = -16777216;
    setLayerType(1, (Paint) null);
    int[] iArr = R.styleable.AngleView;
    Intrinsics.checkNotNullExpressionValue(iArr, "AngleView");
    TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, iArr);
    Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "");
    // Must be set before the first setter and cleared at the end; otherwise each setter below
    // would request a redraw during construction.
    this.isInitialisingWithAttributes = true;
    // Each default passed to the attribute getters is the field's current value, so a missing
    // attribute leaves the field as initialised above.
    setTopSlopeHeight(obtainStyledAttributes.getDimensionPixelSize(R.styleable.AngleView_angleView_topSlopeHeight, this.topSlopeHeight));
    boolean fallback = false;
    // A position attribute of 0 means left and any other integer means right. A missing attribute
    // reads as 0, so the slope goes on the left.
    setTopSlopePositionLeft(obtainStyledAttributes.getInteger(R.styleable.AngleView_angleView_topSlopePosition, 0) == 0);
    setTopSlopeColor(obtainStyledAttributes.getColor(R.styleable.AngleView_angleView_topSlopeColor, this.topSlopeColor));
    setBottomSlopeHeight(obtainStyledAttributes.getDimensionPixelSize(R.styleable.AngleView_angleView_bottomSlopeHeight, this.bottomSlopeHeight));
    setBottomSlopePositionLeft(obtainStyledAttributes.getInteger(R.styleable.AngleView_angleView_bottomSlopePosition, 0) == 0 ? true : fallback);
    setBottomSlopeColor(obtainStyledAttributes.getColor(R.styleable.AngleView_angleView_bottomSlopeColor, this.bottomSlopeColor));
    // The radius is read as a whole pixel size and widened to float. The int cast of the current
    // radius only supplies the default.
    setShadowRadius((float) obtainStyledAttributes.getDimensionPixelSize(R.styleable.AngleView_angleView_shadowRadius, (int) this.shadowRadius));
    // Offsets, shadow color and shadow style are read only when a positive radius was given.
    // Without one, those fields keep their defaults and the shadow paint gets no mask filter.
    if (this.shadowRadius > 0.0f) {
      setShadowOffsetX(obtainStyledAttributes.getDimensionPixelSize(R.styleable.AngleView_angleView_shadowOffsetX, this.shadowOffsetX));
      setShadowOffsetY(obtainStyledAttributes.getDimensionPixelSize(R.styleable.AngleView_angleView_shadowOffsetY, this.shadowOffsetY));
      setShadowColor(obtainStyledAttributes.getColor(R.styleable.AngleView_angleView_shadowColor, this.shadowColor));
      int integer = obtainStyledAttributes.getInteger(R.styleable.AngleView_angleView_shadowStyle, 2);
      // Style 0 maps to INNER, 1 to NORMAL, 2 to OUTER and 3 to SOLID; any other value falls back
      // to OUTER. A missing attribute reads as 2, which is also OUTER. The filter uses the radius
      // read above.
      this.shadowPaint.setMaskFilter(integer != 0 ? integer != 1 ? integer != 2 ? integer != 3 ? new BlurMaskFilter(this.shadowRadius, BlurMaskFilter.Blur.OUTER) : new BlurMaskFilter(this.shadowRadius, BlurMaskFilter.Blur.SOLID) : new BlurMaskFilter(this.shadowRadius, BlurMaskFilter.Blur.OUTER) : new BlurMaskFilter(this.shadowRadius, BlurMaskFilter.Blur.NORMAL) : new BlurMaskFilter(this.shadowRadius, BlurMaskFilter.Blur.INNER));
    }
    // FILL_AND_STROKE fills each triangle and also strokes its outline with the same paint.
    this.topSlopePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    this.topSlopePaint.setColor(this.topSlopeColor);
    this.bottomSlopePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    this.bottomSlopePaint.setColor(this.bottomSlopeColor);
    this.shadowPaint.setColor(this.shadowColor);
    this.isInitialisingWithAttributes = false;
    // Recycled only after every read, because a TypedArray must not be read once it is recycled.
    obtainStyledAttributes.recycle();
  }

  public AngleView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    // When bit 4 of mask is set, defStyleAttr is replaced by 0. The two-argument constructor
    // passes mask 4, so it always uses 0.
    this(context, attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public final int getBottomSlopeColor() {
    return this.bottomSlopeColor;
  }

  public final int getBottomSlopeHeight() {
    return this.bottomSlopeHeight;
  }

  public final int getShadowColor() {
    return this.shadowColor;
  }

  public final int getShadowOffsetX() {
    return this.shadowOffsetX;
  }

  public final int getShadowOffsetY() {
    return this.shadowOffsetY;
  }

  public final float getShadowRadius() {
    return this.shadowRadius;
  }

  public final int getTopSlopeColor() {
    return this.topSlopeColor;
  }

  public final int getTopSlopeHeight() {
    return this.topSlopeHeight;
  }

  // Redraws are suppressed while the attributes are being applied
  @Override
  public void invalidate() {
    if (!this.isInitialisingWithAttributes) {
      super.invalidate();
    }
  }

  public final boolean isBottomSlopePositionLeft() {
    return this.isBottomSlopePositionLeft;
  }

  public final boolean isTopSlopePositionLeft() {
    return this.isTopSlopePositionLeft;
  }

  @Override
  public void onDraw(Canvas canvas) {
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    super.onDraw(canvas);
    // Clears whatever the previous frame left in the shared path.
    this.path.reset();
    float width = (float) getWidth();
    float height = (float) getHeight();
    // origin is 0, so adding it changes no coordinate.
    float origin = (float) 0;
    float paddingLeft = ((float) getPaddingLeft()) + origin;
    float paddingRight = ((float) getPaddingRight()) + origin;
    float paddingTop = ((float) getPaddingTop()) + origin;
    float paddingBottom = ((float) getPaddingBottom()) + origin;
    // Height between the top and bottom padding. Both slopes are clamped to it, so a triangle
    // never reaches past the opposite padding edge. Example: a height of 200 with padding 20 top
    // and 30 bottom gives 150, so a slope height of 180 is drawn as 150.
    float contentHeight = height - (((float) getPaddingTop()) + ((float) getPaddingBottom()));
    float right = width - paddingRight;
    boolean hasBottomSlope = true;
    if (this.topSlopeHeight > 0) {
      float topHeight = contentHeight;
      if (((float) this.topSlopeHeight) <= topHeight) {
        topHeight = (float) this.topSlopeHeight;
      }
      // Left position: the corners are the top-left point, a point topHeight below it, and the
      // top-right point. The triangle is topHeight thick at the left edge and narrows to nothing
      // at the right.
      if (this.isTopSlopePositionLeft) {
        this.path.moveTo(paddingLeft, paddingTop);
        this.path.lineTo(paddingLeft, paddingTop + topHeight);
        this.path.lineTo(right, paddingTop);
        this.path.lineTo(paddingLeft, paddingTop);
      } else {
        // Mirror of the left case: the vertical edge sits at the right and the triangle narrows
        // toward the left padding.
        this.path.moveTo(right, paddingTop);
        this.path.lineTo(right, paddingTop + topHeight);
        this.path.lineTo(paddingLeft, paddingTop);
        this.path.lineTo(right, paddingTop);
      }
      // The path is empty only when no top triangle was built; close joins the last point back to
      // the first.
      if (!this.path.isEmpty()) {
        this.path.close();
      }
    }
    // The shadow is drawn first from the same path, moved by the shadow offset, so the slope
    // painted afterwards covers it. Example: an offset of (4, 6) draws the shadow triangle 4 px
    // right and 6 px down.
    if (this.shadowRadius > 0.0f) {
      this.path.offset(((float) this.shadowOffsetX) + origin, origin + ((float) this.shadowOffsetY));
      canvas.drawPath(this.path, this.shadowPaint);
    }
    // Moves the path by minus the shadow offset before the slope is drawn. When the slope height
    // is 0 or less the path is empty, so nothing is painted.
    this.path.offset(origin - ((float) this.shadowOffsetX), origin - ((float) this.shadowOffsetY));
    canvas.drawPath(this.path, this.topSlopePaint);
    // Cleared so the bottom triangle is built from nothing, without the top one.
    this.path.reset();
    if (this.bottomSlopeHeight <= 0) {
      hasBottomSlope = false;
    }
    if (hasBottomSlope) {
      float bottomHeight = contentHeight;
      if (((float) this.bottomSlopeHeight) <= bottomHeight) {
        bottomHeight = (float) this.bottomSlopeHeight;
      }
      float bottom = height - paddingBottom;
      // Left position: the corners are the bottom-left point, a point bottomHeight above it, and
      // the bottom-right point, so the triangle sits on the bottom padding edge.
      if (this.isBottomSlopePositionLeft) {
        this.path.moveTo(paddingLeft, bottom);
        this.path.lineTo(paddingLeft, bottom - bottomHeight);
        this.path.lineTo(right, bottom);
        this.path.lineTo(paddingLeft, bottom);
      } else {
        this.path.moveTo(right, bottom);
        this.path.lineTo(right, bottom - bottomHeight);
        this.path.lineTo(paddingLeft, bottom);
        this.path.lineTo(right, bottom);
      }
      if (!this.path.isEmpty()) {
        this.path.close();
      }
    }
    // Same order as for the top: the shadow first with the offset applied, then the slope over it.
    if (this.shadowRadius > 0.0f) {
      this.path.offset(((float) this.shadowOffsetX) + origin, origin + ((float) this.shadowOffsetY));
      canvas.drawPath(this.path, this.shadowPaint);
    }
    this.path.offset(origin - ((float) this.shadowOffsetX), origin - ((float) this.shadowOffsetY));
    canvas.drawPath(this.path, this.bottomSlopePaint);
  }

  /**
   * Updates both the field and the paint, since onDraw takes the color only from the paint.
   */
  public final void setBottomSlopeColor(int bottomSlopeColor) {
    this.bottomSlopeColor = bottomSlopeColor;
    this.bottomSlopePaint.setColor(bottomSlopeColor);
    invalidate();
  }

  /**
   * Not clamped here; onDraw clamps the height to the content height on every draw.
   */
  public final void setBottomSlopeHeight(int bottomSlopeHeight) {
    this.bottomSlopeHeight = bottomSlopeHeight;
    invalidate();
  }

  public final void setBottomSlopePositionLeft(boolean isBottomSlopePositionLeft) {
    this.isBottomSlopePositionLeft = isBottomSlopePositionLeft;
    invalidate();
  }

  public final void setShadowColor(int shadowColor) {
    this.shadowColor = shadowColor;
    this.shadowPaint.setColor(shadowColor);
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

  /**
   * A value of 0 or less turns shadow drawing off on the next draw.
   */
  public final void setShadowRadius(float shadowRadius) {
    this.shadowRadius = shadowRadius;
    invalidate();
  }

  public final void setTopSlopeColor(int topSlopeColor) {
    this.topSlopeColor = topSlopeColor;
    this.topSlopePaint.setColor(topSlopeColor);
    invalidate();
  }

  public final void setTopSlopeHeight(int topSlopeHeight) {
    this.topSlopeHeight = topSlopeHeight;
    invalidate();
  }

  public final void setTopSlopePositionLeft(boolean isTopSlopePositionLeft) {
    this.isTopSlopePositionLeft = isTopSlopePositionLeft;
    invalidate();
  }
}
