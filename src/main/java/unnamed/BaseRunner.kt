package unnamed

import kotlinx.coroutines.coroutineScope

abstract class BaseRunner(
    val context: ScrollFlingController,
    val block: Function2<*, *, *>,
    var callback: RunnerCallback
) {

    companion object {
        /** Consumes every change carried by the batch. */
        @JvmStatic
        fun runAll(batch: EventBatch) {
            val changes = batch.changes
            for (i in 0 until changes.size) {
                changes[i].consume()
            }
        }
    }

    var running = false
    val pending = PendingTracker()

    /**
     * running is set before the captured action starts and cleared after the scope returns
     * normally.
     */
    suspend fun execute(action: Function2<*, *, *>) {
        running = true
        coroutineScope(CapturedLambda(this, action, null, 12))
        running = false
    }
}
