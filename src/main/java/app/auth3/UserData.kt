package app.auth3

import kotlinx.datetime.Instant

/**
 * The account's details as the profile screens show and edit them.
 */
data class UserData(
    val email: String?,
    val username: String?,
    val firstName: String?,
    val lastName: String?,
    val city: String?,
    val country: String?,
    val memberSince: Instant?,
)
