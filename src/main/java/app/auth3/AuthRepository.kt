/*
 * Declares the account operations: password checks, registration and login returning nullable auth
 * data, a profile fetch, password and profile updates, and logout or credential clearing that
 * report a Boolean outcome; only isLoggedIn and isSessionActive do not suspend.
 */
package app.auth3

/**
 * Authentication operations. The suspending functions may throw an [AuthException].
 */
interface AuthRepository {

    suspend fun checkPassword(password: String): Boolean

    suspend fun getAuthData(): UserAuthData?

    fun isLoggedIn(): Boolean

    suspend fun register(username: String, password: String): UserAuthData?

    suspend fun login(username: String, password: String): UserAuthData?

    suspend fun fetchProfile(username: String): UserProfile?

    fun isSessionActive(): Boolean

    suspend fun logout(): Boolean

    suspend fun clearCredentials(): Boolean

    suspend fun changePassword(current: String, new: String): Boolean

    suspend fun updateProfile(fields: Map<String, String?>): Boolean
}
