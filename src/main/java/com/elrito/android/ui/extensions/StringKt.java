/*
 * Provides two string helpers: one parses HTML into styled text, and one tests whether a string
 * parses as a java.net.URL.
 */
package com.elrito.android.ui.extensions;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

import java.net.MalformedURLException;
import java.net.URL;

public final class StringKt {
    public static final Spanned html(String text) {
        Spanned fromHtml;
        String message;
        Intrinsics.checkNotNullParameter(text, "<this>");
        if (Build.VERSION.SDK_INT >= 24) {
            // Flag 63 is FROM_HTML_MODE_COMPACT; this two-argument form needs API 24, so older
            // devices fall back to the one-argument call below.
            fromHtml = Html.fromHtml(text, 63);
            message = "{\n    Html.fromHtml(this\u2026FROM_HTML_MODE_COMPACT)\n}";
        } else {
            fromHtml = Html.fromHtml(text);
            message = "{\n    Html.fromHtml(this)\n}";
        }
        Intrinsics.checkNotNullExpressionValue(fromHtml, message);
        return fromHtml;
    }

    public static final boolean isURL(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        try {
            // Only the constructor's parse matters, and no connection is opened; a missing or
            // unknown protocol throws MalformedURLException.
            new URL(text);
            return true;
        } catch (MalformedURLException e) {
            return false;
        }
    }
}
