package interop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * A flow that callers without coroutines collect with callbacks; cancel the returned job to stop.
 */
class FlowWrapper<T>(private val flow: Flow<T>) : Flow<T> by flow {
    fun collect(scope: CoroutineScope, onEach: (T) -> Unit, onCompletion: (Throwable?) -> Unit): Job =
        flow.onEach { onEach(it) }
            .onCompletion { if (it == null) onCompletion(null) }
            .catch { onCompletion(it) }
            .launchIn(scope)
}

fun <T> Flow<T>.asFlowWrapper(): FlowWrapper<T> = FlowWrapper(this)
