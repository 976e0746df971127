package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScopedAction(
    private val delegate: Flow<Any?>,
    private val first: Any?,
    private val second: Any?,
    private val state: Byte
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // State 0 combines delegate with the first flow through the second transform. State 1
        // forwards delegate through a collector built from both values. Any other state collects
        // the wrapped source.
        when (state.toInt()) {
            0 -> FlowCombiner.combineInto(
                collector,
                CombineTransform(second as Function3<*, *, *, *>, null, 3),
                arrayOf(delegate, first as Flow<*>)
            )
            1 -> delegate.collect(ForwardingCollector(collector, first as CollectState, second as Function1<*, *>, 3))
            else -> (delegate as FlowWrapper).source.collect(
                ForwardingCollector(collector, first as CoroutineScope, second as ScopedSink, 6)
            )
        }
    }
}
