/*
 * Runs a suspend block as a loop on the heap rather than as nested calls on the stack.
 * runCoroutine starts the block with input and this runner as its completion. Each yieldValue call
 * parks its own continuation, swaps in a new input and suspends. The loop then starts the block
 * again on that input, and the block's result resumes the parked yieldValue. When the outermost
 * call finishes, resumeWith clears continuation and runCoroutine returns or rethrows.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SuspendRunner<T, R>(
        private var block: suspend SuspendScope<T, R>.(T) -> R,
        private var input: T
) : SuspendScope<T, R>(), Continuation<R> {
    override val context: CoroutineContext get() = EmptyCoroutineContext
    
    // The current continuation
    private var continuation: Continuation<Any?>? = this as Continuation<Any?>
    // The result of the current continuation
    private var result: Result<Any?> = UNSET_RESULT

    /**
     * Only the outermost block invocation completes into this runner, which is what stops the
     * loop.
     */
    override fun resumeWith(result: Result<R>) {
        continuation = null
        this.result = result
    }

    /**
     * The suspended caller q becomes the completion of the next block run, so yieldValue returns
     * whatever the block computes for value.
     */
    override suspend fun yieldValue(value: T): R = suspendCoroutineUninterceptedOrReturn { q ->
        continuation = q as Continuation<Any?>
        input = value
        COROUTINE_SUSPENDED
    }

    fun runCoroutine(): R {
        while (true) {
            val curResult = result
            val curCont = continuation
            if (curCont == null) {
                // no continuation: the coroutine has completed
                return curResult.getOrThrow() as R
            }

            if (UNSET_RESULT == curResult) {
                // no pending result, so run the block with the current input
                val outcome = try {
                    // If the block calls yieldValue, it suspends and the loop continues with the
                    // new continuation; otherwise its value resumes curCont directly.
                    val returned = block.startCoroutineUninterceptedOrReturn(this, input, curCont)
                    if (returned === COROUTINE_SUSPENDED) continue
                    Result.success(returned)
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                // block returned without suspending
                curCont.resumeWith(outcome)
            } else {
                result = UNSET_RESULT
                // deliver the pending result to the waiting continuation
                curCont.resumeWith(curResult)
            }
        }
    }
    
}
