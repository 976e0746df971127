/*
 * The connector interface plus the blocks a data store runs against it: ReadBlock reads the data
 * again with the write lock held, and UpdateBlock applies a transform to data already read.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A data store's file side: read the current data (with the write lock held or not) and write new data. */
interface DataStoreConnector<T> {
    suspend fun readState(hasWriteLock: Boolean, onCorruption: suspend () -> Unit): StoredData<T>

    suspend fun writeData(value: T, updateCache: Boolean)
}

/** Data read from a store, with the hash its value had when it was read. */
class StoredData<T>(@JvmField val value: T, @JvmField val valueHash: Int)

/** Runs when the data read is corrupt: reads the store again with the lock held. */
class ReadBlock<T>(
    private val dataStore: DataStoreConnector<T>,
    completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The block passes itself as the corruption handler, so corruption found during this
        // re-read runs the block again. The data read is not returned.
        dataStore.readState(true, this)
    }
}

/** Applies the caller's transform to the value read, in the caller's context. */
class UpdateBlock<T>(
    private val dataStore: DataStoreConnector<T>,
    completion: Continuation<Unit>?,
    private val transform: suspend (t: T) -> T,
    private val state: StoredData<T>,
    private val extra: Any?,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Returns only the transformed value, computed from the value read; valueHash is not used
     * here.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = transform(state.value)
}
