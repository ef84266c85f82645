package channel.observer

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.pool.ByteArrayPool
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.writer
import kotlinx.coroutines.GlobalScope
import kotlin.coroutines.CoroutineContext

/**
 * Returns a ByteReadChannel that should be used anywhere in place of the receiver
 * providing progress updates to [listener].
 *
 * @param contentLength as reported by the remote server, if null updates to the listener
 * will use -1 for the total size.
 */
fun ByteReadChannel.observable(
    context: CoroutineContext,
    contentLength: Long?,
    listener: suspend (Long, Long) -> Unit
): ByteReadChannel = GlobalScope.writer(context, autoFlush = true) {
    // The pooled buffer goes back to the pool in the finally block, even when a write or the
    // listener throws.
    val buffer = ByteArrayPool.borrow()
    try {
        val knownTotalSize = contentLength ?: -1L
        var totalRead = 0L
        while (!isClosedForRead) {
            // Each chunk is written downstream before the listener runs. Three 4096-byte reads
            // report 4096, 8192, then 12288.
            val lastRead = readAvailable(buffer)
            if (lastRead == -1) break
            channel.writeFully(buffer, 0, lastRead)
            totalRead += lastRead
            listener(totalRead, knownTotalSize)
        }

        // Passes the source's failure cause downstream. A null cause closes the channel normally.
        val cause = closedCause
        channel.close(cause)
        // report progress once when the source closed cleanly without any bytes read
        if (cause == null && totalRead == 0L) listener(totalRead, knownTotalSize)
    } finally {
        ByteArrayPool.recycle(buffer)
    }
}.channel
