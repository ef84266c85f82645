package remoteconfig

import android.content.Context
import app.content.module.FirebaseModule
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The account screen's countries and the link handler's external hosts come from the app's Remote Config defaults. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the lists alone; the newsletters and interests from the screens: SettingsJobsTest, ProfileTabTest
class RemoteConfigContextTest {
    @Test
    fun listsFromTheDefaults() {
        val context: Context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) {
            assertNotNull(FirebaseApp.initializeApp(context)) // from the app's Firebase settings resources
        }
        val module = FirebaseModule()
        val config = module.newRemoteConfigContext(module.newFirebaseRemoteConfig())

        assertEquals(listOf("US", "CA", "GB", "AU"), config.getDictionaryCodes().map { it.code })
        assertTrue(config.getRegexMatcher().matches("play.google.com"))
        assertFalse(config.getRegexMatcher().matches("www.example.com"))
    }
}
