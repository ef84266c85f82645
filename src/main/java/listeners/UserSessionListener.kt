package listeners

import app.session.UserSession
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener

/**
 * Marks the user session as started from a notification when one is opened, so the next
 * foreground is tagged as a resume from a notification. The push service still opens it.
 */
class UserSessionListener(private val userSession: UserSession) : NotificationListener {

    override fun onNotificationPosted(notificationInfo: NotificationInfo) = Unit

    override fun onNotificationOpened(notificationInfo: NotificationInfo): Boolean {
        userSession.setSessionStart(true)
        return false
    }
}
