/*
 * Sealed states of a registry entry: PendingState until the task ends, then CancelledState or a
 * CompletedState that holds either a result or an error.
 */
package unnamed

/** A task's entry in TaskRegistry.states. */
sealed interface TaskRunState

/** Launched, not yet done. */
object PendingState : TaskRunState

/** Cancelled before it completed. */
object CancelledState : TaskRunState

/** Completed, with a result or an error. */
sealed interface CompletedState : TaskRunState

data class SucceededState(@JvmField val result: TaskResult) : CompletedState

data class FailedState(@JvmField val error: TaskError) : CompletedState
