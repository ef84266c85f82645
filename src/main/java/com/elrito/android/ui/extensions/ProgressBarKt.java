/*
 * Tints only the progress layer of a progress bar's drawable, leaving its other layers untouched.
 */
package com.elrito.android.ui.extensions;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.graphics.drawable.DrawableCompat;

public final class ProgressBarKt {
    public static final void setProgressColor(ProgressBar progressBar, int color) {
        LayerDrawable layerDrawable;
        Intrinsics.checkNotNullParameter(progressBar, "<this>");
        // mutate keeps the tint from spreading to other views that share the same drawable state.
        Drawable mutate = progressBar.getProgressDrawable().mutate();
        Drawable drawable = null;
        if (mutate instanceof LayerDrawable) {
            layerDrawable = (LayerDrawable) mutate;
        } else {
            layerDrawable = null;
        }
        // If the drawable is not a LayerDrawable, or has no layer with android.R.id.progress,
        // nothing is tinted and no error is raised.
        if (layerDrawable != null) {
            drawable = layerDrawable.findDrawableByLayerId(android.R.id.progress);
        }
        if (drawable != null) {
            DrawableCompat.setTint(drawable, color);
        }
    }
}
