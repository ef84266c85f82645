package multiplatform.uds.configuration

/**
 * A model object holding app info
 *
 * @property versionName the version name
 * @property versionCode the version code
 */
data class AppInfo(
    val versionName: String,
    val versionCode: String
)
