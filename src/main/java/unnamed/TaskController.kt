package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TaskController(
    engine: TaskEngine,
    val task: EngineTask,
    val handler: TaskHandler,
    val scheduler: TaskScheduler,
    val block: suspend CoroutineScope.() -> Unit
) {
    val stateLock: Any = Any()
    var state: TaskState = TaskState.PENDING

    /**
     * Created lazily; start() starts it only after registering with the scheduler.
     */
    val job: Job = engine.scope.launch(
        start = CoroutineStart.LAZY, block = SuspendTask(this, null, 13.toByte())
    )

    /**
     * Only the first call on an unfinished task unregisters and cancels; later calls return at
     * once.
     */
    suspend fun cancelAndJoin() {
        val shouldCancel = synchronized(stateLock) {
            if (state == TaskState.FINISHED) {
                false
            } else {
                state = TaskState.FINISHED
                scheduler.unregister(task)
                true
            }
        }

        if (!shouldCancel) return

        job.cancel(null)
        job.join()

        val logger = zm5.a
        logger.i("TaskEngine")
        logger.a("Task $task successfully cancelled and joined")
    }

    /**
     * Only a PENDING task starts; joining outside stateLock lets cancelAndJoin take the lock
     * meanwhile.
     */
    suspend fun start() {
        synchronized(stateLock) {
            if (state != TaskState.PENDING) return

            scheduler.register(task, TaskCallback(this, 16.toByte()))
            state = TaskState.RUNNING
            job.start()
        }
        job.join()
    }
}
