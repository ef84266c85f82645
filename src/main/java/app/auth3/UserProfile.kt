package app.auth3

import kotlinx.datetime.Instant

/**
 * The signed-in user's profile; expiresAt is when the session behind it expires, metadata holds
 * the account's other details (user name, names, city, country, newsletters).
 */
data class UserProfile(
    val name: String?,
    val email: String?,
    val picture: String?,
    val expiresAt: Instant? = null,
    val metadata: Map<String, String?> = emptyMap(),
)
