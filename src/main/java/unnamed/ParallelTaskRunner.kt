/*
 * Collects one flow from a shared array into a shared channel, tagging values with the flow's
 * index; a shared counter lets the last of the parallel runners close the channel.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

class ParallelTaskRunner(
    private val tasks: Array<out Flow<Any?>>,
    private val index: Int,
    private val remaining: AtomicInteger,
    private val results: SendChannel<Any?>
) {
    suspend fun run() {
        try {
            val collector = IndexedValueCollector(results, index)
            tasks[index].collect(collector)
        } finally {
            // The last task to finish closes the channel
            val left = remaining.decrementAndGet()
            if (left == 0) {
                results.close(null)
            }
        }
    }
}
