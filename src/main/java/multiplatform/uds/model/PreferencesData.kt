/*
 * Holds nullable per-site, global and local preference blocks, each defaulting to null so missing
 * keys decode as absent; the local block has no explicit serial key.
 */
package multiplatform.uds.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PreferencesData(
    @SerialName("cnet")
    var cnetPreferencesData: AppPreferencesData? = null,
    @SerialName("tvg")
    var tvgPreferencesData: AppPreferencesData? = null,
    @SerialName("global")
    var globalPreferencesData: GlobalPreferencesData? = null,
    var localPreferencesData: LocalPreferencesData? = null,
)
