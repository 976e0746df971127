/*
 * Takes task ids from the engine's queue and runs each task that is still present in tasks.
 */
package unnamed

import kotlin.uuid.ExperimentalUuidApi
import kotlinx.coroutines.CoroutineScope

/** One of the engine's workers: runs the queued tasks one after another. */
@OptIn(ExperimentalUuidApi::class)
class EngineWorker(private val engine: TaskEngine) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (id in engine.queue) {
            // A task cancelled while queued is no longer in tasks.
            val task = engine.tasks[id] ?: continue
            // The next id is taken only after execute returns.
            engine.execute(task)
        }
    }
}
