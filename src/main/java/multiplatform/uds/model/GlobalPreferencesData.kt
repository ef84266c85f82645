package multiplatform.uds.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Serializable model class for the global preferences data
 */
@Serializable
data class GlobalPreferencesData(
    @SerialName("postal_code")
    var postalCode: String? = null,
    @SerialName("user_name")
    var userName: String? = null
)
