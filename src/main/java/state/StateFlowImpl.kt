package state

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.internal.AbstractSharedFlow
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.coroutines.flow.internal.NULL

internal class StateFlowImpl<T>(
    initialState: Any // T | NULL
) : AbstractSharedFlow<StateFlowSlot>(), MutableStateFlow<T>, CancellableFlow<T>, FusibleFlow<T> {

    private val _state = atomic(initialState)
    private var version = 0 // version number, odd when update is in progress

    override var value: T
        get() = NULL.unbox(_state.value)
        set(value) { updateState(null, value ?: NULL) }

    private fun updateState(expectedState: Any? /* T | NULL */, newState: Any): Boolean {
        var curSlots: Array<StateFlowSlot?>? = slots // read without the lock, replaced below
        var curVersion: Int
        synchronized(this) {
            val oldState = _state.value
            // A null expectedState means an unconditional set. Otherwise this acts as a
            // compare-and-set on the boxed state.
            if (expectedState != null && oldState != expectedState) return false
            if (oldState == newState) return true // Don't do anything if the state is the same
            _state.value = newState
            curVersion = version
            if (curVersion and 1 == 0) { // Only set new version if the previous update is complete
                curVersion++ // Make it odd
                version = curVersion
            } else {
                // An odd version means another caller is still notifying slots. Adding 2 keeps it
                // odd but different, so that caller's loop sees the change and notifies again.
                // This caller returns without touching the slots.
                version = curVersion + 2 // Ongoing update detected, it will notify the slots
                return true
            }
            curSlots = slots // read current reference under lock
        }

        // Slots are notified outside the lock. The loop repeats until no update arrived meanwhile.
        // Example: version 4 becomes 5; a concurrent update makes it 7; the check sees 7 against
        // 5, notifies again, then sets 8.
        while (true) {
            curSlots?.forEach { slot -> slot?.makePending() }
            synchronized(this) {
                if (version == curVersion) {
                    version = curVersion + 1 // make version even again
                    return true
                }
                // The state changed while notifying: notify the current slots again
                curVersion = version
                curSlots = slots
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        val slot = allocateSlot()
        try {
            if (collector is SubscribedFlowCollector) collector.onSubscription()
            val collectorJob = coroutineContext[Job]
            var oldState: Any? = null // last emitted state, null before the first emit
            while (true) {
                val newState = _state.value
                // Cancellation is checked on every pass, before emitting, so a cancelled collector
                // does not receive another value.
                collectorJob?.ensureActive()
                // A null oldState forces the first emit. After that, equal states are skipped, so
                // updates that land between wakeups reach the collector only as the latest value.
                if (oldState == null || oldState != newState) {
                    collector.emit(NULL.unbox(newState))
                    oldState = newState
                }
                if (!slot.takePending()) {
                    slot.awaitPending()
                }
            }
        } finally {
            freeSlot(slot)
        }
    }

    override suspend fun emit(value: T) {
        this.value = value
    }

    override fun tryEmit(value: T): Boolean {
        this.value = value
        return true
    }

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> =
        fuseStateFlow(context, capacity, onBufferOverflow)

    override fun createSlotArray(size: Int): Array<StateFlowSlot?> = arrayOfNulls(size)

    override fun createSlot(): StateFlowSlot = StateFlowSlot()
}
