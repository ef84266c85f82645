/*
 * Reruns a suspending block after AuthException.NetworkError, waiting a growing, jittered delay
 * between tries. Each retryIfNeeded call resets the attempt counter held in the instance.
 */
package app.auth3

import kotlinx.coroutines.delay
import kotlin.math.min
import kotlin.math.pow
import kotlin.random.Random

class RetryHandler(
    private val maxAttempts: Int = 3,
    private val maxDelayMs: Long = 10000L
) {

    private var attempts = 0

    fun hasAttemptsLeft(): Boolean = attempts < maxAttempts

    // Exponential backoff capped at maxDelayMs, plus up to one second of random jitter
    fun nextDelay() : Long =
        min(2.toDouble().pow(attempts++).toLong() * 1000L, maxDelayMs) + Random.nextLong(1000L)

    suspend fun <T> retryIfNeeded(block: suspend () -> T): T {
        attempts = 0
        while (true) {
            try {
                return block()
            } catch (error: AuthException.NetworkError) {
                // With defaults, the waits are 1000, 2000 and 4000 ms plus jitter; the fourth
                // failure is rethrown, so the block runs at most four times.
                if (hasAttemptsLeft()) delay(nextDelay()) else throw error
            }
        }
    }
}
