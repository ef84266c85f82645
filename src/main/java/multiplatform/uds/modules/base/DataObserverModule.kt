/*
 * Keeps a module's data in step with a stream of snapshots and lets callers wait until the first
 * snapshot has arrived. initObserver stores initialValue(), then watches auth state. On each auth
 * change it starts a new collection of snapshots(). The first snapshot marks the module
 * initialised and runs every callback queued by whenReady. Later snapshots replace the data unless
 * skipDataUpdate is set. Nothing is observed until initObserver is called.
 */
package multiplatform.uds.modules.base

import dev.gitlive.firebase.FirebaseApp
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import multiplatform.uds.configuration.Configuration
import org.kodein.log.Logger

abstract class DataObserverModule<T : Any?>(
    configuration: Configuration,
    app: FirebaseApp,
    logger: Logger
) : DataModule<T>(configuration, app, logger) {

    private var _isInitialised = false

    private var _whenReadyCallbacks = mutableListOf<() -> Unit>()

    private var job: Job? = null

    /**
     * When true, only the first snapshot is applied; later ones are logged and dropped.
     */
    open val skipDataUpdate: Boolean = false

    abstract fun initialValue(): T

    abstract fun snapshots(): Flow<T?>

    /**
     * Prefers the registered path. The anonymous path is used only when both anonymousSuffix and
     * anonymousUID are present; otherwise the result is null. For example, uid "u1", site "s",
     * edition "e" and suffix "prefs" give /r_users/u1/site/s/edition/e/prefs.
     */
    open fun documentPath(registeredSuffix: String, anonymousSuffix: String? = null): String? = when {
        uid != null -> {
            "/r_users/${uid}/site/${configuration.site}/edition/${configuration.edition}/${registeredSuffix}"
        }
        anonymousSuffix != null && anonymousUID != null -> {
            "/a_users/${anonymousUID}/site/${configuration.site}/edition/${configuration.edition}/${anonymousSuffix}"
        }
        else -> {
            null
        }
    }

    internal fun set_isInitialised(isInitialised: Boolean): Unit = synchronized(_whenReadyCallbacks) {
        // Under the list's lock, as whenReady's check and add, so no callback is added after the
        // list has run, and none while it runs.
        _isInitialised = isInitialised
        if (_isInitialised) {
            _whenReadyCallbacks.forEach { callback ->
                callback.invoke()
            }
            // Clearing after the run means a later call with true does not invoke the same
            // callbacks again.
            _whenReadyCallbacks.clear()
        }
    }

    // Logs at INFO level; the message is only built when the logger accepts the entry.
    private inline fun logInfo(crossinline message: () -> String?) {
        logger.info { message() ?: "" }
    }

    fun whenReady(callback: () -> Unit): Unit = synchronized(_whenReadyCallbacks) {
        logInfo { "whenReady -> isInitialised: ${_isInitialised}" }
        // Once initialised, the callback runs at once on the caller's thread while the lock is
        // still held.
        if (_isInitialised) {
            logInfo { "whenReady -> executing callback" }
            callback.invoke()
        } else {
            logInfo { "whenReady -> postponing callback" }
            _whenReadyCallbacks.add(callback)
        }
    }

    open fun initObserver() {
        // Set before the snapshots are watched, so it never lands after the first snapshot or a local change.
        logInfo { "initObserver -> initialValue ${initialValue()}" }
        updateData(initialValue())
        auth.authStateChanged.onEach { user ->
            job?.cancel()
            // Cancelling the previous job first means only one snapshot stream feeds updateData at
            // a time.
            job = snapshots().onEach { snapshot ->
                if (!_isInitialised) {
                    updateData(snapshot)
                    logInfo { "initObserver -> init $snapshot" }
                    this@DataObserverModule.set_isInitialised(true)
                } else if (!skipDataUpdate) {
                    updateData(snapshot)
                    logInfo { "initObserver -> update $snapshot" }
                } else {
                    logInfo { "initObserver -> skip update" }
                }
            }.onCompletion {
                logInfo { "initObserver -> complete" }
            }.catch { throwable ->
                logInfo { throwable.stackTraceToString() }
                // A failure ends only this snapshot collection; the auth collector keeps running
                // and starts a fresh one on the next auth change.
                logInfo { "initObserver::error -> exception: ${throwable.message}" }
            }.launchIn(this@DataObserverModule)
        }.launchIn(this)
    }
}
