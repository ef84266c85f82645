/*
 * Handles web view interactions by sending content out to the external browser. Link handling is
 * left to the interface default. A tap opens the view's HTML if it has any non-blank HTML.
 * Otherwise it opens the original URL if that parses as a URL, and failing that it fetches the
 * embedded iframe URL asynchronously and opens it unless its host is in allowedHosts.
 * shouldBlockTouchEvents uses the same host set and lets touches through only for an original URL
 * on a listed host.
 */
package com.elrito.cnet.contentrendering.adapterextension;

import android.content.Context;
import android.util.Log;

import browser.WebBrowserIntents;

import com.elrito.android.ui.contentrendering.WebViewInteractionsViewHolder;
import com.elrito.android.ui.extensions.StringKt;
import com.elrito.android.ui.extensions.WebViewKt;
import com.elrito.android.ui.widget.ContentWebView;

import java.net.URL;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

public final class LinkDisabledHandler implements WebViewInteractionsViewHolder.Handler {
    private static final String TAG = "LinkDisabledHandler";
    public static final Companion Companion = new Companion();

    // Add the values of the allowed URL hosts here
    // Lookup for an URL host is executed with a Set.contains call
    private static final Set<String> allowedHosts = SetsKt.setOf("cdn.knightlab.com");

    /**
     * Parses with java.net.URL; a malformed link raises MalformedURLException, which is rethrown
     * unchecked so this method needs no throws clause.
     */
    private boolean isAllowed(String link) {
        try {
            return isAllowed(new URL(link));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private boolean isAllowed(URL link) {
        return allowedHosts.contains(link.getHost());
    }

    private boolean isNotAllowed(String link) {
        return !isAllowed(link);
    }

    private boolean isNotAllowed(URL link) {
        return !isAllowed(link);
    }

    @Override
    public boolean handleLink(ContentWebView webView, String url) {
        return WebViewInteractionsViewHolder.Handler.DefaultImpls.handleLink(this, webView, url);
    }

    @Override
    public void handleTap(ContentWebView webView) {
        String html = webView.getWebViewHtml();
        Log.v(TAG, "handleTap -> webView: " + webView + " | html: " + html);
        if (html != null && !StringsKt.isBlank(html)) {
            Context context = webView.getContext();
            WebBrowserIntents.INSTANCE.openHtml(context, html);
        } else {
            String originalUrl = webView.getOriginalUrl();
            if (originalUrl != null && StringKt.isURL(originalUrl)) {
                Context context = webView.getContext();
                String url = webView.getOriginalUrl();
                WebBrowserIntents.INSTANCE.openUrl(context, url == null ? "" : url);
            } else {
                // The iframe URL arrives later in a callback; a null result does nothing and a
                // listed host is left alone, so only unlisted hosts are opened.
                WebViewKt.getIFrameUrl(webView, url -> {
                    if (url != null) {
                        if (isNotAllowed(url)) {
                            Context context = webView.getContext();
                            WebBrowserIntents.INSTANCE.openUrl(context, url.toString());
                        }
                    }
                    return Unit.INSTANCE;
                });
            }
        }
    }

    @Override
    public boolean shouldBlockTouchEvents(ContentWebView webView) {
        String html = webView.getWebViewHtml();
        // HTML that is present but blank returns true at once; in every other case the original
        // URL decides.
        if (!(html != null && StringsKt.isBlank(html))) {
            String originalUrl = webView.getOriginalUrl();
            boolean notAllowed;
            if (originalUrl != null && StringKt.isURL(originalUrl)) {
                String url = webView.getOriginalUrl();
                notAllowed = isNotAllowed(url == null ? "" : url);
            } else {
                // A missing or non-URL original URL counts as not allowed, so touches are blocked.
                notAllowed = true;
            }
            if (!notAllowed) {
                return false;
            }
        }
        return true;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the throwable leaves unchanged; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...), and no call ever returns
        // normally.
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {}
    }
}
