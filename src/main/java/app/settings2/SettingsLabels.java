/*
 * Turns an AutoPlayMode constant into display text by using the constant's ordinal as an index
 * into a string resource array, with one method for the long form and one for the short form.
 */
package app.settings2;

import android.content.Context;

import com.elrito.cnet.R;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsLabels {
    /**
     * The array entries must follow the enum's declaration order. For example, the constant with
     * ordinal 1 reads the second entry. An array shorter than the enum throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String getLabel(SettingsStore.AutoPlayMode option, Context context) {
        Intrinsics.checkNotNullParameter(option, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        String s = context.getResources()
                .getStringArray(R.array.video_settings_options)[option.ordinal()];
        Intrinsics.checkNotNullExpressionValue(s, "context.resources.getStr\u2026ettings_options)[ordinal]");
        return s;
    }

    /**
     * Does the same lookup against the short-options array, so that array needs the same length
     * and order.
     */
    public static final String getShortLabel(SettingsStore.AutoPlayMode option, Context context) {
        Intrinsics.checkNotNullParameter(option, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        String s = context.getResources()
                .getStringArray(R.array.video_settings_options_short)[option.ordinal()];
        Intrinsics.checkNotNullExpressionValue(s, "textShort");
        return s;
    }
}
