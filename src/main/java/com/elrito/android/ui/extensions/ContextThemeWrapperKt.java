/*
 * Resolves a theme attribute to its raw data through the wrapper's theme, following references
 * because resolveRefs is true.
 */
package com.elrito.android.ui.extensions;

import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class ContextThemeWrapperKt {
    public static final int getColorAttribute(ContextThemeWrapper contextThemeWrapper, int attribute) {
        Intrinsics.checkNotNullParameter(contextThemeWrapper, "<this>");
        TypedValue typedValue = new TypedValue();
        contextThemeWrapper.getTheme().resolveAttribute(attribute, typedValue, true);
        // If the attribute is not found, data keeps the fresh TypedValue's value of 0.
        return typedValue.data;
    }
}
