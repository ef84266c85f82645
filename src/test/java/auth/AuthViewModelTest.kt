package auth

import android.content.Context
import android.os.Looper
import androidx.startup.AppInitializer
import apiclient.ServiceClient
import app.auth3.LegacyFirebaseClient
import app.auth3.UdsUserAuthService
import app.migration.Migrator
import app.session.UserAuthDelegate
import cmg.multiplatform.common.AppContextProvider
import com.elrito.android.mobileapi.MobileAPIError.ErrorCode
import device.info.AndroidDeviceInfo
import device.info.AppInfo2
import identityserver.TokenExchangeEngine
import multiplatform.uds.cnet.UDS
import multiplatform.uds.configuration.AppInfo
import multiplatform.uds.model.Interest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking.TrackingContext
import uds.createUds
import java.util.UUID

/** A refused password gives the form the combination error (the screens' path: AuthenticationTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's Application is not in the build yet
class AuthViewModelTest {
    private lateinit var service: UdsUserAuthService
    private lateinit var viewModel: AuthViewModel

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        AppContextProvider().create(context)
        @Suppress("UNCHECKED_CAST") // the settings library's start-up initializer, as the merged manifest runs it
        AppInitializer.getInstance(context).initializeComponent(
            Class.forName("com.russhwolf.settings.SettingsInitializer") as Class<androidx.startup.Initializer<Any>>)
        val uds = createUds(AppInfo("2.1.2", "40"), object : UDS.Delegate {
            override fun handleInterestTracking(interest: Interest) {}
        })
        val client = ServiceClient(TokenExchangeEngine.create(), "https://127.0.0.1", AndroidDeviceInfo.INSTANCE,
            AppInfo2("App", "com.elrito.cnet", "2.1.2", "40"), false)
        service = UdsUserAuthService(uds, client, LegacyFirebaseClient(Migrator(emptyList())), UserAuthDelegate(context))
        viewModel = AuthViewModel(service, TrackingContext(emptySet(), null))
    }

    private fun await(start: ((Map<ErrorCode, String>?) -> Unit) -> Unit): Map<ErrorCode, String>? {
        var result: Map<ErrorCode, String>? = null
        var done = false
        start { result = it; done = true }
        val deadline = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no answer", done)
        return result
    }

    @Test
    fun wrongPasswordGivesTheComboError() {
        val email = "reader-${UUID.randomUUID()}@example.com"
        assertNull(await { viewModel.signUp(email, "correct horse", it) })
        kotlinx.coroutines.runBlocking { service.logout(true) }

        val errors = await { viewModel.signIn(email, "wrong horse", it) }
        assertEquals(setOf(ErrorCode.EmailPasswordComboWrong), errors?.keys)
        assertFalse(service.isAuthenticated())
    }
}
