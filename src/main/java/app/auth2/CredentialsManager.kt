/*
 * Stores a sign-in's tokens under four keys and rebuilds a TokenResponse from them. refresh renews
 * through the authentication client only when isExpired reports expiry within LEEWAY_SECONDS, then
 * saves and reads back. isLoggedIn and validate only check, and clear removes all four keys.
 */
package app.auth2

import authentication.ApiFailure
import authentication.AuthenticationClient
import responses.IdToken
import responses.TokenResponse

/**
 * Saves the tokens of a sign-in and hands them out while they are valid; an access token that expires
 * within the leeway is renewed with the refresh token first.
 */
class CredentialsManager(
    authenticationClient: AuthenticationClient,
    storage: CredentialsStore,
) : BaseAuthSession(authenticationClient, storage, JwtDecoder()) {

    fun save(token: TokenResponse) {
        storage.store(KEY_ID_TOKEN, token.idToken.raw)
        storage.store(KEY_ACCESS_TOKEN, token.accessToken)
        // A response without a refresh token keeps the one already stored, so a renewal that omits
        // it still leaves the session renewable.
        storage.store(KEY_REFRESH_TOKEN, token.refreshToken ?: storage.retrieveString(KEY_REFRESH_TOKEN))
        storage.store(KEY_EXPIRES_AT, token.expiresAt)
    }

    private fun stored(): TokenResponse? {
        // Needs both the ID and access tokens; a missing expiry becomes 0.
        val id = storage.retrieveString(KEY_ID_TOKEN) ?: return null
        val access = storage.retrieveString(KEY_ACCESS_TOKEN) ?: return null
        return TokenResponse(IdToken(id), access, storage.retrieveString(KEY_REFRESH_TOKEN), storage.retrieveLong(KEY_EXPIRES_AT) ?: 0L)
    }

    fun isLoggedIn(): Boolean {
        val token = stored() ?: return false
        // A stored refresh token counts as signed in even after the access token expires, since
        // refresh can renew it; without one, the access token must be unexpired at zero leeway.
        return token.refreshToken != null || !isExpired(token.expiresAt, 0)
    }

    fun validate() {
        if (!isLoggedIn()) throw ApiFailure("invalid_grant", "No valid credentials stored, please sign in.")
    }

    /** The stored tokens, renewed first when the access token has expired or is about to. */
    fun refresh(): TokenResponse {
        val token = stored() ?: throw ApiFailure("invalid_grant", "No credentials stored, please sign in.")
        if (!isExpired(token.expiresAt, LEEWAY_SECONDS)) return token
        val refreshToken = token.refreshToken
            ?: throw ApiFailure("invalid_grant", "Credentials expired and no refresh token is stored.")
        val renewed = authenticationClient.renewAuth(refreshToken).execute()
        save(renewed)
        // Reading back rather than returning renewed gives the refresh token that save kept when
        // the response had none.
        return stored()!!
    }

    fun clear() {
        listOf(KEY_ID_TOKEN, KEY_ACCESS_TOKEN, KEY_REFRESH_TOKEN, KEY_EXPIRES_AT).forEach { storage.remove(it) }
    }

    companion object {
        const val LEEWAY_SECONDS = 60L
        private const val KEY_ID_TOKEN = "id_token"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_EXPIRES_AT = "expires_at"
    }
}
