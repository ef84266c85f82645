package multiplatform.uds.configuration

import dev.gitlive.firebase.FirebaseOptions
import multiplatform.uds.internal.PlatformNameKt.platformName

/**
 * A meta class holding all the static configurations and info
 * for the current app
 *
 * @property edition the channel/edition the current app belongs to
 * @property environment the runtime environment for the current app
 * @property site the site the current app uses
 * @property appInfo the app info for the current app
 * @property firebaseOptions the Firebase options of the current app
 */
data class Configuration(
    val edition: String,
    val environment: String,
    val site: Site,
    val appInfo: AppInfo,
    val firebaseOptions: FirebaseOptions
) {

    /**
     * Returns a string describing the app version,
     * target platform and version code
     *
     * @return a string describing the app version,
     * target platform and version code
     */
    fun platformString(): String {
        // Parts are joined with unescaped hyphens, so versionName "2.1" and versionCode "40" give
        // "<platform>-2.1-40". A hyphen inside any part stops the string splitting back cleanly.
        return "${platformName()}-${appInfo.versionName}-${appInfo.versionCode}"
    }
}
