/*
 * Span that moves the text it covers up or down by a fixed amount, applied the same way when the
 * text is measured and when it is drawn, so layout and rendering agree.
 */
package com.elrito.android.ui.extensions.android.graphics.typeface;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import kotlin.jvm.internal.Intrinsics;

public final class BaselineShiftSpan extends MetricAffectingSpan {
  private final int shift;

  public BaselineShiftSpan(int shift) {
    this.shift = shift;
  }

  @Override
  public void updateDrawState(TextPaint textPaint) {
    Intrinsics.checkNotNullParameter(textPaint, "paint");
    // Adding to the paint's baseline shift, rather than assigning it, lets this shift stack with
    // shifts already applied to the same paint by other spans.
    textPaint.baselineShift += this.shift;
  }

  @Override
  public void updateMeasureState(TextPaint textPaint) {
    Intrinsics.checkNotNullParameter(textPaint, "paint");
    textPaint.baselineShift += this.shift;
  }
}
