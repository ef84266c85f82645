package multiplatform.uds

import android.content.Context
import androidx.startup.AppInitializer
import cmg.multiplatform.common.AppContextProvider
import multiplatform.uds.configuration.AppInfo
import multiplatform.uds.model.Interest
import multiplatform.uds.model.InterestType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import uds.createUds

/**
 * The user-data service's rules under the screens' interest picks (OnboardingTest, ProfileTabTest): picks go out in a
 * batch and come back on the next start; the push channel the app's AutoPilot hands it (UdsListener) is kept until
 * the user gets notifications, then associated once (the Airship stand-in creates no channel, so the start never
 * reaches it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the rules alone, on a user-data service of its own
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

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            Thread.sleep(50)
        }
    }

    @Test
    fun pickedInterestReachesTheServiceAndComesBack() {
        val uds = start()
        val phones = Interest("phones", "Phones", true, null, InterestType.SPECIFIC)
        uds.interests.add(phones)
        waitFor("the local update") { uds.interests.activeItem("phones") != null }
        // the batch goes out after the 2 s quiet time; the service's document then feeds the module
        waitFor("the batch to be sent") { !uds.interests.skipDataUpdate }

        val again = start() // a later start of the app reads the interests from the service
        // the batch goes out asynchronously: wait for the service's copy to carry the pick whole
        waitFor("the stored interests") { again.interests.activeItem("phones") == phones.copy(shouldFireTracking = null) }
        assertTrue(again.editorsPicksEnabled)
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
