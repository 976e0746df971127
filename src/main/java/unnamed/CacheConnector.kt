/*
 * Lets the cache-warming collector reach the core's state and start a read without depending on
 * the core's concrete type.
 */
package unnamed

/** A DataStore core as its cache-warming collector sees it: the in-memory cache and its read. */
interface CacheConnector {
    val state: StateHolder

    /** Reads the stored data and updates the cache, under the write lock when [requireLock]. */
    suspend fun connect(requireLock: Boolean)
}
