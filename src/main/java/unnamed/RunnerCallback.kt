package unnamed

/** The callback a BaseRunner is created with; BaseRunner only keeps it. */
interface RunnerCallback
