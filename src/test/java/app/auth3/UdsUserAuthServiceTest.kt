package app.auth3

import com.elrito.cnet.TestStart
import com.elrito.cnet.sections.settings.SettingsActivity
import identityserver.IdentityServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/**
 * The account service as the app's settings screen holds it: a password change signs in with the new password only,
 * and the password policy and a signed-out session's renewal are refused (sign-up and sign-in from the forms:
 * AuthenticationTest; a wrong current password: SettingsJobsTest; a stored session renewed: SignInCardTest).
 */
@RunWith(RobolectricTestRunner::class)
class UdsUserAuthServiceTest {
    private lateinit var service: AuthService
    private val email = "reader-${UUID.randomUUID()}@example.com"

    @Before
    fun setUp() {
        TestStart.forgetAppState()
        TestStart.startApplication()
        service = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().dataSource.userAuthService
    }

    @After
    fun tearDown() {
        IdentityServer.accessTokenLifetimeMillis = 60 * 60 * 1000L
    }

    @Test
    fun passwordChangeSignsInWithTheNewPasswordOnly() = runBlocking {
        service.register(email, "correct horse")
        assertTrue(service.changePassword("correct horse", "new horse battery"))

        service.setRememberMe(true)
        try {
            service.login(email, "correct horse")
            fail("the old password still signs in")
        } catch (e: AuthException.InvalidCredentialsError) {
        }
        service.login(email, "new horse battery")
        assertTrue(service.isAuthenticated())
    }

    @Test
    fun weakPasswordIsRefusedWithThePolicy() = runBlocking {
        try {
            service.register(email, "short")
            fail("signed up with a weak password")
        } catch (e: AuthException.PasswordNotStrongEnoughError) {
            assertTrue(e.message!!.contains("At least 8 characters"))
        }
    }

    @Test
    fun aSignedOutSessionIsNotRenewed() = runBlocking {
        IdentityServer.accessTokenLifetimeMillis = 1_000L // inside the renewal leeway: expired for the app
        service.register(email, "correct horse")
        service.setRememberMe(true) // revokes the refresh token and clears the stored tokens
        assertFalse(service.isAuthenticated())
        try {
            service.getAuthData()
            fail("renewed a signed-out session")
        } catch (e: AuthException) {
        }
    }
}
