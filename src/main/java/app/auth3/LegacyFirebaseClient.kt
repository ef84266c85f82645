/*
 * Wraps Firebase Auth sign-in and sign-out in its own coroutine scope and runs the migrator
 * whenever a user becomes signed in. Construction starts a collector on auth state changes;
 * authenticate and logout change that state, and the collector reacts to it. Failures from
 * coroutines launched here are published through the exceptions flow.
 */
package app.auth3

import app.migration.Migrator
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.app
import dev.gitlive.firebase.auth.auth
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import multiplatform.apigee.client.response.AuthResponse
import org.kodein.log.Logger
import org.kodein.log.filter.entry.logStackTrace
import org.kodein.log.filter.entry.minimumLevel
import org.kodein.log.frontend.defaultLogFrontend

/**
 * Logs through Kodein-Log; a message is built only when its level passes the filters.
 */
class LegacyFirebaseClient @JvmOverloads constructor(
    private val migrator: Migrator,
    debugOn: Boolean = FeatureFlags.INSTANCE.isFlagOff()
) : CoroutineScope {

    /**
     * Receives only failures not caught inside coroutines launched in this scope; each one
     * replaces the previous value.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        exceptionState.value = exception
    }

    private val exceptionState = MutableStateFlow<Throwable?>(null)

    /**
     * Null until the first failure, then holds only the most recent one.
     */
    val exceptions: StateFlow<Throwable?> = exceptionState

    /**
     * SupervisorJob stops one failed child from cancelling the scope or its other children.
     */
    override val coroutineContext =
        Dispatchers.Default + SupervisorJob() + exceptionHandler

    private val logger by lazy {
        Logger(
            Logger.Tag("com.example.services.user", "LegacyFirebaseClient"),
            listOf(defaultLogFrontend),
            when {
                // Without debugOn only ERROR entries pass, so the info calls in this class are
                // dropped.
                debugOn -> listOf(logStackTrace, minimumLevel(Logger.Level.DEBUG))
                else -> listOf(minimumLevel(Logger.Level.ERROR))
            },
            emptyList()
        )
    }

    private val auth = Firebase.auth(Firebase.app)

    init {
        launch {
            // collectLatest cancels a running migrate() when a newer state arrives, for example a
            // sign-out during migration.
            auth.authStateChanged.collectLatest { authState ->
                logger.info { "authStateChanged -> uid: ${authState?.uid ?: "null"}" }
                // A null state means signed out; migration runs again on every sign-in.
                if (authState != null) {
                    migrator.migrate()
                }
            }
        }
    }

    suspend fun authenticate(data: AuthResponse.Data) {
        logger.info { "authenticate -> hasToken: ${!data.item.nativeFirebaseToken.isNullOrEmpty()}" }

        // Drop any previous session before signing in with the new custom token
        auth.signOut()
        // A null or empty token returns here after the sign-out, leaving no session.
        auth.signInWithCustomToken(data.item.nativeFirebaseToken?.takeIf { it.isNotEmpty() } ?: return)
    }

    suspend fun logout() {
        logger.info { "logout" }
        auth.signOut()
    }
}
