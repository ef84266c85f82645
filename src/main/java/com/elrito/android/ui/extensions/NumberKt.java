/*
 * Converts a Number into pixel values using the system display metrics rather than those of any
 * particular window.
 */
package com.elrito.android.ui.extensions;

import android.content.res.Resources;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

public final class NumberKt {
    public static final float toDeviceIndependentPixels(Number number) {
        Intrinsics.checkNotNullParameter(number, "<this>");
        // Unit 0 is COMPLEX_UNIT_PX, so the value comes back unchanged as a float.
        return TypedValue.applyDimension(0, number.floatValue(), Resources.getSystem().getDisplayMetrics());
    }

    public static final float toPixels(Number number) {
        Intrinsics.checkNotNullParameter(number, "<this>");
        float floatValue = number.floatValue();
        Resources system = Resources.getSystem();
        // Unit 1 is COMPLEX_UNIT_DIP, which multiplies by density; for example, 16 at density 2.0
        // gives 32.
        return TypedValue.applyDimension(1, floatValue, system.getDisplayMetrics());
    }
}
