package multiplatform.uds

import android.content.Context
import androidx.startup.AppInitializer
import cmg.multiplatform.common.AppContextProvider
import multiplatform.uds.configuration.AppInfo
import multiplatform.uds.model.Interest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import uds.createUds

/**
 * The user-data service's rule for the push channel the app's AutoPilot hands it (UdsListener): kept until the user
 * gets notifications, then associated once. The Airship stand-in creates no channel, so the start never reaches it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the rule alone, on a user-data service of its own; interests from the screens: OnboardingTest, ProfileTabTest
class InterestsTest {
    private fun start(): multiplatform.uds.cnet.UDS {
        val context: Context = RuntimeEnvironment.getApplication()
        AppContextProvider().create(context)
        @Suppress("UNCHECKED_CAST") // the settings library's start-up initializer, as the merged manifest runs it
        AppInitializer.getInstance(context).initializeComponent(
            Class.forName("com.russhwolf.settings.SettingsInitializer") as Class<androidx.startup.Initializer<Any>>)
        return createUds(AppInfo("2.1.2", "40"), object : multiplatform.uds.cnet.UDS.Delegate {
            override fun handleInterestTracking(interest: Interest) {}
        })
    }

    @Test
    fun pushChannelIsAssociatedOnce() = kotlinx.coroutines.runBlocking {
        val uds = start()
        val channel = "channel-${java.util.UUID.randomUUID()}"
        assertFalse(uds.urbanAirship.setChannelIdIfNeeded(channel, false)) // not opted in: kept, not sent
        assertTrue(uds.urbanAirship.setChannelIdIfNeeded(channel, true))
        assertTrue(uds.user.get()!!.channelIds(uds.auth.configuration).contains(channel))
        assertFalse(uds.urbanAirship.setChannelIdIfNeeded(channel, true)) // already associated
    }
}
