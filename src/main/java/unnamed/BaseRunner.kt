package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import kotlinx.coroutines.coroutineScope

abstract class BaseRunner(
    val controller: ScrollFlingController,
    val block: Function2<*, *, *>,
    var callback: RunnerCallback
) {

    companion object {
        /** Consumes every change carried by the batch. */
        @JvmStatic
        fun runAll(batch: PointerEvent) {
            val changes = batch.changes
            for (i in 0 until changes.size) {
                changes[i].consume()
            }
        }
    }

    var running = false
    val pending = PendingTracker()

    /**
     * running is set before the captured action starts and cleared when the scope ends, also when
     * the action fails or is cancelled.
     */
    suspend fun execute(action: Function2<*, *, *>) {
        running = true
        try {
            coroutineScope(CapturedLambda(this, action, null, 12))
        } finally {
            running = false
        }
    }
}
