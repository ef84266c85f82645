/*
 * Adjusts a packed color by adding a fraction of 255 to each of its red, green and blue channels.
 * shadeColor formats the color as eight hex digits and parses the last six as the three channels.
 * It then shifts and clamps each channel and rebuilds an opaque color through
 * android.graphics.Color.rgb, so the input alpha is dropped.
 */
package com.elrito.android.ui.extensions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Color extends android.graphics.Color {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Percentages are fractions, so 0.1 means ten percent of 255. For example, baseColor
         * 0xFF336699 with rPercent 0.1, gPercent -0.2 and bPercent 1.0 gives channels 51, 102 and
         * 153. Red becomes 51+25.5=76.5, which the int cast truncates to 76. Green becomes
         * 102-51=51. Blue becomes 153+255, which is clamped to 255. The result is rgb(76, 51,
         * 255).
         */
        public final int shadeColor(int baseColor, float rPercent, float gPercent, float bPercent) {
            // Reads the last six hex digits as the red, green and blue channels
            String hex = String.format("%08x", baseColor);
            // baseColor's hex form is zero-padded to eight digits, so start is never
            // negative.
            int start = hex.length() - 6;
            Integer[] channels = new Integer[3];
            Intrinsics.checkNotNullExpressionValue(hex, "baseColor");
            int greenStart = start + 2;
            String red = hex.substring(start, greenStart);
            Intrinsics.checkNotNullExpressionValue(red, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            channels[0] = Integer.valueOf(red, 16);
            int blueStart = start + 4;
            String green = hex.substring(greenStart, blueStart);
            Intrinsics.checkNotNullExpressionValue(green, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            channels[1] = Integer.valueOf(green, 16);
            String blue = hex.substring(blueStart, start + 6);
            Intrinsics.checkNotNullExpressionValue(blue, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Integer blueValue = channels[2] = Integer.valueOf(blue, 16);
            Integer redValue = channels[0];
            Integer greenValue = channels[1];
            // The lower and upper clamp bounds; upper also scales the percentages into channel
            // units.
            Float[] bounds = {0.0F, 255.0F};
            float lower = bounds[0].floatValue();
            float upper = bounds[1].floatValue();
            // Each channel is shifted by its percentage of 255 and clamped to [0, 255]
            return android.graphics.Color.rgb((int) Math.max(lower,
                    Math.min(upper, redValue.intValue() + rPercent * upper)),
                    (int) Math.max(lower, Math.min(upper, greenValue.intValue() + gPercent * upper)),
                    (int) Math.max(lower, Math.min(upper, blueValue.intValue() + bPercent * upper)));
        }
    }
}
