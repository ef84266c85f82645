package multiplatform.uds

import android.content.Context
import androidx.startup.AppInitializer
import cmg.multiplatform.common.AppContextProvider
import multiplatform.uds.configuration.AppInfo
import multiplatform.uds.model.Interest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import uds.createUds

/** The user-data service's rules: a push channel is associated once; a postal code goes to the service, a region stays on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the rules alone, on a user-data service of their own; picks from the screens: OnboardingTest, ProfileTabTest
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
    fun pushChannelIsAssociatedOnce() = kotlinx.coroutines.runBlocking {
        val uds = start()
        val channel = "channel-${java.util.UUID.randomUUID()}"
        assertFalse(uds.urbanAirship.setChannelIdIfNeeded(channel, false)) // not opted in: kept, not sent
        assertTrue(uds.urbanAirship.setChannelIdIfNeeded(channel, true))
        assertTrue(uds.user.get()!!.channelIds(uds.auth.configuration).contains(channel))
        assertFalse(uds.urbanAirship.setChannelIdIfNeeded(channel, true)) // already associated
    }

    @Test
    fun postalCodeGoesToTheServiceARegionStaysOnTheDevice() {
        val uds = start()
        uds.preferences.setPostalCode("94105")
        waitFor("the postal code at the service") {
            kotlinx.coroutines.runBlocking {
                val path = uds.preferences.documentPath("")!!
                val doc = uds.preferences.firestore.document(path).get()
                doc.exists && doc.get<Map<String, String?>>("global")["postal_code"] == "94105"
            }
        }
        uds.preferences.setPostalCode("San Francisco, CA") // a region, not a postal code
        assertEquals("San Francisco, CA", uds.preferences.getPostalCode())
    }
}
