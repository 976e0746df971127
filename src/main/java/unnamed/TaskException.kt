/*
 * Wraps a task's own TaskError in an Exception whose message is describe().
 */
package unnamed

/** A task's own failure, recorded as FailedState(error). */
interface TaskError {
    fun describe(): String
}

class TaskException(@JvmField val error: TaskError) : Exception(error.describe())
