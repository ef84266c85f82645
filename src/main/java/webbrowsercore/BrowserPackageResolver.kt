/*
 * Asks the package manager which apps open a plain http view intent. It keeps only those that also
 * resolve the Custom Tabs service. It returns the default handler if it is among them, otherwise
 * the first kept one, or null when none qualifies.
 */
package webbrowsercore

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Finds a browser that offers Custom Tabs: the default browser when it does, else the first one.
 */
object BrowserPackageResolver {

    private const val ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService"

    fun resolvePackage(context: Context): String? {
        val packageManager = context.packageManager
        // The URL only makes browsers match the view intent.
        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        val defaultBrowser = packageManager.resolveActivity(viewIntent, 0)?.activityInfo?.packageName
        val candidates = packageManager.queryIntentActivities(viewIntent, PackageManager.MATCH_ALL)
            .map { it.activityInfo.packageName }
            .filter { packageName ->
                val service = Intent(ACTION_CUSTOM_TABS_CONNECTION).setPackage(packageName)
                packageManager.resolveService(service, 0) != null
            }
        // A default browser without Custom Tabs is missing from candidates, so the first candidate
        // is used instead.
        return if (defaultBrowser != null && defaultBrowser in candidates) defaultBrowser else candidates.firstOrNull()
    }
}
