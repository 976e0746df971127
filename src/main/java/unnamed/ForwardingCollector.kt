/*
 * The two public constructors differ only in argument order, and that order sets the kind; emit
 * then branches on the kind for every value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that passes values on to collector; kind picks how block takes part. Kind 0
 * (takeWhile) forwards values while block says true and then aborts the flow; kind 1 (map)
 * forwards what block makes of each value.
 */
class ForwardingCollector private constructor(
    val kind: Byte,
    val collector: FlowCollector<Any?>,
    val block: Function2<Any?, Any?, Any?>,
) : FlowCollector<Any?> {

    /**
     * Putting the predicate first selects kind 0.
     */
    constructor(predicate: Function2<Any?, Any?, Any?>, collector: FlowCollector<Any?>) : this(0, collector, predicate)

    /**
     * Putting the collector first selects kind 1.
     */
    constructor(collector: FlowCollector<Any?>, transform: Function2<Any?, Any?, Any?>) : this(1, collector, transform)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The cast treats block as a one-argument suspend function; the second Function2 slot
        // takes the continuation.
        val body = block as suspend (Any?) -> Any?
        when (kind.toInt()) {
            0 -> {
                // Only an exact Boolean true forwards the value; false, null or any other result
                // aborts the flow.
                if (body(value) == true) {
                    collector.emit(value)
                } else {
                    // The exception names this collector as its owner, so the code that catches it
                    // can tell this abort from one thrown by another collector.
                    throw FlowAbortedException(this)
                }
            }
            else -> collector.emit(body(value))
        }
    }
}
