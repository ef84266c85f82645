/*
 * Base for auth sessions that holds the authentication client, token storage and JWT decoder, and
 * gives subclasses a swappable clock plus scope-change and expiry checks.
 */
package app.auth2

import authentication.AuthenticationClient
import app.time.Clock

/**
 * @param storage the TokenStorage instance
 */
abstract class BaseAuthSession(
    val authenticationClient: AuthenticationClient,
    val storage: TokenStorage,
    val jwtDecoder: JwtDecoder
) {

    var clock: Clock = ClockImpl()

    val now: Long get() = clock.now()

    fun scopesChanged(oldScopes: String?, newScopes: String?): Boolean {

        if (newScopes == null) {
            return false
        }

        val oldArray = (oldScopes ?: "").split(" ").toTypedArray()
        oldArray.sort()
        val newArray = newScopes.split(" ").toTypedArray()
        newArray.sort()

        // Sorting makes order irrelevant, so "read write" against "write read" gives false; a null
        // old value becomes an empty string.
        return !oldArray.contentEquals(newArray)
    }

    // True when the token expires within leeway seconds from now.
    fun isExpired(expiresAt: Long, leeway: Long): Boolean {
        // A non-positive expiry means none is known, so it never counts as expired.
        if (expiresAt <= 0) {
            return false
        }
        // Leeway is scaled by 1000 to match the clock: with now 1000000 and leeway 60, expiresAt
        // 1060000 counts as expired.
        return expiresAt <= now + leeway * 1000
    }

}
