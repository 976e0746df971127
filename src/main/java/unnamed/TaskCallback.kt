package unnamed

/** A running task's entry in TaskRegistry. */
class TaskCallback(@JvmField val controller: TaskController)
