package receivers

import app.settings2.SettingsChangeReceiver
import com.urbanairship.UAirship

/**
 * The app's reaction to settings changes while a screen is shown: the push notifications switch
 * turns the push service's user notifications on or off.
 */
class SettingsContextReceiver : SettingsChangeReceiver() {
    override fun onPushNotificationsEnabledChanged(previous: Boolean, current: Boolean) {
        super.onPushNotificationsEnabledChanged(previous, current)
        // Before the push service has taken off there is nothing to switch yet.
        UAirship.shared()?.pushManager?.userNotificationsEnabled = current
    }
}
