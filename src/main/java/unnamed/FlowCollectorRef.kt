/*
 * Interface for a collector that is called in continuation-passing style rather than as a suspend
 * function.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * A flow collector in its compiled form: emit takes the continuation and may return
 * COROUTINE_SUSPENDED.
 */
interface FlowCollectorRef {
    fun emit(value: Any?, continuation: Continuation<Any?>): Any?
}
