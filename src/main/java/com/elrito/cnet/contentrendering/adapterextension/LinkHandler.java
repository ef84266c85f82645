/*
 * Opens every link tapped in a web view in the external browser and reports it as handled, while
 * tap handling and touch blocking keep the interface's default behaviour.
 */
package com.elrito.cnet.contentrendering.adapterextension;

import android.content.Context;
import android.util.Log;

import browser.WebBrowserIntents;

import com.elrito.android.ui.contentrendering.WebViewInteractionsViewHolder;
import com.elrito.android.ui.widget.ContentWebView;

public final class LinkHandler implements WebViewInteractionsViewHolder.Handler {
    private static final String TAG = "LinkDisabledHandler";
    public static final Companion Companion = new Companion();

    @Override
    public boolean handleLink(ContentWebView webView, String url) {
        Log.v(TAG, "handleLink -> webView: " + webView + " | url: " + url);
        Context context = webView.getContext();
        WebBrowserIntents.INSTANCE.openUrl(context, url);
        // Returning true reports the link as handled by this class.
        return true;
    }

    @Override
    public void handleTap(ContentWebView webView) {
        WebViewInteractionsViewHolder.Handler.DefaultImpls.handleTap(this, webView);
    }

    @Override
    public boolean shouldBlockTouchEvents(ContentWebView webView) {
        return WebViewInteractionsViewHolder.Handler.DefaultImpls.shouldBlockTouchEvents(this, webView);
    }

    /**
     * Empty holder with a private constructor and no members.
     */
    public static final class Companion {
        private Companion() {}
    }
}
