package multiplatform.uds.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Serializable model class for the app preferences data
 */
@Serializable
data class AppPreferencesData(
    @SerialName("dark_mode")
    var darkMode: Boolean? = null,
    @SerialName("android_notifications")
    var notifications: Boolean? = null,
    @SerialName("watchlist_emails")
    var watchlistEmails: Boolean? = null,
    @SerialName("tv_resolution")
    var tvResolution: String? = null
)
