package browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.elrito.android.webbrowser.WebBrowserActivity
import com.elrito.android.webbrowser.WebViewActivity
import com.elrito.cnet.R

/**
 * Intents of the in-app browser. open* start WebBrowserActivity, which picks a Custom Tab when a
 * browser offers one and otherwise the app's WebView screen (createIntent).
 */
object WebBrowserIntents {

    const val EXTRA_URL = "com.elrito.android.webbrowser.intent.extra.URL"
    const val EXTRA_HTML = "com.elrito.android.webbrowser.intent.extra.HTML"
    const val EXTRA_TITLE = "com.elrito.android.webbrowser.intent.extra.TITLE"

    fun openUrl(context: Context, url: String) = openPage(context, url)

    fun openHtml(context: Context, html: String) = openPage(context, html = html)

    fun openPage(context: Context, url: String? = null, html: String? = null, title: String? = null) {
        context.startActivity(
            Intent(context, WebBrowserActivity::class.java).putPage(url, html, title).fromContext(context)
        )
    }

    /** The app's WebView screen showing the url, or the html when there is some. */
    fun createIntent(context: Context, url: String?, html: String? = null, title: String? = null): Intent =
        Intent(context, WebViewActivity::class.java).putPage(url, html, title).fromContext(context)

    fun errorIntent(action: String, url: String?, html: String?, title: String?): Intent =
        Intent(action).putPage(url, html, title)

    /** Opens the push device lookup page for this device's id. */
    fun openDeviceLookup(context: Context, deviceId: String?) =
        openUrl(context, context.getString(R.string.web_browser_device_lookup_url, deviceId ?: ""))

    private fun Intent.putPage(url: String?, html: String?, title: String?) = apply {
        putExtra(EXTRA_URL, url)
        putExtra(EXTRA_HTML, html)
        putExtra(EXTRA_TITLE, title)
    }

    private fun Intent.fromContext(context: Context) = apply {
        if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
