package unnamed

/** What a task's block returns when it succeeds. */
interface TaskResult
