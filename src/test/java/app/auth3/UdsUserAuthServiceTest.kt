package app.auth3

import android.content.Context
import androidx.startup.AppInitializer
import apiclient.ServiceClient
import app.migration.Migrator
import app.session.UserAuthDelegate
import cmg.multiplatform.common.AppContextProvider
import device.info.AndroidDeviceInfo
import device.info.AppInfo2
import identityserver.IdentityServer
import identityserver.TokenExchangeEngine
import kotlinx.coroutines.runBlocking
import multiplatform.uds.cnet.UDS
import multiplatform.uds.configuration.AppInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import uds.createUds
import java.util.UUID

/** Sign-in reaching the user-data service, the password policy and token renewal through the account service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's Application is not in the build yet
class UdsUserAuthServiceTest {
    private lateinit var uds: UDS
    private lateinit var service: AuthService
    private val email = "reader-${UUID.randomUUID()}@example.com"

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        AppContextProvider().create(context)
        @Suppress("UNCHECKED_CAST") // the settings library's start-up initializer, as the merged manifest runs it
        AppInitializer.getInstance(context).initializeComponent(
            Class.forName("com.russhwolf.settings.SettingsInitializer") as Class<androidx.startup.Initializer<Any>>)
        uds = createUds(AppInfo("2.1.2", "40"), object : UDS.Delegate {
            override fun handleInterestTracking(interest: multiplatform.uds.model.Interest) {}
        })
        val client = ServiceClient(TokenExchangeEngine.create(), "https://127.0.0.1", AndroidDeviceInfo.INSTANCE,
            AppInfo2("App", "com.elrito.cnet", "2.1.2", "40"), false)
        service = UdsUserAuthService(uds, client, LegacyFirebaseClient(Migrator(emptyList())), UserAuthDelegate(context))
    }

    @After
    fun tearDown() {
        IdentityServer.accessTokenLifetimeMillis = 60 * 60 * 1000L
    }

    @Test
    fun signUpThenSignInSignsTheUserDataServiceIn() = runBlocking {
        val signedUp = service.signUp(email, "correct horse")
        assertNotNull(signedUp)
        assertTrue(service.isAuthenticated())
        assertEquals(email, service.observeProfile().value?.email)
        assertEquals(signedUp!!.userId, uds.auth.userId)

        service.logout(true)
        assertFalse(service.isAuthenticated())
        assertNull(service.observeProfile().value)
        assertFalse(uds.auth.isSignedIn)

        val signedIn = service.login(email, "correct horse")
        assertEquals(signedUp.userId, signedIn?.userId)
        assertTrue(uds.auth.isSignedIn)
    }

    @Test
    fun weakPasswordIsRefusedWithThePolicy() = runBlocking {
        try {
            service.signUp(email, "short")
            fail("signed up with a weak password")
        } catch (e: AuthException.PasswordNotStrongEnoughError) {
            assertTrue(e.message!!.contains("At least 8 characters"))
        }
    }

    @Test
    fun expiredAccessTokenIsRenewedAndSignedOutSessionIsNot() = runBlocking {
        IdentityServer.accessTokenLifetimeMillis = 1_000L // inside the renewal leeway: expired for the app
        val first = service.signUp(email, "correct horse")!!
        val renewed = service.renewCredentials()
        assertNotNull(renewed)
        assertEquals(first.userId, renewed!!.userId)
        assertNotEquals(first.accessToken, renewed.accessToken)
        assertTrue(uds.auth.isSignedIn)

        service.logout(true) // revokes the refresh token and clears the stored tokens
        assertFalse(service.isAuthenticated())
        try {
            service.renewCredentials()
            fail("renewed a signed-out session")
        } catch (e: AuthException) {
            assertFalse(uds.auth.isSignedIn)
        }
    }

    @Test
    fun passwordChangeNeedsTheCurrentOneAndProfileEditsAreSaved() = runBlocking {
        service.signUp(email, "correct horse")
        try {
            service.changePassword("wrong horse", "new horse battery")
            fail("changed the password without the current one")
        } catch (e: AuthException.InvalidCredentialsError) {
        }
        assertTrue(service.changePassword("correct horse", "new horse battery"))
        assertTrue(service.updateProfile(mapOf("city" to "Lisbon", "username" to "reader")))
        assertEquals("Lisbon", service.observeProfile().value?.metadata?.get("city"))

        service.logout(true)
        try {
            service.login(email, "correct horse")
            fail("the old password still signs in")
        } catch (e: AuthException.InvalidCredentialsError) {
        }
        service.login(email, "new horse battery")
        assertEquals("reader", service.observeProfile().value?.metadata?.get("username"))
    }
}
