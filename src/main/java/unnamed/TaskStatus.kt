package unnamed

/** Where a TaskController is in its life: not started, running, or done (finished or cancelled). */
enum class TaskStatus { PENDING, RUNNING, FINISHED }
