/*
 * Converts results and failures from the authentication and profile clients into the app's own
 * types: token responses into UserAuthData, profile responses into UserProfile and then UserData,
 * and FailureException into AuthException subtypes. For weak-password failures, toAuthError calls
 * parsePolicyRules to read the rule list from the failure's description field and joins each
 * PolicyRule's describe output into one multi-line message. The functions are stateless extensions
 * and can be called in any order.
 */
package app.session

import app.auth3.AuthException
import app.auth3.UserAuthData
import app.auth3.UserData
import app.auth3.UserProfile
import app.error.FailureException
import authentication.ApiFailure
import kotlinx.datetime.Instant
import profile.ProfileFailure
import responses.ProfileResponse
import responses.TokenResponse

//==== Helper Functions =====

// Get password policies
fun ApiFailure.parsePolicyRules(): List<PolicyRule> {
    val out = mutableListOf<PolicyRule>()
    // Access policy rules in description.rules safely
    val description = field("description") as? Map<*, *>
    val rules = description?.get("rules") as? List<*> // default to null if not found
    rules?.forEach { r ->
        val m = r as? Map<*, *> ?: return@forEach
        // Each rule needs a String message and a Boolean verified, and each nested item must be a
        // map with both as well. A failed cast throws inside runCatching, so that whole rule is
        // dropped and the others are kept. Format numbers go through Double to Int, so 2.0 becomes
        // 2.
        runCatching {
            PolicyRule(
                message = m["message"] as String,
                verified = m["verified"] as Boolean,
                format = (m["format"] as? List<*>)?.map { (it as Number).toDouble().toInt() } ?: emptyList(),
                items = (m["items"] as? List<*>)?.map {
                    val mm = it as Map<*, *>
                    PolicyRule(
                        message = mm["message"] as String,
                        verified = mm["verified"] as Boolean
                    )
                } ?: emptyList()
            )
        }.onSuccess(out::add)
        //    malformed rules are skipped.
    }
    // Empty when description or rules is missing or has the wrong type.
    return out
}

// help map tokens
fun TokenResponse.toCredentials(): UserAuthData? =
    idToken.subject?.let { UserAuthData(it, accessToken) }

fun FailureException.toAuthError(): AuthException = when (this) {
    is ApiFailure -> when {
        // The checks run in order, so a failure flagged both as network and as invalid credentials
        // maps to NetworkError.
        isNetwork -> AuthException.NetworkError(description, this)
        isInvalidCredentials -> AuthException.InvalidCredentialsError(description, this)
        isPasswordWeak -> AuthException.PasswordNotStrongEnoughError(
            this.run {
                val sb = StringBuilder()
                // The top-level message is used only when it is non-blank, and each rule follows
                // on its own line: a "Too weak" message with two rules gives three lines. If both
                // are empty, the failure's description is used.
                val top = (field("message") as? String).orEmpty().takeIf { it.isNotBlank() }
                top?.let { sb.append(it)}
                parsePolicyRules().forEach { sb.append("\n${it.describe()}") }
                sb.toString().ifBlank { description }
            },
            this
        )

        isRefreshTokenDeleted -> AuthException.RefreshTokenDeletedError(description, this)
        isIdTokenInvalid -> AuthException.IdTokenValidationError(description, this)
        else -> AuthException.UnknownAuthError(description, this)
    }
    is ProfileFailure -> if(isNetwork) {
        AuthException.NetworkError(description, this)
    } else { AuthException.UnknownAuthError(description, this) }
    else -> AuthException.UnknownAuthError(message, this)
}

// profile mapping
fun ProfileResponse.toUserProfile() =
    UserProfile(name = name, email = email, picture = picture, metadata = userMetadata).let { up ->
        if (up.expiresAt == null && expiration != null) {
            // The response's expiration millis fill expiresAt only when the built profile left it
            // null.
            up.copy(expiresAt  = Instant.fromEpochMilliseconds(expiration.time))
        } else up
    }

// The account details the profile screens bind, from the profile's metadata (the keys
// UserContext.updateProfile writes).
fun UserProfile.toUserData() = UserData(
    email = email, username = metadata["username"], firstName = metadata["first_name"],
    lastName = metadata["last_name"], city = metadata["city"], country = metadata["country"],
    memberSince = null,
)
