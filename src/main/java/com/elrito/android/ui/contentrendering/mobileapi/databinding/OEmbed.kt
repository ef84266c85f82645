/*
 * Loads oEmbed content from several providers into a WebView; the generated bindings call these
 * static functions with the view and the view model's url. Each function first prepares the view
 * through the shared WebView setup helper. For a non-empty url it takes the screen width in dp and
 * asks the one shared OembedClient for that provider's embed. In the callback it wraps the
 * returned HTML in a string resource template and loads it with the provider URL as base. An
 * error, a null result, empty HTML or a missing context means nothing is loaded.
 */
package com.elrito.android.ui.contentrendering.mobileapi.databinding;

import android.util.Log;
import android.webkit.WebView;

import com.elrito.android.mobileapi.oembed.OembedClient;
import com.elrito.android.ui.contentrendering.R;

object OEmbed {
    private const val TAG = "OEmbed"

    /**
     * A single client serves every call, since OEmbed is a singleton object.
     */
    private val oembedClient = OembedClient()

    @JvmStatic
    fun instagramImage(webView: WebView, url: String?) = webView.run {
        // Setup happens before the url check, so a null or empty url still prepares the view but
        // fetches nothing.
        com.elrito.android.ui.databinding.WebView.setup(this)
        if (!url.isNullOrEmpty()) {
            // The screen width in dp goes to the client along with the url.
            val width = getTargetWidth(this)
            oembedClient.fetchInstagramImage(url, width) { instagramImage, error ->
                Log.v(TAG, "fetchInstagramImage -> data: $instagramImage")
                // Errors are only logged; nothing is loaded into the view.
                if (error != null) {
                    Log.v(TAG, "fetchInstagramImage -> error: $error")
                } else {
                    // Null or empty html skips loading. Inside run the receiver is the html
                    // string, while context resolves to the web view's.
                    instagramImage?.html
                        ?.takeIf { it.isNotEmpty() }
                        ?.run {
                            // The template takes the html followed by two float format arguments,
                            // here both 0.98; a null context gives null data, and nothing loads.
                            val data = context?.resources?.getString(
                                R.string.content_rendering_oembed_html_wrapper_with_transform,
                                instagramImage.html,
                                0.98f,
                                0.98f
                            )

                            if (data != null) {
                                // Loads the HTML as UTF-8 with the provider URL as base for
                                // relative references and a null history URL.
                                webView.loadDataWithBaseURL(
                                    instagramImage.providerUrl,
                                    data,
                                    "text/html",
                                    "UTF-8",
                                    null
                                )
                            }
                        }
                }
            }
        }
    }

    /**
     * Same flow as instagramImage, differing only in the client call and result type.
     */
    @JvmStatic
    fun imgurImage(webView: WebView, url: String?) = webView.run {
        com.elrito.android.ui.databinding.WebView.setup(this)
        if (!url.isNullOrEmpty()) {
            val width = getTargetWidth(this)
            oembedClient.fetchImgurImage(url, width) { imgurImage, error ->
                Log.v(TAG, "fetchImgurImage -> data: $imgurImage")
                if (error != null) {
                    Log.v(TAG, "fetchImgurImage -> error: $error")
                } else {
                    imgurImage?.html
                        ?.takeIf { it.isNotEmpty() }
                        ?.run {
                            val data = context?.resources?.getString(
                                R.string.content_rendering_oembed_html_wrapper_with_transform,
                                imgurImage.html,
                                0.98f,
                                0.98f
                            )

                            if (data != null) {
                                webView.loadDataWithBaseURL(
                                    imgurImage.providerUrl,
                                    data,
                                    "text/html",
                                    "UTF-8",
                                    null
                                )
                            }
                        }
                }
            }
        }
    }

    /**
     * Uses the template without transform, which takes only the html and no float arguments.
     */
    @JvmStatic
    fun vimeoVideo(webView: WebView, url: String?) = webView.run {
        com.elrito.android.ui.databinding.WebView.setup(this)
        if (!url.isNullOrEmpty()) {
            val width = getTargetWidth(this)
            oembedClient.fetchVimeoVideo(url, width) { vimeoVideo, error ->
                Log.v(TAG, "fetchVimeoVideo -> data: $vimeoVideo")
                if (error != null) {
                    Log.v(TAG, "fetchVimeoVideo -> error: $error")
                } else {
                    vimeoVideo?.html
                        ?.takeIf { it.isNotEmpty() }
                        ?.run {
                            val data = context?.resources?.getString(
                                R.string.content_rendering_oembed_html_wrapper_without_transform,
                                vimeoVideo.html
                            )

                            if (data != null) {
                                webView.loadDataWithBaseURL(
                                    vimeoVideo.providerUrl,
                                    data,
                                    "text/html",
                                    "UTF-8",
                                    null
                                )
                            }
                        }
                }
            }
        }
    }

