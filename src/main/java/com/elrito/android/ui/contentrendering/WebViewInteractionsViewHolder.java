/*
 * Contract for rows that let an outside Handler decide how taps, links and touch blocking in web
 * content behave; the holder itself only stores and exposes the handler.
 */
package com.elrito.android.ui.contentrendering;

import com.elrito.android.ui.widget.ContentWebView;

public interface WebViewInteractionsViewHolder {
    Handler getWebViewInteractionsHandler();

    void setWebViewInteractionsHandler(Handler handler);

    /**
     * Implemented by the code that reacts to web content; WebViewInteractionsExtension assigns one
     * to each holder when it is bound.
     */
    interface Handler {
        boolean shouldBlockTouchEvents(ContentWebView view);

        void handleTap(ContentWebView webView);

        boolean handleLink(ContentWebView contentWebView, String url);

        // default behaviour for implementations: nothing is handled or blocked
        final class DefaultImpls {
            public static boolean shouldBlockTouchEvents(Handler handler, ContentWebView webView) {
                return false;
            }

            public static void handleTap(Handler handler, ContentWebView webView) {
            }

            public static boolean handleLink(Handler handler, ContentWebView webView, String url) {
                return false;
            }
        }
    }
}
