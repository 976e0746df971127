/*
 * A DataStore update that ignores the stored configs and always returns the configs it was built
 * with.
 */
package unnamed

/** Kind 6: the DataStore update that replaces the cached configs with [value]. */
class SuspendBlock(private val value: CachedConfig, @JvmField val kind: Byte) : suspend (CachedConfig) -> CachedConfig {
    override suspend fun invoke(current: CachedConfig): CachedConfig = value
}
