package com.elrito.android.ui.databinding

import android.view.View

/**
 * Action that makes the webview visible again after setup hid it.
 */
object ShowWebViewAction : (android.webkit.WebView?) -> Unit {

    /**
     * Implementing the function type lets this object be passed as a callback. A null view is
     * ignored.
     */
    override fun invoke(webView: android.webkit.WebView?) = makeVisible(webView)

    fun makeVisible(webView: android.webkit.WebView?) {
        webView?.visibility = View.VISIBLE
    }
}
