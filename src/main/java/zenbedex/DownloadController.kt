package zenbedex

import android.app.Activity
import android.app.Dialog

/**
 * The host's side of the update prompt: its dialog theme, the check's verdict and what the user
 * did; show() builds the host's own outdated-version alert when the document asks for one.
 */
interface DownloadController {
    fun themeResId(): Int?
    fun onStatus(status: VersionChecker.VersionStatus)
    fun onDismissed()
    fun onStoreOpened()
    fun onSkipped()
    fun onError(error: Exception)
    fun show(activity: Activity, onDone: () -> Unit): Dialog?
}
