package unnamed

/** The receiver a task's block runs with: the task it belongs to. */
class TaskScope(@JvmField val task: TaskController)
