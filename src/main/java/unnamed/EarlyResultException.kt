package unnamed

/** Ends a task at once with a final result (for example NothingToShare for an empty selection). */
class EarlyResultException(@JvmField val result: Any) : Exception()
