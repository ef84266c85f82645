package push

import android.util.Log
import com.urbanairship.UAirship

/**
 * What the push service knows about this device, for the start-up log and the debug menu: whether
 * notifications are on, the channel (the device's id at the push service) and its tags.
 */
class PushNotificationContext {
    private val airship: UAirship? get() = UAirship.shared()

    /** Called once the push service has taken off. */
    fun initialize() {
        Log.v("PushNotificationContext", "initialize -> status: ${getStatus()} | channel: ${getChannel()}")
    }

    fun getStatus(): String = when (airship?.pushManager?.userNotificationsEnabled) {
        true -> "Enabled"
        false -> "Disabled"
        null -> "Not started"
    }

    fun getChannel(): String? = airship?.channel?.id

    /** The push token is held by the push service alone; none is exposed here. */
    fun getToken(): String? = null

    fun getDeviceId(): String = getChannel() ?: ""

    fun getTags(): String = ""
}
