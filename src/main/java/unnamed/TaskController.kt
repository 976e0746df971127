/*
 * Wraps a lazily started job whose status is guarded by lock: it goes from PENDING to RUNNING on
 * start, registering a callback, and to FINISHED on cancelAndJoin, unregistering the id.
 */
package unnamed

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

@OptIn(ExperimentalUuidApi::class)
class TaskController(
    engine: TaskEngine,
    val id: Uuid,
    val settings: TaskSettings,
    val registry: TaskRegistry,
    val block: suspend TaskScope.() -> TaskResult
) {
    val lock: Any = Any()
    var status: TaskStatus = TaskStatus.PENDING

    /**
     * LAZY means the block runs only after start calls job.start.
     */
    val job: Job = engine.scope.launch(
        start = CoroutineStart.LAZY, block = SuspendTask(this, null, 13.toByte()) as suspend CoroutineScope.() -> Unit
    )

    suspend fun cancelAndJoin() {
        val shouldCancel = synchronized(lock) {
            if (status == TaskStatus.FINISHED) {
                false
            } else {
                status = TaskStatus.FINISHED
                registry.unregister(id)
                true
            }
        }

        // A second cancelAndJoin returns here without waiting for the job.
        if (!shouldCancel) return

        // A job cancelled before it starts never runs its block, so join returns promptly.
        job.cancel(null)
        job.join()

        val logger = Timber.Forest
        logger.tag("TaskEngine")
        logger.d("Task $id successfully cancelled and joined")
    }

    /**
     * Only a PENDING task starts; joining outside lock lets cancelAndJoin take the lock
     * meanwhile.
     */
    suspend fun start() {
        synchronized(lock) {
            // A repeated start returns at once without joining the job.
            if (status != TaskStatus.PENDING) return

            registry.register(id, TaskCallback(this))
            status = TaskStatus.RUNNING
            job.start()
        }
        job.join()
    }
}
