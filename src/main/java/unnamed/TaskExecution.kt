/*
 * Wraps one TaskController as a suspend block on a scope that, when invoked, hands the task
 * straight to the engine's execute.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs one task at once, outside the queue. */
class TaskExecution(private val engine: TaskEngine, private val task: TaskController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        engine.execute(task)
    }
}
