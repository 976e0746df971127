/*
 * Forwards flow values according to the kind fixed at construction; kind 3 keeps its key state in
 * a shared CollectState.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * ScopedAction's collectors. Kind 3 lets a value through to [downstream] only when its key
 * (second, a Function1) differs from the last one kept in the CollectState (first). Kind 6 emits
 * every value into the sink (second) of a collection running in a scope (first).
 */
class DistinctKeyCollector(
    private val downstream: FlowCollector<Any?>,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 3) {
            @Suppress("UNCHECKED_CAST")
            val key = (second as (Any?) -> Any?)(value)
            val state = first as CollectState
            // While hasValue is false, any first value passes; later keys compare by equals, so
            // keys a, a, b forward the first and third values.
            if (!state.hasValue || state.previous != key) {
                state.hasValue = true
                state.previous = key
                downstream.emit(value)
            }
        } else {
            // Any kind other than 3 comes here and never touches downstream.
            @Suppress("UNCHECKED_CAST")
            (second as FlowCollector<Any?>).emit(value)
        }
    }
}
