package listeners

import android.util.Log
import com.urbanairship.push.PushMessage

/**
 * Logs each push as it arrives; its actions (UrlAction) do the work.
 */
class PushListener : com.urbanairship.push.PushListener {

    override fun onPushReceived(message: PushMessage, notificationPosted: Boolean) {
        Log.v("PushListener", "onPushReceived -> message: $message | notificationPosted: $notificationPosted")
    }
}
