package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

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
    val scope = CoroutineScope(Jobs.newJob() + WorkDispatchers.background)

    /**
     * Queue of deferred task ids, capacity 64
     */
    val queue = Channel<Uuid>(64)

    /**
     * Thread-safe active task registry
     * Maps task IDs to task instances using ConcurrentHashMap
     */
    val tasks = ConcurrentHashMap<Uuid, ManagedTask>()

    init {
        // Three workers are launched in the engine scope when the engine is created.
        repeat(3) {
            scope.launch(block = EngineWorker(this, null, 12))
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
        val log = AppLog.tree
        log.tag("TaskEngine")
        log.message("Launching task $id with policy $launchPolicy")
        val task = ManagedTask(this, id, settings, registry, block)
        // Marks the task as pending in the registry's state map.
        val states = registry.states
        // The map is rebuilt and the compare-and-set retried until no concurrent update slips in
        // between the read and the write.
        while (true) {
            val current = states.value
            val next = current + (id to TaskStatus.Pending)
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
                    val immediateLog = AppLog.tree
                    immediateLog.tag("TaskEngine")
                    immediateLog.message("Executing task $id immediately")
                    // Immediate tasks bypass the queue and start directly in the engine scope.
                    scope.launch(block = CapturedLambda(this, task, null, 26))
                    return id
                }
            }
            val enqueuedLog = AppLog.tree
            enqueuedLog.tag("TaskEngine")
            enqueuedLog.message("Task $id enqueued")
            return id
        } catch (e: Exception) {
            val failureLog = AppLog.tree
            failureLog.tag("TaskEngine")
            failureLog.failure(e, "Failed to dispatch task $id")
            task.cancel()
            // Removes the entry only if the map still holds this task instance.
            tasks.remove(id, task)
            throw e
        }
    }

    suspend fun cancel(id: Uuid) {
        val log = AppLog.tree
        log.tag("TaskEngine")
        log.message("Requesting cancellation for task $id")
        tasks[id]?.cancel()
        // For an unknown id nothing is cancelled and the removal has no effect.
        tasks.remove(id)
    }

    suspend fun execute(task: ManagedTask) {
        try {
            task.perform()
        } catch (e: CancellationException) {
            val log = AppLog.tree
            log.tag("TaskEngine")
            log.message("Task ${task.id} execution canceled")
            throw e
        } catch (e: Exception) {
            val log = AppLog.tree
            log.tag("TaskEngine")
            log.failure(e, "Unexpected failure in execute() for task ${task.id}")
        } finally {
            // The two-argument remove leaves a different task stored under the same id untouched.
            tasks.remove(task.id, task)
        }
    }
}
