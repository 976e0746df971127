/*
 * Keeps two maps keyed by task id. states is an observable snapshot of every task's TaskRunState.
 * running holds the callbacks of tasks in flight and changes only through register and unregister.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.flow.MutableStateFlow

/** The task engine's record of its tasks' states, and of the tasks running now. */
@OptIn(ExperimentalUuidApi::class)
class TaskRegistry {
    @JvmField
    val states = MutableStateFlow<Map<Uuid, TaskRunState>>(emptyMap())

    private val running = ConcurrentHashMap<Uuid, TaskCallback>()

    fun register(id: Uuid, callback: TaskCallback) {
        running[id] = callback
    }

    fun unregister(id: Uuid) {
        running.remove(id)
    }

    /** Replaces the state of [id], if it has one, with what [transform] makes of it. */
    fun update(id: Uuid, transform: (TaskRunState) -> TaskRunState) {
        while (true) {
            val current = states.value
            val state = current[id] ?: return
            // compareAndSet fails if another update has replaced the map since it was read. The
            // loop then reads the map again, so transform may run more than once.
            if (states.compareAndSet(current, current + (id to transform(state)))) return
        }
    }
}
