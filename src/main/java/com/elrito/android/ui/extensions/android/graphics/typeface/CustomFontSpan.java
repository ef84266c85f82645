/*
 * Span that makes the text it covers use a given Typeface. It sets that typeface on the paint both
 * while the text is measured and while it is drawn, so widths and glyphs match. The typeface is
 * checked non-null at construction and kept for the span's life. Both update methods go through
 * one private helper that replaces whatever typeface the paint had.
 */
package com.elrito.android.ui.extensions.android.graphics.typeface;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CustomFontSpan extends MetricAffectingSpan {
  private final Typeface typeface;

  public CustomFontSpan(Typeface typeface) {
    Intrinsics.checkNotNullParameter(typeface, "typeface");
    this.typeface = typeface;
  }

  private final void applyCustomTypeFace(TextPaint textPaint, Typeface typeface) {
    textPaint.setTypeface(typeface);
  }

  @Override
  public void updateDrawState(TextPaint textPaint) {
    Intrinsics.checkNotNullParameter(textPaint, "ds");
    applyCustomTypeFace(textPaint, this.typeface);
  }

  @Override
  public void updateMeasureState(TextPaint textPaint) {
    Intrinsics.checkNotNullParameter(textPaint, "paint");
    applyCustomTypeFace(textPaint, this.typeface);
  }
}
