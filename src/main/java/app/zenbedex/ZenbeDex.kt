package app.zenbedex

import android.app.Activity
import android.app.Dialog
import android.util.Log
import cmg.multiplatform.zenbedex.ZenbeDexActivity
import cmg.multiplatform.zenbedex.model.Version
import zenbedex.DownloadController
import zenbedex.VersionChecker

/**
 * The update check of the app version in [ServiceConfig]: check() opens the check's screen, which
 * fetches the version-info document and shows the prompt its verdict calls for. onDone runs once
 * the screen is dismissed; an unsupported version's prompt is never dismissed, so the app goes no
 * further.
 */
class ZenbeDex(private val config: ServiceConfig) {
    /** The screen holds its controller weakly; this keeps the one in use alive. */
    private var controller: DownloadController? = null

    fun check(activity: Activity, onDone: () -> Unit) {
        val controller = object : DownloadController {
            override fun themeResId(): Int? = null
            override fun onStatus(status: VersionChecker.VersionStatus) {
                Log.v("ZenbeDex", "onStatus -> $status")
            }
            override fun onDismissed() = onDone()
            override fun onStoreOpened() {
                Log.v("ZenbeDex", "onStoreOpened")
            }
            override fun onSkipped() {
                Log.v("ZenbeDex", "onSkipped")
            }
            override fun onError(error: Exception) {
                Log.e("ZenbeDex", "version check failed", error)
            }
            override fun show(activity: Activity, onDone: () -> Unit): Dialog? = null
        }
        this.controller = controller
        ZenbeDexActivity.initialize(
            activity, config.baseUrl, Version(config.applicationId, config.version),
            config.endpointPath, config.customHeaders, controller, true, {},
        )
    }
}
