/*
 * A closed set of load states. Idle and empty are singletons, active and failed wrap one opaque
 * value, and the detailed state adds progress counts and a reason code.
 */
package unnamed

/** A loading job's state as its source reports it. */
sealed class LoadState

object LoadIdle : LoadState()

class LoadActive(@JvmField val value: Any?) : LoadState()

class LoadFailed(@JvmField val value: Any?) : LoadState()

/** A load with its progress: [total] steps, [complete] done, and why it stopped ([reason]). */
class LoadDetailed(
    @JvmField val repos: Any?,
    @JvmField val total: Long,
    @JvmField val complete: Long,
    @JvmField val reason: Int,
) : LoadState()

object LoadEmpty : LoadState()
