package app.settings2

import android.content.Context
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import receivers.SettingsContextReceiver

/** A settings toggle is kept across store instances and announced to the change receivers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's Application is not in the build yet
class SettingsStoreTest {
    @Test
    fun pushToggleIsPersistedAndBroadcast() {
        val context: Context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val changes = mutableListOf<Pair<Boolean, Boolean>>()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : SettingsChangeReceiver() {
            override fun onPushNotificationsEnabledChanged(previous: Boolean, current: Boolean) {
                changes += previous to current
            }
        }, SettingsChangeReceiver.getIntentFilter())

        val store = SettingsStore(context, prefs)
        assertTrue(store.pushNotificationsEnabled) // on until the user turns it off
        store.pushNotificationsEnabled = false
        store.videoAutoPlaySetting = SettingsStore.AutoPlayMode.WifiOnly
        shadowOf(Looper.getMainLooper()).idle()

        val reopened = SettingsStore(context, prefs)
        assertFalse(reopened.pushNotificationsEnabled)
        assertEquals(SettingsStore.AutoPlayMode.WifiOnly, reopened.videoAutoPlaySetting)
        assertEquals(listOf(true to false), changes)
    }

    @Test
    fun pushToggleReachesThePushService() {
        val context: Context = RuntimeEnvironment.getApplication()
        UAirship.takeOff(RuntimeEnvironment.getApplication(), AirshipConfigOptions.Builder().build(), null)
        UAirship.shared().pushManager.userNotificationsEnabled = true
        LocalBroadcastManager.getInstance(context).registerReceiver(SettingsContextReceiver(), SettingsChangeReceiver.getIntentFilter())

        SettingsStore(context, context.getSharedPreferences("settings", Context.MODE_PRIVATE)).pushNotificationsEnabled = false
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(UAirship.shared().pushManager.userNotificationsEnabled)
    }
}
