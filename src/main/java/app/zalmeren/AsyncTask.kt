package app.zalmeren

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * One task of a [ZalmeRen] group: [body] starts the work, hands back a [Canceller] for it, and
 * reports through the callback it is given (result, error). An optional task never fails its group.
 */
class AsyncTask(
        private val optional: Boolean = false,
        private val body: (callback: (result: Any?, error: Throwable?) -> Unit) -> Canceller?
) {
    interface Canceller {
        fun cancel(): Unit?
    }

    private var canceller: Canceller? = null
    @Volatile private var completed = false
    @Volatile private var failed = false

    fun isOptional() = optional
    fun isCompleted() = completed
    fun isFailed() = failed

    /**
     * Starts the work and suspends until it reports; [onTaskCompleted] gets the same result and
     * error. Returns this task, marked completed, and failed when an error came back.
     */
    suspend fun run(onTaskCompleted: ((result: Any?, error: Throwable?) -> Unit)?): AsyncTask {
        completed = false
        failed = false
        suspendCancellableCoroutine<Unit> { continuation ->
            canceller = body { result, error ->
                if (!completed) {
                    completed = true
                    failed = error != null
                    onTaskCompleted?.invoke(result, error)
                    if (continuation.isActive) continuation.resume(Unit)
                }
            }
            continuation.invokeOnCancellation { canceller?.cancel() }
        }
        return this
    }

    /** Cancels the work still under way, if any. */
    fun destroy() {
        canceller?.cancel()
        canceller = null
    }
}
