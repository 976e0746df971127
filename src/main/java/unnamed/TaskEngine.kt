package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Manages asynchronous task lifecycle and scheduling using coroutines.
 *
 * @property registry Task tracking registry
 */
@OptIn(ExperimentalUuidApi::class)
class TaskEngine(
    val registry: TaskRegistry
) {
    /**
     * Coroutine scope the workers and immediately executed tasks run in
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Queue of deferred task ids, capacity 64
     */
    val queue = Channel<Uuid>(64)

    /**
     * Thread-safe active task registry
     * Maps task IDs to task instances using ConcurrentHashMap
     */
    val tasks = ConcurrentHashMap<Uuid, TaskController>()

    init {
        // Three workers are launched in the engine scope when the engine is created.
        repeat(3) {
            scope.launch(block = EngineWorker(this))
        }
    }

    /**
     * Schedules task execution based on launch policy.
     * Automatically handles task registration in the registry.
     *
     * @param settings Task configuration parameters
     * @param launchPolicy Scheduling strategy (IMMEDIATE/DEFERRED)
     * @param block Task logic
     * @return Id assigned to the task
     *
     * @throws Exception Logged and rethrown after the task is canceled when dispatching fails
     */
    suspend fun launch(
        settings: TaskSettings,
        launchPolicy: LaunchPolicy,
        block: Function2<*, *, *>
    ): Uuid {
        val id = Uuid.random()
        val log = Timber.Forest
        log.tag("TaskEngine")
        log.d("Launching task $id with policy $launchPolicy")
        @Suppress("UNCHECKED_CAST")
        val task = TaskController(this, id, settings, registry, block as suspend TaskScope.() -> TaskResult)
        // Marks the task as pending in the registry's state map.
        val states = registry.states
        // The map is rebuilt and the compare-and-set retried until no concurrent update slips in
        // between the read and the write.
        while (true) {
            val current = states.value
            val next = current + (id to PendingState)
            if (states.compareAndSet(current, next)) break
        }
        // The task is registered before dispatch. The catch below unregisters it if dispatching
        // throws.
        tasks[id] = task
        try {
            when (launchPolicy) {
                // send suspends while all 64 queue slots are full, so a deferred launch can wait
                // here.
                LaunchPolicy.DEFERRED -> queue.send(task.id)
                LaunchPolicy.IMMEDIATE -> {
                    val immediateLog = Timber.Forest
                    immediateLog.tag("TaskEngine")
                    immediateLog.d("Executing task $id immediately")
                    // Immediate tasks bypass the queue and start directly in the engine scope.
                    scope.launch(block = TaskExecution(this, task))
                    return id
                }
            }
            val enqueuedLog = Timber.Forest
            enqueuedLog.tag("TaskEngine")
            enqueuedLog.d("Task $id enqueued")
            return id
        } catch (e: Exception) {
            val failureLog = Timber.Forest
            failureLog.tag("TaskEngine")
            failureLog.e(e, "Failed to dispatch task $id")
            task.cancelAndJoin()
            // Removes the entry only if the map still holds this task instance.
            tasks.remove(id, task)
            throw e
        }
    }

    suspend fun cancel(id: Uuid) {
        val log = Timber.Forest
        log.tag("TaskEngine")
        log.d("Requesting cancellation for task $id")
        tasks[id]?.cancelAndJoin()
        // For an unknown id nothing is cancelled and the removal has no effect.
        tasks.remove(id)
    }

    suspend fun execute(task: TaskController) {
        try {
            task.start()
        } catch (e: CancellationException) {
            val log = Timber.Forest
            log.tag("TaskEngine")
            log.d("Task ${task.id} execution canceled")
            throw e
        } catch (e: Exception) {
            val log = Timber.Forest
            log.tag("TaskEngine")
            log.e(e, "Unexpected failure in execute() for task ${task.id}")
        } finally {
            // The two-argument remove leaves a different task stored under the same id untouched.
            tasks.remove(task.id, task)
        }
    }
}
