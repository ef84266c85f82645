/*
 * Loads YouTube embed HTML into a WebView. After a shared setup of the view, the embed is placed
 * into a wrapper string resource and loaded with a base URL taken from another string resource.
 * Null or empty input, or a missing context, resources or wrapper, stops before loading and leaves
 * the view set up without new content.
 */
package com.elrito.android.ui.contentrendering.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.webkit.WebView;

import com.elrito.android.ui.contentrendering.R;

public final class YoutubeVideoBindingAdapters {
    public static final YoutubeVideoBindingAdapters INSTANCE = new YoutubeVideoBindingAdapters();

    private YoutubeVideoBindingAdapters() {}

    public static final void youtubeVideo(WebView webView, String youtubeVideoHtml) {
        com.elrito.android.ui.databinding.WebView.INSTANCE.setup(webView);
        // Empty embed HTML is treated like a missing one
        if (youtubeVideoHtml != null && youtubeVideoHtml.length() > 0) {
            Context context = webView.getContext();
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    // getString with a format argument substitutes the embed HTML into the
                    // wrapper's placeholder.
                    String htmlWrapper = resources.getString(R.string.content_rendering_oembed_youtube_html_wrapper, youtubeVideoHtml);
                    if (htmlWrapper != null) {
                        // Stays null if the context or resources are missing on this second
                        // lookup, and is then passed to loadDataWithBaseURL as null.
                        String baseUrl = null;
                        Context baseUrlContext = webView.getContext();
                        if (baseUrlContext != null) {
                            Resources baseUrlResources = baseUrlContext.getResources();
                            if (baseUrlResources != null) {
                                baseUrl = baseUrlResources.getString(R.string.content_rendering_oembed_youtube_url_provider);
                            }
                        }
                        webView.loadDataWithBaseURL(baseUrl, htmlWrapper, "text/html", "UTF-8", null);
                    }
                }
            }
        }
    }
}