    @JvmStatic
    fun facebookVideo(webView: WebView, url: String?) = webView.run {
        com.elrito.android.ui.databinding.WebView.setup(this)
        if (!url.isNullOrEmpty()) {
            val width = getTargetWidth(this)
            oembedClient.fetchFacebookVideo(url, width) { facebookVideo, error ->
                Log.v(TAG, "fetchFacebookVideo -> data: $facebookVideo")
                if (error != null) {
                    Log.v(TAG, "fetchFacebookVideo -> error: $error")
                } else {
                    facebookVideo?.html
                        ?.takeIf { it.isNotEmpty() }
                        ?.run {
                            // Here the html is passed as this, the run receiver, which is the same
                            // non-empty string.
                            val data = context?.resources?.getString(
                                R.string.content_rendering_oembed_html_wrapper_without_transform,
                                this
                            )

                            if (data != null) {
                                webView.loadDataWithBaseURL(
                                    facebookVideo.providerUrl,
                                    data,
                                    "text/html",
                                    "UTF-8",
                                    null
                                )
                            }
                        }
                }
            }
        }
    }

    @JvmStatic
    fun facebookPost(webView: WebView, url: String?) = webView.run {
        com.elrito.android.ui.databinding.WebView.setup(this)
        if (!url.isNullOrEmpty()) {
            val width = getTargetWidth(this)
            oembedClient.fetchFacebookPost(url, width) { facebookPost, error ->
                Log.v(TAG, "fetchFacebookPost -> data: $facebookPost")
                if (error != null) {
                    Log.v(TAG, "fetchFacebookPost -> error: $error")
                } else {
                    facebookPost?.html
                        ?.takeIf { it.isNotEmpty() }
                        ?.run {
                            // screens narrower than 350dp scale the post down to fit
                            val selectiveScaleDelta = when {
                                // At 320 dp the value is 320/350 − 0.02 ≈ 0.894. At 349 dp it is
                                // about 0.977, so it meets the fixed 0.98 almost continuously at
                                // 350.
                                width < 350 -> {
                                    (width / 350f) - 0.02f
                                }
                                else -> 0.98f
                            }
                            // The same computed value fills both float arguments.
                            val data = context?.resources?.getString(
                                R.string.content_rendering_oembed_html_wrapper_with_transform,
                                this,
                                selectiveScaleDelta,
                                selectiveScaleDelta
                            )

                            if (data != null) {
                                webView.loadDataWithBaseURL(
                                    facebookPost.providerUrl,
                                    data,
                                    "text/html",
                                    "UTF-8",
                                    null
                                )
                            }
                        }
                }
            }
        }
    }

    @JvmStatic
    fun playbuzzPoll(webView: WebView, url: String?) = webView.run {
        com.elrito.android.ui.databinding.WebView.setup(this)
        if (!url.isNullOrEmpty()) {
            val width = getTargetWidth(this)
            // Same as the image functions except for how the base URL is formed.
            oembedClient.fetchPlaybuzzPoll(url, width) { playbuzzPoll, error ->
                Log.v(TAG, "fetchPlaybuzzPoll -> data: $playbuzzPoll")
                if (error != null) {
                    Log.v(TAG, "fetchPlaybuzzPoll -> error: $error")
                } else {
                    playbuzzPoll?.html
                        ?.takeIf { it.isNotEmpty() }
                        ?.run {
                            val data = context?.resources?.getString(
                                R.string.content_rendering_oembed_html_wrapper_with_transform,
                                playbuzzPoll.html,
                                0.98f,
                                0.98f
                            )

                            if (data != null) {
                                webView.loadDataWithBaseURL(
                                    "https:${playbuzzPoll.providerUrl}",
                                    data,
                                    "text/html",
                                    "UTF-8",
                                    null
                                )
                            }
                        }
                }
            }
        }
    }

    /**
     * Converts the display width from pixels to dp and rounds it, using screen metrics rather than
     * the view's own width. For example, 1080 px at density 2.625 gives 411.43, rounded to 411.
     */
    private fun getTargetWidth(webView: WebView): Int = Math.round(
        webView.resources.displayMetrics.widthPixels /
            webView.resources.displayMetrics.density
    )
}
