package app.auth3

import kotlinx.coroutines.flow.StateFlow

/**
 * Has no logout or fetchProfile. The profile is read through observeProfile rather than a
 * suspending call, and setRememberMe exists only here. The suspending functions may throw an
 * [AuthException].
 */
interface AuthService {

    suspend fun setRememberMe(explicit: Boolean): Boolean

    suspend fun getAuthData(): UserAuthData?

    fun isAuthenticated(): Boolean

    fun observeProfile(): StateFlow<UserProfile?>

    suspend fun checkPassword(email: String): Boolean

    suspend fun register(email: String, password: String): UserAuthData?

    suspend fun login(email: String, password: String): UserAuthData?

    suspend fun changePassword(current: String, new: String): Boolean

    /** Saves the given account details; observeProfile then shows them. */
    suspend fun updateProfile(fields: Map<String, String?>): Boolean

}
