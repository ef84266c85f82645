/*
 * Carries the user's site list and per-site channel ID lists, read from snake_case keys, and picks
 * the channel list matching the configured site.
 */
package multiplatform.uds.model

import multiplatform.uds.configuration.Configuration
import multiplatform.uds.configuration.Site
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserData(
    val sites: List<String> = listOf(),
    @SerialName("cnet_channel_ids")
    val cnetChannelIds: List<String> = listOf(),
    @SerialName("tvg_channel_ids")
    val tvgChannelIds: List<String> = listOf()
) {
    /**
     * Any site other than CNET or TVGUIDE falls to the else branch and gets an empty list.
     */
    fun channelIds(configuration: Configuration) = when (configuration.site) {
        Site.CNET -> cnetChannelIds
        Site.TVGUIDE -> tvgChannelIds
        else -> listOf()
    }
}
