/*
 * All setup happens in onCreate: it binds the layout, reads the url, html and title extras, and
 * attaches a WebViewClient whose page callbacks drive the progress bar. It then loads the content
 * and registers a back callback that walks the page history. The action bar's up button is handled
 * apart from that, in onOptionsItemSelected.
 */
package com.elrito.android.webbrowser

import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.webbrowser.WebBrowserBinding
import browser.WebBrowserIntents
import com.elrito.cnet.R

/**
 * The in-app browser's own screen (activity_web_view): loads the url, or the html when there is
 * some, shows the progress bar while a page loads, goes back through the page history and closes
 * from the action bar's up button.
 */
class WebViewActivity : AppCompatActivity() {

    lateinit var binding: WebBrowserBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        val url = intent.getStringExtra(WebBrowserIntents.EXTRA_URL)
        val html = intent.getStringExtra(WebBrowserIntents.EXTRA_HTML)
        // The title extra wins; without it the url is shown, and with neither the title is empty.
        title = intent.getStringExtra(WebBrowserIntents.EXTRA_TITLE) ?: url ?: ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.webviewContent.settings.javaScriptEnabled = true
        binding.webviewContent.webViewClient = object : WebViewClient() {
            // Fires for every page load in the view, including links followed inside it, so the
            // bar shows again on each one.
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                binding.progressLoading.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                binding.progressLoading.visibility = View.GONE
            }
        }
        // Blank html counts as none, so the url is loaded instead. When there is html, the url is
        // its base, so relative links resolve against it. With neither extra nothing is loaded.
        if (!html.isNullOrBlank()) {
            binding.webviewContent.loadDataWithBaseURL(url, html, "text/html", "UTF-8", null)
        } else if (url != null) {
            binding.webviewContent.loadUrl(url)
        }

        // Enabled from the start and tied to this activity's lifecycle. Back first steps through
        // the page history and closes only when no earlier page remains.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webviewContent.canGoBack()) binding.webviewContent.goBack() else finish()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id is the up arrow enabled in onCreate; returning true marks the tap as
        // handled.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
