/*
 * Mirrors LoadState case for case. The data classes give the wrapped cases value equality, so two
 * equal loads compare equal.
 */
package unnamed

/** A LoadState in the form the screen shows it (MappingFlowCollector kind 7). */
sealed interface LoadValue

object IdleValue : LoadValue

data class ActiveValue(@JvmField val value: Any?) : LoadValue

data class FailedValue(@JvmField val value: Any?) : LoadValue

data class DetailedValue(
    @JvmField val repos: Any?,
    @JvmField val total: Long,
    @JvmField val complete: Long,
    @JvmField val reason: Int,
) : LoadValue

object EmptyValue : LoadValue
