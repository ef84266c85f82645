// Stand-in for the identity service (the hosted sign-in service the identity client talks to) and for the
// token exchange behind it: accounts kept in memory, sign-up with a password policy, sign-in that refuses a
// wrong password, access tokens with an expiry, refresh tokens that renew them and can be revoked, password
// reset mails (recorded), password changes, profiles with user metadata, and the exchange of a valid access token for the user-data service's
// custom tokens. Tokens are unsigned JWTs (header.payload.) so the app can read their claims. No network.
package identityserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import java.util.Base64
import java.util.UUID

object IdentityServer {
    class Failure(val code: String, val description: String, val rules: List<Map<String, Any>> = emptyList()) : Exception(description)

    class Tokens(val idToken: String, val accessToken: String, val refreshToken: String?, val expiresAt: Long)

    private class Account(val userId: String, var email: String, var password: String, val createdAt: Long) {
        val metadata = HashMap<String, String?>()
    }

    private val accounts = HashMap<String, Account>()
    private val refreshTokens = HashMap<String, String>()
    val passwordResetMails = mutableListOf<String>()

    /** How long an access token lives, in milliseconds. */
    var accessTokenLifetimeMillis: Long = 60 * 60 * 1000L
    const val MIN_PASSWORD_LENGTH = 8

    fun now(): Long = System.currentTimeMillis()

    @Synchronized
    fun signUp(email: String, password: String): Tokens {
        val key = email.trim().lowercase()
        if (key.isEmpty() || '@' !in key) throw Failure("invalid_signup", "Invalid sign up")
        if (accounts.containsKey(key)) throw Failure("user_exists", "The user already exists.")
        policy(password)
        accounts[key] = Account("auth0|" + UUID.randomUUID().toString().replace("-", ""), key, password, now())
        return signIn(email, password)
    }

    @Synchronized
    fun signIn(email: String, password: String): Tokens {
        val account = accounts[email.trim().lowercase()]
        if (account == null || account.password != password) throw Failure("invalid_grant", "Wrong email or password.")
        val refresh = UUID.randomUUID().toString()
        refreshTokens[refresh] = account.userId
        return issue(account, refresh)
    }

    @Synchronized
    fun renew(refreshToken: String): Tokens {
        val userId = refreshTokens[refreshToken] ?: throw Failure("invalid_grant", "Unknown or invalid refresh token.")
        return issue(accounts.values.first { it.userId == userId }, refreshToken)
    }

    @Synchronized
    fun revoke(refreshToken: String) {
        refreshTokens.remove(refreshToken)
    }

    @Synchronized
    fun resetPassword(email: String) {
        passwordResetMails.add(email.trim().lowercase())
    }

    /** Changes the password of the token's user; the current one must match and the new one pass the policy. */
    @Synchronized
    fun changePassword(accessToken: String, current: String, new: String) {
        val account = accountOf(accessToken)
        if (account.password != current) throw Failure("invalid_grant", "Wrong password.")
        policy(new)
        account.password = new
    }

    /** Updates the token's user: "email" renames the account; every other field is kept as user metadata. */
    @Synchronized
    fun updateUser(accessToken: String, fields: Map<String, String?>) {
        val account = accountOf(accessToken)
        fields["email"]?.trim()?.lowercase()?.let { email ->
            if (email != account.email) {
                if ('@' !in email) throw Failure("invalid_body", "Invalid email.")
                if (accounts.containsKey(email)) throw Failure("user_exists", "The user already exists.")
                accounts.remove(account.email)
                account.email = email
                accounts[email] = account
            }
        }
        fields.filterKeys { it != "email" }.forEach { (k, v) -> if (v == null) account.metadata.remove(k) else account.metadata[k] = v }
    }

    private fun accountOf(accessToken: String): Account {
        val subject = verifyAccess(accessToken) ?: throw Failure("unauthorized", "Invalid or expired access token.")
        return accounts.values.first { it.userId == subject }
    }

    private fun policy(password: String) {
        if (password.length < MIN_PASSWORD_LENGTH) {
            throw Failure(
                "invalid_password", "PasswordStrengthError: Password is too weak",
                listOf(mapOf("message" to "At least %d characters in length", "format" to listOf(MIN_PASSWORD_LENGTH), "verified" to false)),
            )
        }
    }

    /** The signed-in user's profile (name, e-mail, picture, metadata) for a valid access token. */
    @Synchronized
    fun profile(accessToken: String, userId: String): Map<String, Any?> {
        val subject = verifyAccess(accessToken) ?: throw Failure("unauthorized", "Invalid or expired access token.")
        val account = accounts.values.firstOrNull { it.userId == userId && it.userId == subject }
            ?: throw Failure("not_found", "User not found.")
        return mapOf("user_id" to account.userId, "name" to account.email.substringBefore('@'), "email" to account.email,
            "picture" to null, "created_at" to account.createdAt, "user_metadata" to HashMap(account.metadata))
    }

    /** The token exchange: a valid, unexpired access token gives the user's custom tokens. */
    @Synchronized
    fun exchange(accessToken: String): Map<String, Any?> {
        val subject = verifyAccess(accessToken)
        return if (subject == null) mapOf("isAuth0TokenValid" to false)
        else mapOf("isAuth0TokenValid" to true, "udsToken" to jwt(mapOf("uid" to subject, "iat" to now())),
            "nativeFirebaseToken" to jwt(mapOf("uid" to subject, "iat" to now())))
    }

    private fun verifyAccess(accessToken: String): String? {
        val claims = claims(accessToken) ?: return null
        val exp = (claims["exp"] as? JsonPrimitive)?.longOrNull ?: return null
        val sub = claims["sub"]?.jsonPrimitive?.content ?: return null
        return sub.takeIf { exp > now() && accounts.values.any { it.userId == sub } }
    }

    private fun issue(account: Account, refreshToken: String): Tokens {
        val expiresAt = now() + accessTokenLifetimeMillis
        val id = jwt(mapOf("sub" to account.userId, "email" to account.email, "exp" to expiresAt))
        val access = jwt(mapOf("sub" to account.userId, "exp" to expiresAt, "jti" to UUID.randomUUID().toString()))
        return Tokens(id, access, refreshToken, expiresAt)
    }

    fun jwt(claims: Map<String, Any?>): String {
        val payload = buildJsonObject {
            claims.forEach { (k, v) -> put(k, when (v) { is Number -> JsonPrimitive(v); null -> JsonPrimitive(null as String?); else -> JsonPrimitive(v.toString()) }) }
        }
        val enc = Base64.getUrlEncoder().withoutPadding()
        return enc.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." + enc.encodeToString(payload.toString().toByteArray()) + "."
    }

    fun claims(token: String) = runCatching {
        Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(token.split(".")[1]))).jsonObject
    }.getOrNull()
}
