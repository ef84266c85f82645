/*
 * Holds an optional, mutable region preference as serializable local data.
 */
package multiplatform.uds.model

import kotlinx.serialization.Serializable

@Serializable
data class LocalPreferencesData(
    var region: String? = null,
)
