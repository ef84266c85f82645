package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Registered locally by each screen for the in-app browser's actions: a Custom Tab opened, or a
 * page it could not show. Failures go to the crash log with the page they were about.
 */
class WebBrowserReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val url = intent.getStringExtra("com.elrito.android.webbrowser.intent.extra.URL")
        val title = intent.getStringExtra("com.elrito.android.webbrowser.intent.extra.TITLE")
        when (intent.action) {
            ACTION_CUSTOM_CHROME_TAB_OPENED -> Log.v(TAG, "custom tab opened -> url: $url")
            ACTION_ERROR_INVALID_URL, ACTION_ERROR_EMPTY_HTML -> {
                Log.e(TAG, "${intent.action} -> url: $url | title: $title")
                FirebaseCrashlytics.getInstance().log("WebBrowser ${intent.action} (url: $url | title: $title)")
            }
        }
    }

    companion object {
        private const val TAG = "WebBrowserReceiver"
        const val ACTION_CUSTOM_CHROME_TAB_OPENED = "com.elrito.android.webbrowser.intent.action.CUSTOM_CHROME_TAB_OPENED"
        const val ACTION_ERROR_INVALID_URL = "com.elrito.android.webbrowser.intent.action.ERROR_INVALID_URL"
        const val ACTION_ERROR_EMPTY_HTML = "com.elrito.android.webbrowser.intent.action.ERROR_EMPTY_HTML"
    }
}
