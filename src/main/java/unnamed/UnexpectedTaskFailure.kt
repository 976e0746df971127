/*
 * Turns a thrown exception into a state transform for TaskRegistry.update. describe uses the
 * exception's message, or its toString when the message is null.
 */
package unnamed

/** The error recorded for a task whose block threw an exception that is not a TaskException. */
class UnexpectedTaskError(@JvmField val exception: Exception) : TaskError {
    override fun describe(): String = exception.message ?: exception.toString()
}

/**
 * Records [exception] as the task's failure, unless the task has already completed or was
 * cancelled.
 */
class UnexpectedTaskFailure(private val exception: Exception) : (TaskRunState) -> TaskRunState {
    /**
     * A pending state becomes FailedState. Completed and cancelled states are returned as they
     * are, so a late failure never overwrites an outcome.
     */
    override fun invoke(state: TaskRunState): TaskRunState =
        if (state is CompletedState || state == CancelledState) state else FailedState(UnexpectedTaskError(exception))
}
