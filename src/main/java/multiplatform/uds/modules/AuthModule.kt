/*
 * Tracks the signed-in Firebase user as this module's data and keeps a random UUID in anonymousUID
 * as a fallback identity. setupObserver pushes the current firebaseUser and then every auth state
 * change into updateData. login signs in with a custom token, signing out a different user first
 * and falling back to loginAnonymously if the token is rejected. logout(explicit) signs out and
 * then calls loginAnonymously. Explicit login and logout also call the loginNotify or logoutNotify
 * cloud function, with payloads that differ only in action and event.
 */
package multiplatform.uds.modules

import dev.gitlive.firebase.auth.FirebaseAuthException
import dev.gitlive.firebase.auth.FirebaseUser
import dev.gitlive.firebase.functions.FirebaseFunctionsException
import dev.gitlive.firebase.FirebaseApp
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.kodein.log.Logger
import multiplatform.uds.configuration.Configuration
import multiplatform.uds.model.UDSTokenInterface
import multiplatform.uds.modules.base.DataModule
import java.util.UUID

class AuthModule(
    configuration: Configuration,
    app: FirebaseApp,
    logger: Logger
) : DataModule<FirebaseUser>(configuration, app, logger) {
    /**
     * The id is generated before the observer starts, so anonymousUID is already set when the
     * first updateData call runs.
     */
    init {
        generateAnonymousId()
        setupObserver()
    }

    /**
     * Assigns only when anonymousUID is null, so repeated calls keep the existing id instead of
     * creating a new one.
     */
    private fun generateAnonymousId() {
        if (anonymousUID == null) {
            anonymousUID = UUID.randomUUID().toString()
            logger.info { "generateAnonymousId -> generated and stored a new id $anonymousUID" }
        }
    }

    /**
     * Only FirebaseFunctionsException is caught, logged and returned as false. login ignores this
     * result, so a failed notification never turns a successful sign-in into a failure.
     */
    private suspend fun loginNotify(): Boolean {
        val payload = mapOf(
            "environment" to configuration.environment,
            "platform" to configuration.platformString(),
            "data" to mapOf(
                "edition" to configuration.edition,
                "site" to configuration.site,
                "anon_id" to anonymousUID,
                "action" to "login",
                "channel_id" to notificationsChannelID
            ),
            "event" to "login"
        )

        logger.info { "loginNotify -> payload: $payload" }

        try {
            val result = functions.httpsCallable("loginNotify").invoke(payload)
            logger.info { "loginNotify -> result: ${result.data<String>()}" }
            return true
        } catch (e: FirebaseFunctionsException) {
            logger.error(e) { "loginNotify -> error" }
            return false
        }
    }

    /**
     * This private overload is used internally and is separate from the public logout(explicit).
     * It returns false only when signOut throws FirebaseAuthException.
     */
    private suspend fun logout(): Boolean {
        try {
            auth.signOut()
        } catch (e: FirebaseAuthException) {
            logger.error(e) { "logout::signOut error" }
            return false
        }

        logger.info { "logout::signOut -> success" }

        return true
    }

    private suspend fun logoutNotify(): Boolean {
        val payload = mapOf(
            "environment" to configuration.environment,
            "platform" to configuration.platformString(),
            "data" to mapOf(
                "edition" to configuration.edition,
                "site" to configuration.site,
                "anon_id" to anonymousUID,
                "action" to "logout",
                "channel_id" to notificationsChannelID
            ),
            "event" to "logout"
        )

        logger.info { "logoutNotify -> payload: $payload" }

        try {
            val result = functions.httpsCallable("logoutNotify").invoke(payload)
            logger.info { "logoutNotify -> result: ${result.data<String>()}" }
            return true
        } catch (e: FirebaseFunctionsException) {
            logger.error(e) { "logoutNotify -> error" }
            return false
        }
    }

    /**
     * The first launch pushes the value held right now, and launchIn(this) then forwards every
     * later authStateChanged emission. Both run in this module's own coroutine scope.
     */
    private fun setupObserver() {
        launch {
            logger.info { "setupObserver -> initialValue $firebaseUser" }
            updateData(firebaseUser)
        }

        auth.authStateChanged
            .onEach { updateData(it) }
            .launchIn(this)
    }

    /**
     * A signed-in user's uid takes priority. With no user the result is anonymousUID, and it is ""
     * only if that id is still null.
     */
    val userId: String get() = firebaseUser?.uid ?: (anonymousUID ?: "")

    val isSignedIn: Boolean get() = firebaseUser != null

    suspend fun login(authToken: UDSTokenInterface, explicit: Boolean): Boolean {
        logger.info { "Auth::login -> start | authToken: $authToken | explicit: $explicit | anonymousUID: $anonymousUID | firebaseUserUID: ${firebaseUser?.uid}" }

        // A matching uid returns true without signing in again, and it sends no notification even
        // when explicit is true.
        if (authToken.uid == firebaseUser?.uid) {
            logger.info { "login -> already signed in" }
            logger.info { "login -> complete | authToken: $authToken | explicit: $explicit | anonymousUID: $anonymousUID | firebaseUserUID: ${firebaseUser?.uid}" }
            return true
        }

        if (isSignedIn) {
            logger.info { "login -> another user is signed in, sign them out first" }
            logout()
        }

        // If the token is rejected, any earlier user has already been signed out, so the caller is
        // left on the anonymous identity and gets false.
        try {
            auth.signInWithCustomToken(authToken.token)
        } catch (e: FirebaseAuthException) {
            logger.error(e) { "login::auth::signInWithCustomToken error" }
            loginAnonymously()
            return false
        }

        // The notification is sent only after signInWithCustomToken returns without throwing.
        if (explicit) {
            loginNotify()
        }

        logger.info { "login -> complete | authToken: $authToken | explicit: $explicit | anonymousUID: $anonymousUID | firebaseUserUID: ${firebaseUser?.uid}" }
        return true
    }

    suspend fun loginAnonymously(): Boolean {
        logger.info { "loginAnonymously -> start | anonymousUID: $anonymousUID | firebaseUserUID: ${firebaseUser?.uid}" }

        if (isSignedIn) {
            logger.info { "loginAnonymously -> another user is signed in, sign them out first" }
            logout()
        }

        generateAnonymousId()

        logger.info { "loginAnonymously -> complete | anonymousUID: $anonymousUID | firebaseUserUID: ${firebaseUser?.uid}" }
        return true
    }

    suspend fun logout(explicit: Boolean): Boolean {
        logger.info { "logout -> start | anonymousUID: $anonymousUID | explicit: $explicit | firebaseUserUID: ${firebaseUser?.uid}" }

        // The notification is sent while the current user is still signed in, before signOut runs.
        if (explicit) {
            logoutNotify()
        }

        // Errors from signOut and the notification are only logged, so this method returns true in
        // every case.
        logout()
        loginAnonymously()

        logger.info { "logout -> complete | anonymousUID: $anonymousUID | explicit: $explicit | firebaseUserUID: ${firebaseUser?.uid}" }
        return true
    }
}
