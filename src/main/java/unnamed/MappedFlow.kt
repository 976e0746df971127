/*
 * Each collect starts a fresh collection of upstream through a MappingFlowCollector whose code is
 * the kind less two, so 6 maps with 4 and 7 with 5.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that maps each value of upstream; kind picks the mapping (6: a saved_apks row to the
 * saved APK it describes; 7: saved_apks rows to the list's rows).
 */
class MappedFlow(private val upstream: Flow<*>, private val kind: Byte) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind.toInt()) {
            6 -> upstream.collect(MappingFlowCollector(collector, 4.toByte()))
            7 -> upstream.collect(MappingFlowCollector(collector, 5.toByte()))
            else -> throw IllegalStateException("No mapping for kind $kind")
        }
    }
}
