package app.auth3

import kotlinx.coroutines.flow.StateFlow

/**
 * The app's account service. The profile is read through observeProfile rather than a suspending
 * call. The suspending functions may throw an [AuthException].
 */
interface AuthService {

    suspend fun logout(explicit: Boolean): Boolean

    suspend fun renewCredentials(): UserAuthData?

    fun isAuthenticated(): Boolean

    fun observeProfile(): StateFlow<UserProfile?>

    suspend fun resetPassword(email: String): Boolean

    suspend fun signUp(email: String, password: String): UserAuthData?

    suspend fun login(email: String, password: String): UserAuthData?

    suspend fun changePassword(current: String, new: String): Boolean

    /** Saves the given account details; observeProfile then shows them. */
    suspend fun updateProfile(fields: Map<String, String?>): Boolean

}
