/*
 * Re-expresses a rectangle given in one view's coordinates in another view's coordinates, using
 * the on-screen positions of both views.
 */
package com.elrito.android.ui.extensions;

import android.graphics.Rect;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RectKt {
    public static final Rect convert(Rect rect, View fromView, View toView) {
        Intrinsics.checkNotNullParameter(rect, "<this>");
        Intrinsics.checkNotNullParameter(fromView, "fromView");
        Intrinsics.checkNotNullParameter(toView, "toView");
        int[] fromLocation = new int[2];
        int[] toLocation = new int[2];
        fromView.getLocationOnScreen(fromLocation);
        toView.getLocationOnScreen(toLocation);
        // For example, fromView at screen (100, 200) and toView at (40, 50) give offset (60, 150),
        // so Rect(0, 0, 10, 10) becomes Rect(60, 150, 70, 160).
        Integer[] offset = {Integer.valueOf(fromLocation[0] - toLocation[0]), Integer.valueOf(fromLocation[1] - toLocation[1])};
        int offsetX = offset[0].intValue();
        int offsetY = offset[1].intValue();
        return new Rect(rect.left + offsetX, rect.top + offsetY, rect.right + offsetX, rect.bottom + offsetY);
    }
}
