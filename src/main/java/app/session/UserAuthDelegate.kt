/*
 * Implements AuthRepository against the authentication client, keeping tokens in a
 * CredentialsManager backed by a CredentialsStore. Login and register execute the request, save
 * the returned token, then map it to UserAuthData. Calls that need an access token first go
 * through credentials.refresh(). Each try block rethrows FailureException as an AuthException
 * through toAuthError, so those callers handle only AuthException.
 */
package app.session

import android.content.Context
import app.auth2.CredentialsManager
import app.auth2.CredentialsStore
import app.auth3.AuthRepository
import app.auth3.UserAuthData
import app.auth3.UserProfile
import app.auth4.AuthEnvironment
import app.error.ClientConfig
import app.error.FailureException
import authentication.AuthenticationClient
import profile.ProfileRequest

/**
 * The client config is built from AuthEnvironment at construction, so every request shares one
 * clientId and domain.
 */
class UserAuthDelegate(context: Context) : AuthRepository {
    private val config = ClientConfig(AuthEnvironment.clientId(), AuthEnvironment.domain())
    private val apiClient = AuthenticationClient(config)
    private val store = CredentialsStore(context)
    private val credentials = CredentialsManager(apiClient, store)

    //    auth APIs
    override suspend fun checkPassword(password: String): Boolean {
        try {
            // Returns true only when this request completes without throwing.
            apiClient.resetPassword(password, AuthEnvironment.connection())
                .execute()
        } catch (e: FailureException) {
            throw e.toAuthError()
        }
        return true
    }

    override suspend fun getAuthData(): UserAuthData? {
        return try {
            // Returns null when the refreshed token's id token has no subject.
            credentials.refresh().toCredentials()
        } catch (e: FailureException) {
            throw e.toAuthError()
        }
    }

    override suspend fun register(username: String, password: String): UserAuthData? {
        try {
            // Register and login both send the configured audience and scope and set the base URL
            // to the environment's domain.
            val token = apiClient.signUp(username, password, connection = AuthEnvironment.connection())
                .audience(AuthEnvironment.audience())
                .scope(AuthEnvironment.scope())
                .build()
                .baseUrl("https://${AuthEnvironment.domain()}/")
                .execute()
            // The token is saved before mapping, so it is stored even when toCredentials returns
            // null for a missing subject.
            credentials.save(token)
            return token.toCredentials()
        } catch (e: FailureException) {
            throw e.toAuthError()
        }
    }

    override suspend fun login(username: String, password: String): UserAuthData? {
        try {
            val token = apiClient.login(username, password, AuthEnvironment.connection())
                .audience(AuthEnvironment.audience())
                .scope(AuthEnvironment.scope())
                .build()
                .baseUrl("https://${AuthEnvironment.domain()}/")
                .execute()
            credentials.save(token)
            return token.toCredentials()
        } catch (e: FailureException) {
            throw e.toAuthError()
        }
    }

    // profile
    override fun isLoggedIn(): Boolean {
        return credentials.isLoggedIn()
    }

    override suspend fun fetchProfile(username: String): UserProfile? {
        try {
            val token = credentials.refresh()
            // Refreshing first means the profile request carries a current access token.
            val p = ProfileRequest(config, token.accessToken).fetch(username).execute()
            return p.toUserProfile();
        } catch (e: FailureException) {
            throw e.toAuthError()
        }
    }

    override fun isSessionActive(): Boolean {
        // True whenever validate returns without throwing, and anything it throws propagates
        // unmapped.
        credentials.validate()
        return true
    }

    override suspend fun logout(): Boolean {
        try {
            // Revokes the refresh token and returns true, or falls through to false when the token
            // has none. Stored credentials are cleared separately by clearCredentials.
            credentials.refresh().refreshToken?.let {
                apiClient.revoke(it).execute()
                return true
            }
        } catch (e: FailureException) {
            throw e.toAuthError()
        }
        return false
    }

    override suspend fun clearCredentials(): Boolean {
        credentials.clear()
        return true
    }

    override suspend fun changePassword(current: String, new: String): Boolean {
        try {
            // Uses a freshly refreshed access token and returns true once the request succeeds.
            apiClient.changePassword(credentials.refresh().accessToken, current, new).execute()
        } catch (e: FailureException) {
            throw e.toAuthError()
        }
        return true
    }

    override suspend fun updateProfile(fields: Map<String, String?>): Boolean {
        try {
            // The fields are passed through as given, including null values.
            apiClient.updateUser(credentials.refresh().accessToken, fields).execute()
        } catch (e: FailureException) {
            throw e.toAuthError()
        }
        return true
    }
}
