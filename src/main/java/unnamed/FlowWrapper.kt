/*
 * A flow that passes every collector straight on to source; collect does the same whatever kind
 * holds.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow operator over [source] (kind picks the operator copy); collecting it collects the
 * source into the given collector.
 */
class FlowWrapper(@JvmField val source: Flow<Any?>, @JvmField val kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(collector)
    }
}
