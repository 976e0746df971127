/*
 * A cancellation that carries the collector that threw it, so whoever catches it can tell its own
 * abort from another's.
 */
package unnamed

import kotlinx.coroutines.CancellationException

/**
 * Ends a flow collection early; owner is the collector that threw it, so only that collection
 * treats it as a quiet end.
 */
class FlowAbortedException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed") {
    /**
     * The stack trace is left empty because this exception only ends a collection, and capturing a
     * trace would cost time and tell nothing.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
