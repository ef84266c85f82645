// Stand-in for the identity client library's authentication API client (a sign-in service): its requests run
// against the identity service stand-in (identityserver/IdentityServer) instead of the network. A refused
// request fails with ApiFailure, as the library's do.
package authentication

import app.error.ClientConfig
import app.error.FailureException
import identityserver.IdentityServer
import responses.IdToken
import responses.TokenResponse

class ApiFailure(val code: String, val description: String, private val values: Map<String, Any?> = emptyMap()) :
    FailureException(description, null) {
    fun field(key: String): Any? = values[key]
    val isNetwork: Boolean get() = code == "network_error"
    val isInvalidCredentials: Boolean get() = code == "invalid_grant" || code == "invalid_user_password"
    val isPasswordWeak: Boolean get() = code == "invalid_password"
    val isRefreshTokenDeleted: Boolean get() = code == "invalid_grant" && description.contains("refresh token")
    val isIdTokenInvalid: Boolean get() = code == "invalid_id_token"

    companion object {
        fun of(failure: IdentityServer.Failure) = ApiFailure(
            failure.code, failure.description,
            mapOf("message" to failure.description, "description" to mapOf("rules" to failure.rules)),
        )
    }
}

/** A request that runs when executed. */
class Request<T> internal constructor(private val block: () -> T) {
    fun execute(): T = try {
        block()
    } catch (e: IdentityServer.Failure) {
        throw ApiFailure.of(e)
    }
}

class TokenRequest internal constructor(private val block: () -> IdentityServer.Tokens) {
    private var audience: String? = null
    private var scope: String? = null
    /**
     * Audience and scope are stored but never read, so unlike the library they change neither the
     * request sent nor the tokens returned.
     */
    fun audience(audience: String) = apply { this.audience = audience }
    fun scope(scope: String) = apply { this.scope = scope }
    fun build() = this
    fun baseUrl(url: String) = this
    fun execute(): TokenResponse = Request { block().toResponse() }.execute()
}

internal fun IdentityServer.Tokens.toResponse() = TokenResponse(IdToken(idToken), accessToken, refreshToken, expiresAt)

class AuthenticationClient(val config: ClientConfig) {
    // The connection argument, here and in signUp and resetPassword, is never read, whereas the
    // library sends it with the request to pick the user database.
    fun login(usernameOrEmail: String, password: String, connection: String) =
        TokenRequest { IdentityServer.signIn(usernameOrEmail, password) }

    fun signUp(email: String, password: String, connection: String) =
        TokenRequest { IdentityServer.signUp(email, password) }

    fun renewAuth(refreshToken: String): Request<TokenResponse> = Request { IdentityServer.renew(refreshToken).toResponse() }

    fun revoke(refreshToken: String): Request<Unit> = Request { IdentityServer.revoke(refreshToken) }

    fun resetPassword(email: String, connection: String): Request<Unit> = Request { IdentityServer.resetPassword(email) }

    fun changePassword(accessToken: String, currentPassword: String, newPassword: String): Request<Unit> =
        Request { IdentityServer.changePassword(accessToken, currentPassword, newPassword) }

    fun updateUser(accessToken: String, fields: Map<String, String?>): Request<Unit> =
        Request { IdentityServer.updateUser(accessToken, fields) }
}
