/*
 * Chrome client that runs an optional callback with the WebView once loading progress reaches 100.
 * The no-argument constructor goes through the Kotlin default-argument constructor. Bit 1 of that
 * constructor's mask replaces the callback with null.
 */
package com.elrito.android.ui.databinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebChromeClient extends android.webkit.WebChromeClient {
    /**
     * Null when no callback was given; progress updates then only reach the superclass.
     */
    private final Function1<android.webkit.WebView, Unit> onPageFinishedCallback;

    public WebChromeClient() {
        this(null, 1, null);
    }

    public WebChromeClient(final Function1<? super android.webkit.WebView, Unit> onPageFinishedCallback) {
        this.onPageFinishedCallback = (Function1<android.webkit.WebView, Unit>) onPageFinishedCallback;
    }

    public WebChromeClient(Function1 onPageFinishedCallback, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? null : onPageFinishedCallback);
    }

    @Override
    public void onProgressChanged(android.webkit.WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Only the value 100 counts, and earlier progress steps are ignored.
        if (newProgress == 100) {
            Function1<android.webkit.WebView, Unit> function1 = this.onPageFinishedCallback;
            if (function1 != null) {
                function1.invoke(view);
            }
        }
    }
}
