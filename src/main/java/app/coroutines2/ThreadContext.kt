/*
 * Saves and restores thread-local state around coroutine execution by folding a CoroutineContext
 * over its ThreadContextElement entries. threadContextSize reduces the context to 0 when there are
 * none, to the element itself when there is exactly one, or to a count when there are several.
 * updateThreadContext picks a path from that value and returns a state that restoreThreadContext
 * must later receive together with the same context.
 */
package app.coroutines2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

public val noThreadElements = ThreadSymbol("NO_THREAD_ELEMENTS")

public val threadElementCounter: (Any?, CoroutineContext.Element) -> Any? = ThreadContextCounter
public val threadElementFinder: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = ThreadElementFinder
public val threadStateUpdater: (ThreadState, CoroutineContext.Element) -> ThreadState = ThreadContextUpdater

public fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // noThreadElements is what updateThreadContext returns when the context held no elements, so
    // there is nothing to undo.
    if (oldState === noThreadElements) return // fast path -- don't do anything
    if (oldState is ThreadState) {
        // slow path -- use ThreadState
        oldState.restore(context)
    } else {
        // slow path -- find the single thread context element
        @Suppress("UNCHECKED_CAST")
        val threadState = context.fold(null, threadElementFinder) as ThreadContextElement<Any?>
        threadState.restoreThreadContext(context, oldState)
    }
}

/**
 * The fold starts at 0 and the counter returns either its count or an element, so the result is
 * never null.
 */
public fun threadContextSize(context: CoroutineContext): Any = context.fold(0, threadElementCounter)!!

public fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is taken as a result already computed by threadContextSize, which skips
    // the counting fold.
    val countOrElement = oldState ?: threadContextSize(context)
    return when {
        // Zero means no ThreadContextElement in the context.
        countOrElement === 0 -> noThreadElements // fast path -- no thread context elements
        // An Int here is two or more elements; each one updates its thread state and its previous
        // value is appended to one ThreadState.
        countOrElement is Int -> context.fold(ThreadState(context, countOrElement), threadStateUpdater)
        else -> (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

private object ThreadContextCounter: Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(count: Any?, element: CoroutineContext.Element): Any? {
        if (element is ThreadContextElement<*>) {
            // Trace with two elements: count 0 gives back the first element; the next element sees
            // a non-Int count, so number is 1 and it returns 2; a third would return 3.
            val number = (count as? Int) ?: 1
            return if (number == 0) element else number + 1
        }
        return count
    }
}

private object ThreadElementFinder : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    /**
     * Keeps the first element found and ignores any later ones.
     */
    override fun invoke(finder: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? = finder
        ?: (element as? ThreadContextElement<*>)
}

private object ThreadContextUpdater :
    Function2<ThreadState, CoroutineContext.Element, ThreadState> {
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadContextElement<*>) {
            // The previous value is stored alongside its element, so the state returned to
            // restoreThreadContext can undo each element's update.
            val old = (element as ThreadContextElement<Any?>).updateThreadContext(state.context)
            state.append(element, old)
        }
        return state
    }
}
