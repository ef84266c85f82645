/*
 * Formats a Date relative to the current time, as in "5 minutes ago", using DateUtils.
 */
package com.elrito.android.ui.extensions;

import android.text.format.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class DateKt {
    public static final CharSequence getRelativeTimeSpanString(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // A minimum resolution of 1000 ms allows spans as small as seconds; both past and future
        // dates are handled.
        CharSequence relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), 1000L);
        Intrinsics.checkNotNullExpressionValue(relativeTimeSpanString, "getRelativeTimeSpanString");
        return relativeTimeSpanString;
    }
}
