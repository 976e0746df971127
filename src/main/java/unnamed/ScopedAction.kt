package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class ScopedAction(
    private val delegate: Flow<Any?>,
    private val first: Any?,
    private val second: Any?,
    private val kind: Byte
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Kind 0 combines delegate with the first flow through the second transform. Kind 1
        // forwards delegate through a collector built from both values. Any other kind collects
        // the wrapped source.
        when (kind.toInt()) {
            0 -> @Suppress("UNCHECKED_CAST") combine(
                delegate,
                first as Flow<Any?>,
                second as suspend (Any?, Any?) -> Any?
            ).collect(collector)
            1 -> delegate.collect(DistinctKeyCollector(collector, first as CollectState, second, 3))
            else -> (delegate as FlowWrapper).source.collect(
                DistinctKeyCollector(collector, first as CoroutineScope, second as FlowCollector<*>, 6)
            )
        }
    }
}
