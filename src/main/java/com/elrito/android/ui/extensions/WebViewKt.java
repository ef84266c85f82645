/*
 * Two WebView helpers: one reads the src of the page's first iframe through JavaScript and hands
 * it back as a URL, and the other sizes the WebView to a width:height ratio. getIFrameUrl is
 * asynchronous, because evaluateJavascript returns at once and the lambda converts the result
 * later. layoutWithDimensions clones the parent ConstraintLayout's constraints and sets both of
 * the WebView's dimensions to match-constraint with the ratio. It then applies the constraints
 * back and logs whether the ratio was applied or skipped.
 */
package com.elrito.android.ui.extensions;

import android.util.Log;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.net.URL;

import kotlin.text.StringsKt;

public final class WebViewKt {
    public static final void getIFrameUrl(WebView webView, final Function1<? super URL, Unit> callback) {
        Intrinsics.checkNotNullParameter(webView, "<this>");
        Intrinsics.checkNotNullParameter(callback, "callback");
        webView.evaluateJavascript("document.getElementsByTagName('iframe')[0].src",
                value -> getIFrameUrl$lambda$0(callback, value));
    }

    /**
     * The result arrives JSON encoded with surrounding double quotes, so those are trimmed before
     * parsing. Any value that does not parse as a URL ends in the catch, and the callback then
     * receives null. This includes the text null that comes back when there is no iframe.
     */
    private static final void getIFrameUrl$lambda$0(Function1 callback, String result) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        URL url = null;
        try {
            Intrinsics.checkNotNullExpressionValue(result, "it");
            callback.invoke(new URL(StringsKt.trim(result, new char[]{'\"'})));
        } catch (Exception e) {
            callback.invoke(url);
        }
    }

    public static final void layoutWithDimensions(WebView webView, int width, int height) {
        String message;
        Intrinsics.checkNotNullParameter(webView, "<this>");
        Log.v("WebViewExtension", "layoutWithDimensions -> width: " + width + " | height: " + height);
        // Non-positive sizes are ignored, which also keeps a zero out of the ratio.
        if (width <= 0 || height <= 0) {
            return;
        }
        ViewParent parent = webView.getParent();
        ConstraintLayout constraintLayout = null;
        ConstraintLayout parentLayout = parent instanceof ConstraintLayout ? (ConstraintLayout) parent : null;
        if (parentLayout != null) {
            constraintLayout = parentLayout;
        }
        if (constraintLayout != null) {
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning copies the parent's existing constraints, so applying the set changes only
            // the WebView's size.
            constraintSet.clone(constraintLayout);
            // Both sides must be MATCH_CONSTRAINT for setDimensionRatio to take effect; for
            // example, width 640 and height 360 yield the ratio "640:360".
            constraintSet.constrainWidth(webView.getId(), ConstraintSet.MATCH_CONSTRAINT);
            constraintSet.constrainHeight(webView.getId(), ConstraintSet.MATCH_CONSTRAINT);
            constraintSet.setDimensionRatio(webView.getId(), width + ":" + height);
            constraintSet.applyTo(constraintLayout);
            message = "layoutWithDimensions -> updated dimensionRatio to: '" + width + ":" + height + "'";
        } else {
            message = "layoutWithDimensions -> parent is not ConstraintLayout, skipping dimensionRatio adjustment";
        }
        Log.v("WebViewExtension", message);
    }
}
