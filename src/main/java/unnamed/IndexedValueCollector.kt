/*
 * A collector that feeds one source flow into a channel shared with the other sources.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

/** Collects one of combine's source flows: sends each value tagged with the flow's index, then yields so the others get a turn. */
class IndexedValueCollector(private val channel: SendChannel<Any?>, private val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // send suspends while the channel is full and throws if the channel has been closed.
        channel.send(IndexedValue(index, value))
        yield()
    }
}
