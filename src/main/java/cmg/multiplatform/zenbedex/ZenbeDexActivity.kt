/*
 * Runs an app version check on its own screen: a caller stores shared settings through initialize,
 * which also starts the activity, and onCreate then fetches version info, compares it with the app
 * version and reports the status to the controller before acting on it. An up-to-date app closes
 * at once, an outdated one may get a skippable prompt, and an unsupported one gets a dialog that
 * cannot be cancelled. The controller is held weakly, so each callback is skipped once it is gone.
 * Failures are passed to onError, then the screen closes and onDismissed fires.
 */
package cmg.multiplatform.zenbedex

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.zenbedex.ApiClient
import zenbedex.DownloadController
import com.elrito.cnet.R
import zenbedex.VersionChecker
import zenbedex.VersionChecker.VersionStatus
import cmg.multiplatform.zenbedex.model.Version
import cmg.multiplatform.zenbedex.model.VersionInfo
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellationException

class ZenbeDexActivity : AppCompatActivity() {
    private fun finishActivity() {
        finish()
    }

    companion object {
        /**
         * These companion fields are shared by all instances; initialize must run before the
         * activity is created, or reading a lateinit field throws.
         */
        private lateinit var apiClient: ApiClient
        private lateinit var applicationVersion: Version
        /**
         * A weak reference keeps this screen from holding the controller alive.
         */
        private var delegateRef: WeakReference<DownloadController>? = null;
        private var promptEnabled: Boolean = true
        private lateinit var outdatedPromptShowed: () -> Unit

        // Not named delegate: AppCompatActivity.getDelegate() would shadow it in the activity.
        private val controller
            get() = delegateRef?.get()

        fun initialize(
            context: Context, baseUrl: String, applicationVersion: Version,
            endpointPath: String?, customHeaders: Map<String, String>,
            delegate: DownloadController, promptEnabled: Boolean,
            outdatedPromptShowed: () -> Unit,
        ) {
            this.apiClient = ApiClient(baseUrl, endpointPath = endpointPath, customHeaders = customHeaders)
            this.applicationVersion = applicationVersion
            this.delegateRef = WeakReference(delegate)
            this.promptEnabled = promptEnabled
            this.outdatedPromptShowed = outdatedPromptShowed
            context.startActivity(
                Intent(
                    context, ZenbeDexActivity::class.java,
                )
            )
        }
    }

    /**
     * Uses the controller's theme when themeResId returns one; a missing controller or a null id
     * falls back to the default dialog theme.
     */
    private fun createDialogBuilder() = controller?.themeResId()?.run {
        AlertDialog.Builder(this@ZenbeDexActivity, this)
    } ?: run {
        AlertDialog.Builder(this@ZenbeDexActivity)
    }

    private fun proceedWithoutPrompt() {
        finishActivity()
        controller?.onDismissed()
    }

    private fun proceedAfterUpToDate() {
        finishActivity()
        controller?.onDismissed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.update_enforcer_activity)
        // Leaving the screen cancels this coroutine, which lands in the CancellationException
        // branch below.
        lifecycleScope.launchWhenCreated {
            try {
                val versionInfo = apiClient.getVersionInfo()
                val status = VersionChecker(applicationVersion, versionInfo).check()
                controller?.onStatus(status)
                // Any status not listed leaves the screen open with no dialog and no onDismissed
                // call.
                when (status) {
                    VersionStatus.UP_TO_DATE -> proceedAfterUpToDate()
                    VersionStatus.OUTDATED -> showOutdatedPrompt(versionInfo)
                    VersionStatus.UNSUPPORTED -> showUnsupportedPrompt(versionInfo)
                    else -> {}
                }
            } catch (e: CancellationException) {
                // A rotation starts the check again in the new activity; any other end of the
                // screen, such as back, still dismisses it.
                if (!isChangingConfigurations) controller?.onDismissed()
                // Rethrowing lets the coroutine finish its cancellation.
                throw e
            } catch (e: Exception) {
                reportError(e)
            }
        }
    }

    private fun openStore(versionInfo: VersionInfo, finishActivity: Boolean = false) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(versionInfo.latestVersionInstallUrl)))
        controller?.onStoreOpened()

        // The outdated prompt passes true and closes the screen; the unsupported prompt keeps it
        // open, so the user returns to the blocking screen.
        if (finishActivity)
            finishActivity()
    }

    /**
     * onSkipped is called before the screen closes and onDismissed after it.
     */
    private fun onSkipped() {
        controller?.onSkipped()
        finishActivity()
        controller?.onDismissed()
    }

    private fun reportError(e: Exception) {
        controller?.onError(e)
        finishActivity()
        controller?.onDismissed()
    }

    private fun showOutdatedPrompt(versionInfo: VersionInfo) {
        // dialog ends up null when prompts are disabled, when a custom alert is wanted but no
        // controller is left, or when no outdated prompt is configured; each of these goes to
        // proceedWithoutPrompt.
        val dialog = if (promptEnabled)
            if (versionInfo.outdatedCustomAlertEnabled)
                // The controller builds its own dialog and gets a callback that closes this
                // screen.
                controller?.show(this) { finishActivity() }
                else {
                val outdatedPrompt = versionInfo.outdatedVersionUpdatePrompt
                if (outdatedPrompt != null)
                createDialogBuilder().run {
                    setTitle(outdatedPrompt.title)
                    setMessage(outdatedPrompt.message)
                    setPositiveButton(outdatedPrompt.positiveButtonText) { dialog, _ ->
                        dialog.dismiss()
                        openStore(versionInfo, true)
                    }
                    setNegativeButton(outdatedPrompt.negativeButtonText) { dialog, _ ->
                        dialog.dismiss()
                        onSkipped()
                    }
                    setCancelable(true)
                    // Back or a tap outside counts as skipping, like the negative button.
                    setOnCancelListener { onSkipped() }
                    create()
                }
                else null
            }
        else null
        if (dialog != null) {
            dialog.show()
            // The callback runs only when a dialog is really shown.
            outdatedPromptShowed()
        } else
            proceedWithoutPrompt()
    }

    private fun showUnsupportedPrompt(versionInfo: VersionInfo) {
        val unsupportedPrompt = versionInfo.unsupportedVersionUpdatePrompt
        createDialogBuilder().run {
            setTitle(unsupportedPrompt.title)
            setMessage(unsupportedPrompt.message)
            setPositiveButton(unsupportedPrompt.positiveButtonText) { dialog, _ ->
                dialog.dismiss()
                openStore(versionInfo)
            }
            // No negative button and no cancel, so the store is the only way out of this dialog.
            setCancelable(false)
            create()
        }.show()
    }
}
