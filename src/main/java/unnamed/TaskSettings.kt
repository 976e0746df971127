package unnamed

/** The configuration a task is launched with. */
interface TaskSettings
