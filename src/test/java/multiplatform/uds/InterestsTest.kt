package multiplatform.uds

import android.content.Context
import androidx.startup.AppInitializer
import cmg.multiplatform.common.AppContextProvider
import com.elrito.cnet.TestStart
import multiplatform.uds.configuration.AppInfo
import multiplatform.uds.model.Interest
import multiplatform.uds.model.InterestType
import kotlinx.coroutines.runBlocking
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.firestore.firestore
import multiplatform.uds.model.InterestsData
import multiplatform.uds.model.UDSTokenInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import uds.createUds

/**
 * The user-data service's rules under the screens' interest picks (OnboardingTest, ProfileTabTest): picks go out in a
 * batch and come back on the next start, editors' picks turns off at once; the service keeps the views, sign-ins and
 * interest tracking it is sent under the caller; the push channel the app's AutoPilot hands it (UdsListener) is kept until
 * the user gets notifications, then associated once (the Airship stand-in creates no channel, so the start never
 * reaches it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the rules alone, on a user-data service of its own
class InterestsTest {
    @Before
    fun forgetEarlierApps() = TestStart.forgetAppState() // the settings, so the anonymous user is this test's own

    private fun start(tracked: MutableList<Interest> = mutableListOf()): multiplatform.uds.cnet.UDS {
        val context: Context = RuntimeEnvironment.getApplication()
        AppContextProvider().create(context)
        @Suppress("UNCHECKED_CAST") // the settings library's start-up initializer, as the merged manifest runs it
        AppInitializer.getInstance(context).initializeComponent(
            Class.forName("com.russhwolf.settings.SettingsInitializer") as Class<androidx.startup.Initializer<Any>>)
        return createUds(AppInfo("2.1.2", "40"), object : multiplatform.uds.cnet.UDS.Delegate {
            override fun handleInterestTracking(interest: Interest) { tracked.add(interest) }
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
        // editors' picks, which the service holds no item for yet, turns off at once and the picks stay
        uds.editorsPicksEnabled = false
        waitFor("editors' picks off") { !uds.editorsPicksEnabled }
        assertTrue("the batch still waits", uds.interests.skipDataUpdate)
        assertTrue(uds.interests.activeItem("phones") != null)
        // the batch goes out after the 2 s quiet time; the service's document then feeds the module
        waitFor("the batch to be sent") { !uds.interests.skipDataUpdate }

        val again = start() // a later start of the app reads the interests from the service
        // the batch goes out asynchronously: wait for the service's copy to carry the pick whole
        waitFor("the stored interests") { again.interests.activeItem("phones") == phones.copy(shouldFireTracking = null) }
        assertFalse(again.editorsPicksEnabled)
    }

    @Test
    fun theServiceKeepsTheViewsSessionsAndTrackingUnderTheCaller() = runBlocking {
        val tracked = mutableListOf<Interest>()
        val uds = start(tracked)
        uds.auth.loginAnonymously() // an earlier test's user signed out
        val c = uds.auth.configuration
        val store = Firebase.firestore(uds.app)
        fun user(kind: String, id: String) = "${kind}_users/$id/site/${c.site}/edition/${c.edition}/${kind}_${c.site}"
        val anon = user("a", uds.auth.userId)

        val guid = "view-${java.util.UUID.randomUUID()}"
        uds.contentView.trackView("c-1", "article", guid, "phones", "Phones", "SPECIFIC")
        waitFor("the view") { runBlocking { store.document("${anon}_views/$guid").get().exists } }

        // an interest the service asks the app to track: tracked once, then the service marks it done
        store.document("${anon}_interests/summary").set(InterestsData.serializer(),
            InterestsData(mapOf("laptops" to Interest("laptops", "Laptops", false, true, InterestType.SPECIFIC))))
        waitFor("the tracking kept") { // the delegate's call and the callable's mark
            tracked.isNotEmpty() && runBlocking { store.document("${anon}_interests/summary").get().data<InterestsData>() }
                .activeMap["laptops"]?.shouldFireTracking == false
        }
        assertEquals(listOf("laptops"), tracked.map { it.id })

        val uid = "user-${java.util.UUID.randomUUID()}"
        val claims = java.util.Base64.getUrlEncoder().encodeToString("{\"uid\":\"$uid\"}".toByteArray())
        uds.auth.login(object : UDSTokenInterface {
            override fun getToken() = "h.$claims.s"
            override fun getUid() = uid
        }, true)
        uds.auth.logout(true)
        val sessions = store.document("${user("r", uid)}_sessions/summary").get().get<List<Map<String, String?>>>("events")
        assertEquals(listOf("login", "logout"), sessions.map { it["action"] })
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
