/*
 * Signs users in, registers them, renews and signs them out by passing credential work to an
 * AuthRepository, mostly inside a new RetryHandler's retryIfNeeded. After a login, registration or
 * renewal returns auth data, two concurrent tasks run: one loads the profile into a StateFlow, the
 * other trades the access token through the API client for a UDS session and then signs in the
 * legacy Firebase client. A failed UDS login calls setRememberMe(false). That logs out the
 * delegate, clears its credentials, logs out of UDS and, if UDS reports it cleared, the legacy
 * client, then empties the profile. observeProfile exposes the same flow that fetchUserProfile
 * writes.
 */
package app.auth3

import apiclient.ServiceClient
import auth2.authenticate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.kodein.log.Logger
import org.kodein.log.filter.entry.logStackTrace
import org.kodein.log.filter.entry.minimumLevel
import org.kodein.log.frontend.defaultLogFrontend
import multiplatform.uds.cnet.UDS
import multiplatform.uds.model.UDSTokenInterface

/**
 * The debugOn flag only decides which log filters the logger is built with.
 */
internal class UdsUserAuthService(
    private val uds: UDS,
    private val apigeeClient: ServiceClient,
    private val legacyFirebaseClient: LegacyFirebaseClient,
    private val userAuthDelegate: AuthRepository,
    debugOn: Boolean,
) : AuthService {

    /**
     * Debug logging is enabled according to FeatureFlags.INSTANCE.isFlagOff().
     */
    constructor(
        uds: UDS,
        apigeeClient: ServiceClient,
        legacyFirebaseClient: LegacyFirebaseClient,
        userAuthDelegate: AuthRepository,
    ) : this(uds, apigeeClient, legacyFirebaseClient, userAuthDelegate, FeatureFlags.INSTANCE.isFlagOff())

    /**
     * The logger is built lazily on first use. With debugOn it keeps DEBUG and above and logs
     * stack traces. Otherwise only ERROR and above pass, so every info call in this class is
     * dropped.
     */
    private val logger: Logger by lazy {
        Logger(
            Logger.Tag("com.belreren.services.user", "UdsUserAuthService"),
            listOf(defaultLogFrontend),
            if (debugOn) {
                listOf(logStackTrace, minimumLevel(Logger.Level.DEBUG))
            } else {
                listOf(minimumLevel(Logger.Level.ERROR))
            },
            emptyList(),
        )
    }
    /**
     * Holds the last profile fetched. It is null before any fetch and is set back to null by
     * setRememberMe.
     */
    private val userProfileState = MutableStateFlow<UserProfile?>(null)

    /**
     * The Boolean from the delegate's checkPassword, run under retry, is returned unchanged.
     */
    override suspend fun checkPassword(email: String): Boolean {
        logger.info { "resetPassword -> email: $email" }
        return createRetryPolicy().retryIfNeeded {
            logger.info { "resetPassword -> userAuthDelegate.resetPassword -> email: $email" }
            userAuthDelegate.checkPassword(email)
        }
    }

    override suspend fun getAuthData(): UserAuthData? {
        logger.info { "renewCredentials" }
        return try {
            logger.info { "renewCredentials -> hasValidCredentials: ${userAuthDelegate.isLoggedIn()}" }
            // The login check runs before any retry. A signed-out user gets
            // InvalidCredentialsError, which the catch below turns into a full logout and a null
            // result.
            if (!userAuthDelegate.isLoggedIn()) {
                throw AuthException.InvalidCredentialsError("Credentials are invalid!", null)
            }

            createRetryPolicy().retryIfNeeded {
                logger.info { "renewCredentials -> userAuthDelegate.renewCredentials" }
                userAuthDelegate.getAuthData()?.also { userAuthData ->
                    coroutineScope {
                        listOf(
                            async { fetchUserProfile(userAuthData) },
                            async { loginToUds(userAuthData) },
                        ).awaitAll()
                    }
                }
            }
        } catch (e: AuthException) {
            // Only AuthException is caught here. The user is logged out and null is returned,
            // while any other exception goes to the caller.
            logger.error(e) { "renewCredentials" }
            setRememberMe(false)
            null
        }.also {
            logger.info { "renewCredentials -> result: $it" }
        }
    }

    override suspend fun register(email: String, password: String): UserAuthData? {
        logger.info { "signUp -> email: $email" }
        return createRetryPolicy().retryIfNeeded {
            logger.info { "signUp -> signUp -> email: $email" }
            val userAuthData = userAuthDelegate.register(
                email,
                password,
            )
            // A null registration result is returned as is, with no profile load and no UDS login.
            userAuthData?.also {
                coroutineScope {
                    listOf(
                        async { fetchUserProfile(userAuthData) },
                        async { loginToUds(userAuthData) },
                    ).awaitAll()
                }
            }
        }
    }

    override suspend fun login(email: String, password: String): UserAuthData? {
        logger.info { "login -> email: $email" }
        return createRetryPolicy().retryIfNeeded {
            logger.info { "login -> login -> email: $email" }
            val userAuthData = userAuthDelegate.login(
                email,
                password,
            )
            // As in register, the profile load and the UDS login run only when the delegate
            // returns auth data.
            userAuthData?.also {
                coroutineScope {
                    listOf(
                        async { fetchUserProfile(userAuthData) },
                        async { loginToUds(userAuthData) },
                    ).awaitAll()
                }
            }
        }
    }

    /**
     * Runs delegate logout, then clearCredentials, then the UDS logout, in that order, each
     * delegate step under its own retry. It returns true unless an exception escapes, and explicit
     * is passed only to uds.auth.logout.
     */
    override suspend fun setRememberMe(explicit: Boolean): Boolean {
        logger.info { "logout -> START explicit: $explicit | isAuthenticated: ${isAuthenticated()}" }
        createRetryPolicy().retryIfNeeded {
            logger.info { "logout -> userAuthDelegate.revokeCredentials -> explicit: $explicit | isAuthenticated: ${isAuthenticated()}" }
            userAuthDelegate.logout()
        }
        createRetryPolicy().retryIfNeeded {
            logger.info { "logout -> userAuthDelegate.clearCredentials -> explicit: $explicit | isAuthenticated: ${isAuthenticated()}" }
            userAuthDelegate.clearCredentials()
        }

        logger.info { "logout -> uds.auth.logout -> explicit: $explicit | isAuthenticated: ${isAuthenticated()}" }
        // The legacy Firebase client is logged out only when UDS reports its auth cleared.
        val isUdsAuthCleared = uds.auth.logout(explicit)
        if (isUdsAuthCleared) {
            legacyFirebaseClient.logout()
        }

        // The profile is cleared even when the UDS logout returned false.
        userProfileState.value = null
        logger.info { "logout -> DONE explicit: $explicit | isAuthenticated: ${isAuthenticated()}" }
        return true
    }

    override suspend fun changePassword(current: String, new: String): Boolean {
        logger.info { "changePassword" }
        // The delegate's result is returned, and no profile refresh follows a password change.
        return createRetryPolicy().retryIfNeeded { userAuthDelegate.changePassword(current, new) }
    }

    override suspend fun updateProfile(fields: Map<String, String?>): Boolean {
        logger.info { "updateProfile -> fields: ${fields.keys}" }
        return createRetryPolicy().retryIfNeeded {
            userAuthDelegate.updateProfile(fields).also { updated ->
                // The saved details are read back so observers see them.
                if (updated) userAuthDelegate.getAuthData()?.let { fetchUserProfile(it) }
            }
        }
    }

    override fun observeProfile(): StateFlow<UserProfile?> {
        return userProfileState
    }

    /**
     * Queries the delegate on every call, so the value is never cached here.
     */
    override fun isAuthenticated()= userAuthDelegate.isLoggedIn()

    /**
     * A null profile leaves the previous state untouched. AuthException is logged and swallowed,
     * so a profile failure never fails a login.
     */
    private suspend fun fetchUserProfile(userAuthData: UserAuthData) {
        logger.info { "fetchUserProfile -> userAuthData: $userAuthData" }
        try {
            userAuthDelegate.fetchProfile(userAuthData.userId)?.also {
                userProfileState.value = it
            }
        } catch (e: AuthException) {
            logger.error(e) { "fetchUserProfile" }
        }
    }

    /**
     * A new RetryHandler is made for each operation, so none is shared between calls.
     */
    private fun createRetryPolicy(): RetryHandler = RetryHandler()

    /**
     * Returns false without logging out when authenticate returns null. It throws
     * IdTokenValidationError when the token is flagged invalid or no UDS token came back.
     */
    private suspend fun loginToUds(udsUser: UserAuthData): Boolean {
        logger.info { "loginToUds -> userAuthData: $udsUser" }
        return try {
            val response = authenticate(apigeeClient, udsUser.accessToken)
            if (response == null) {
                false
            } else {
                logger.info { "loginToUds -> apigeeClient.authenticate -> response: $response" }
                if (!response.data.item.isAuth0TokenValid || response.data.item.udsToken == null) {
                    throw AuthException.IdTokenValidationError(
                        "Authentication token is invalid, please try again later.",
                        null,
                    )
                } else {
                    val isUdsLoggedIn = uds.auth.login(
                        object : UDSTokenInterface {
                            // The null check above guarantees udsToken here.
                            override fun getToken() = response.data.item.udsToken!!
                            override fun getUid(): String = udsUser.userId
                        },
                        true,
                    )

                    // The legacy client is authenticated with the whole response data only after
                    // UDS accepted the token.
                    if (isUdsLoggedIn) {
                        legacyFirebaseClient.authenticate(response.data)
                    }
                    isUdsLoggedIn
                }
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown untouched, so a cancelled login does not trigger the logout
            // below.
            if (e is CancellationException) throw e
            logger.error(e) { "loginToUds" }
            // This logout runs before rethrowing, so a failed UDS login leaves no stored
            // credentials. Errors that are not AuthException are wrapped in UnknownAuthError so
            // callers catching AuthException, such as getAuthData, still handle them.
            setRememberMe(false) // Make sure to clear any credentials if there is an error when trying to login to UDS
            when (e) {
                is AuthException -> throw e
                else -> throw AuthException.UnknownAuthError(
                    "Oops! Something went wrong. Please try again later.",
                    e,
                )
            }
        }
    }
}
