package app.auth3

import app.coroutines.backgroundDispatcher
import app.logging.Logger
import app.logging.filter.debugFilter
import app.logging.filter.minLevelFilter
import app.logging.platform.platformWriter
import app.migration.Migrator
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.app
import dev.gitlive.firebase.auth.auth
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import multiplatform.apigee.client.response.AuthResponse

/**
 * Formatting and writing happen only when entry returns non-null.
 */
class LegacyFirebaseClient(
    private val migrator: Migrator,
    debugOn: Boolean = FeatureFlags.isFlagOff()
) : CoroutineScope {

    /**
     * Failures from coroutines in this scope land here; only the latest is kept, each replacing
     * the one before.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        exceptionState.value = exception
    }

    private val exceptionState = MutableStateFlow<Throwable?>(null)

    val exceptions: StateFlow<Throwable?> = exceptionState

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the whole scope.
     */
    override val coroutineContext =
        backgroundDispatcher() + SupervisorJob() + exceptionHandler

    private val logger by lazy {
        Logger(
            Logger.Name("com.example.services.user", "LegacyFirebaseClient"),
            listOf(platformWriter()),
            when {
                debugOn -> listOf(debugFilter(), minLevelFilter(Logger.Level.DEBUG))
                else -> listOf(minLevelFilter(Logger.Level.ERROR))
            },
            emptyList()
        )
    }

    private val auth = Firebase.auth(Firebase.app)

    init {
        launch {
            // collectLatest cancels work for an older state when a newer one arrives, so a
            // suspended migrate call can be cut short.
            auth.authStateChanged.collectLatest { authState ->
                val entry = logger.entry(Logger.Level.INFO, null, emptyMap())
                if (entry != null) {
                    val message = logger.format("authStateChanged -> uid: ${authState?.uid ?: "null"}", entry)
                    logger.writers.forEach { it.write(entry, message) }
                }
                // Migration runs for every non-null state emitted, including repeats for the same
                // user.
                if (authState != null) {
                    migrator.migrate()
                }
            }
        }
    }

    suspend fun authenticate(data: AuthResponse.Data) {
        val entry = logger.entry(Logger.Level.INFO, null, emptyMap())
        if (entry != null) {
            // Logs only whether a token is present, never its value.
            val message = logger.format("authenticate -> hasToken: ${!data.item.token.isNullOrEmpty()}", entry)
            logger.writers.forEach { it.write(entry, message) }
        }

        // Drop any previous session before signing in with the new custom token
        auth.signOut()
        // A null or empty token returns here, after the sign-out above, leaving no user signed in.
        auth.signInWithCustomToken(data.item.token?.takeIf { it.isNotEmpty() } ?: return)
    }

    suspend fun logout() {
        val entry = logger.entry(Logger.Level.INFO, null, emptyMap())
        if (entry != null) {
            val message = logger.format("logout", entry)
            logger.writers.forEach { it.write(entry, message) }
        }
        auth.signOut()
    }
}
