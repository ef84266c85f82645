package uds

import apiclient.BuildConfig
import apiclient.Environment
import dev.gitlive.firebase.FirebaseOptions

/**
 * The user-data service's static settings for this app: its edition, environment, site, the
 * options of its Firebase app ("uds") and whether it logs.
 */
object UDSConfigProvider {
    fun getEdition(): String = "us"

    fun getEnvironment(): String = Environment.getCurrent().name.lowercase()

    fun getSite(): String = "cnet"

    fun getFirebaseOptions(): FirebaseOptions =
        FirebaseOptions(applicationId = "uds-${getSite()}-android", apiKey = "", projectId = "uds-${getEnvironment()}")

    fun getLogEnabled(): Boolean = BuildConfig.INSTANCE.isDebug
}
