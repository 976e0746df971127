/*
 * Forwards a flow's values once predicate first returns anything other than true; a non-Boolean
 * result also counts as a rejection. matched is a shared Ref, so the switch lasts across emits.
 * For example, with predicate x < 3 and values 1, 2, 5, 1, only 5 and 1 are forwarded.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * dropWhile's collector: values are dropped while predicate says true; from the first value it
 * rejects on, matched is set and every value is forwarded.
 */
class ConditionalCollector(
    val matched: Ref.BooleanRef,
    val collector: FlowCollector<Any?>,
    val predicate: Function2<Any?, Any?, Any?>,
    val kind: Byte,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (matched.element) {
            collector.emit(value)
        } else if ((predicate as suspend (Any?) -> Any?)(value) != true) {
            // matched is set before emitting, so later values skip the predicate even if this emit
            // suspends or throws.
            matched.element = true
            collector.emit(value)
        }
    }
}
