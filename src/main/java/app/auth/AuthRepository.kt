package app.auth

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

// Repository for auth operations
class AuthRepository(val android: FirebaseAuth) {

    /**
     * Flow that emits the current user (or null) whenever auth state changes.
     */
    val authStateChanges: Flow<AuthUser?>
        get() = callbackFlow {
            // Firebase calls this listener once on registration and again on each sign-in or
            // sign-out, so collectors get the current state first.
            val listener = FirebaseAuth.AuthStateListener { firebaseAuth ->
                val user = firebaseAuth.currentUser
                // trySend never suspends the callback, and its result is ignored.
                trySend(user?.let { AuthUser(it) })
            }
            android.addAuthStateListener(listener)
            // Keeps the flow open until the collector cancels. callbackFlow requires awaitClose.
            awaitClose { android.removeAuthStateListener(listener) } // clean up on close
        }

    /**
     * Returns the currently signed-in user (or null).
     */
    fun getCurrentUser(): AuthUser? {
        val u = android.currentUser
        return u?.let { AuthUser(it) }
    }

    /**
     * Sign in using a Firebase custom token.
     * Returns an AuthResult wrapper.
     */
    suspend fun signInWithCustomToken(token: String): AuthResult {
        val task = android.signInWithCustomToken(token)
        val result = task.await()
        return AuthResult(result)
    }

    /**
     * Sign out helper
     */
    suspend fun signOut() {
        android.signOut()
    }
}
