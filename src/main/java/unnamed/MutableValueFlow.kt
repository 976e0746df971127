/*
 * Implements MutableStateFlow on top of a MutableSharedFlow. current holds the value, and every
 * write through value, emit or tryEmit stores it and then pushes it into the shared flow.
 * Collectors therefore get only the writes made after they subscribe. The constructor's list
 * becomes the first value without being emitted.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MutableValueFlow(list: ArrayList<Any?>) : MutableStateFlow<Any?> {
    /**
     * No replay and two buffered slots with DROP_OLDEST: late collectors miss earlier values, slow
     * ones lose the oldest, and tryEmit never fails.
     */
    val sharedFlow: MutableSharedFlow<Any?> = MutableSharedFlow(0, 2, BufferOverflow.DROP_OLDEST)
    var current: Any? = null

    init {
        sharedFlow.resetReplayCache()
        current = list
    }

    /**
     * Collecting does not deliver current first; a new collector waits for the next write.
     */
    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        sharedFlow.collect(collector)
    }

    override suspend fun emit(newValue: Any?) {
        value = newValue
    }

    /**
     * Every write updates current and emits, even when equal to the old value.
     */
    override var value: Any?
        get() = current
        set(value) {
            current = value
            sharedFlow.tryEmit(value)
        }

    override fun tryEmit(newValue: Any?): Boolean {
        value = newValue
        return true
    }

    /**
     * Compares with equals under this object's lock, then writes through the value setter so the
     * update is also emitted. For example, current 1, expect 1 and update 2 store 2, emit 2 and
     * return true.
     */
    override fun compareAndSet(expect: Any?, update: Any?): Boolean = synchronized(this) {
        if (current != expect) return false
        value = update
        return true
    }

    override val subscriptionCount: StateFlow<Int>
        get() = sharedFlow.subscriptionCount

    /**
     * With no replay configured on the shared flow, this list stays empty.
     */
    override val replayCache: List<Any?>
        get() = sharedFlow.replayCache

    override fun resetReplayCache() {
        sharedFlow.resetReplayCache()
    }
}
