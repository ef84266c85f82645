package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher of the session's work: the main thread, whose callbacks update the screens; the
 * account and user-data calls it makes suspend rather than block.
 */
object DispatcherProvider {
    fun dispatcher(): CoroutineDispatcher = Dispatchers.Main
}
