package app.auth3

import kotlinx.datetime.Instant

/**
 * The signed-in user's profile; expiresAt is when the session behind it expires.
 */
data class UserProfile(
    val name: String?,
    val email: String?,
    val picture: String?,
    val expiresAt: Instant? = null,
)
