package com.elrito.android.ui.databinding

import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import com.elrito.android.ui.contentrendering.WebViewInteractionsViewHolder.Handler
import com.elrito.android.ui.widget.ContentWebView

object WebView {

    /**
     * Load a web page from a given URL or data HTML.
     *
     * @param webView [ContentWebView] that will receive the loaded Web.
     * @param url [String] to load.
     * @param data [String] HTML content to load.
     * @param height [Int] Height applied to the webview; 0 keeps the current one.
     */
    @JvmStatic
    fun loadWebView(
        webView: ContentWebView,
        url: String? = null,
        data: String? = null,
        height: Int
    ) {
        // It needs either the URL or the HTML data to be able to load the content
        if (!url.isNullOrEmpty() || !data.isNullOrEmpty()) {
            // Hide the webview and apply the default configuration
            setup(webView)

            // 0 keeps the current height. Any other value is applied as is, including -1
            // (MATCH_PARENT) and -2 (WRAP_CONTENT).
            if (height != 0) {
                // Assumes the view already has layout params. Reassigning them through the setter
                // triggers a new layout pass.
                val params = webView.layoutParams
                params.height = height
                webView.layoutParams = params
            }

            // When both are given, the URL wins and the data is ignored.
            if (url?.isNotEmpty() == true) {
                webView.loadUrl(url)
            } else {
                data?.let {
                    // A null base URL means relative links inside the HTML have no base to resolve
                    // against.
                    webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
                }
            }
        }
    }

    /**
     * Set the Android Web component link handler.
     *
     * @param webView [ContentWebView] that will receive the [Handler].
     * @param linkHandler [Handler] that will handle the link.
     */
    @JvmStatic
    fun setLinkHandler(webView: ContentWebView, linkHandler: Handler?) {
        Log.v("linkHandler", "setLinkHandler")

        // A null handler leaves the current client and touch listener untouched.
        linkHandler?.let { handler ->
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: android.webkit.WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // A null request becomes the string "null", because toString on a null Uri?
                    // yields "null".
                    return handler.handleLink(webView, request?.url.toString())
                }

                // Variant of the callback that receives the URL as a string
                override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, url: String?): Boolean {
                    // A null URL returns true, so the WebView does not load it.
                    return url?.let { handler.handleLink(webView, it) } ?: true
                }
            }
            webView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    handler.handleTap(webView)
                }
                // A true result consumes the touch, so the WebView never receives it. handleTap
                // still runs on every ACTION_UP.
                handler.shouldBlockTouchEvents(webView)
            }
        }
    }

    /**
     * Setups webview component default configuration state
     *
     * @param webView root WebView to be configured.
     */
    fun setup(webView: android.webkit.WebView) {
        // The view stays invisible until ShowWebViewAction is invoked through the chrome client.
        webView.visibility = View.INVISIBLE
        // This replaces any client set earlier, so setLinkHandler must run after setup or its
        // handler is lost.
        webView.webViewClient = WebViewClient()
        with(webView.settings) {
            allowFileAccess = false
            domStorageEnabled = true
            javaScriptEnabled = true
            useWideViewPort = false
            loadWithOverviewMode = false
        }
        webView.webChromeClient = WebChromeClient(ShowWebViewAction)
    }
}
