package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

class ParallelTaskRunner(
    private val tasks: Array<out Flow<Any?>>,
    private val index: Int,
    private val remaining: AtomicInteger,
    private val onDone: SendChannel<Any?>
) {
    suspend fun run() {
        try {
            val taskContext = IndexedValueCollector(onDone, index)
            tasks[index].collect(taskContext)
        } finally {
            // The last task to finish closes the channel
            val left = remaining.decrementAndGet()
            if (left == 0) {
                onDone.close(null)
            }
        }
    }
}
