package app.zenbedex

import android.content.Context
import cmg.multiplatform.zenbedex.ZenbeDexActivity
import cmg.multiplatform.zenbedex.model.Version
import zenbedex.DownloadController

/**
 * Starts the update check for the app version of [ServiceConfig]: the check's screen fetches the
 * version-info document and shows the prompt its verdict calls for.
 */
object ZenbeDex {
    fun check(
        context: Context,
        config: ServiceConfig,
        delegate: DownloadController,
        promptEnabled: Boolean = true,
        outdatedPromptShowed: () -> Unit = {},
    ) {
        ZenbeDexActivity.initialize(
            context, config.baseUrl, Version(config.applicationId, config.version),
            config.endpointPath, config.customHeaders, delegate, promptEnabled, outdatedPromptShowed,
        )
    }
}
