package listeners

import com.urbanairship.UAirship
import com.urbanairship.channel.AirshipChannelListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import multiplatform.uds.UDS

/**
 * Associates this device's push channel with the user's account in UDS whenever the channel is
 * created or changes, if the user gets notifications.
 */
class UdsListener(private val uds: UDS) : AirshipChannelListener {

    private val scope = MainScope()

    override fun onChannelCreated(channelId: String) = associate(channelId)

    override fun onChannelUpdated(channelId: String) = associate(channelId)

    private fun associate(channelId: String) {
        val subscribed = UAirship.shared()?.pushManager?.userNotificationsEnabled ?: false
        scope.launch {
            uds.urbanAirship.setChannelIdIfNeeded(channelId, subscribed)
        }
    }
}
