package unnamed

/** IMMEDIATE starts the task at once; DEFERRED queues it for the engine's workers. */
enum class LaunchPolicy { IMMEDIATE, DEFERRED }
