/*
 * Models the state of a file-backed store, plus a base class for the store. Every StoreState
 * carries a version: -1 for both placeholder states and Int.MAX_VALUE for the final one, so no
 * version can compare above a closed store. DataStoreCore starts in UninitializedState and leaves
 * reading, initialization and the file connection to subclasses. It counts active collectors
 * atomically.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicInteger

/** State of a file-backed data store (DataStore's internal State): its value once read, a read error, or closed. */
sealed class StoreState(@JvmField val version: Int)

class UninitializedState : StoreState(-1)

class DataState(@JvmField val value: Any?, version: Int) : StoreState(version)

class ReadErrorState(@JvmField val error: Throwable, version: Int) : StoreState(version)

class FinalState(@JvmField val error: Throwable) : StoreState(Int.MAX_VALUE)

class UnexpectedState : StoreState(-1)

/** Holder of a store's current state. */
class StoreStateHolder(initial: StoreState) {
    @JvmField
    val state = MutableStateFlow(initial)
}

/** A data store (DataStore's internal DataStoreImpl): the members its data flow uses. */
abstract class DataStoreCore(@JvmField val storeScope: CoroutineScope) {
    @JvmField
    val stateHolder = StoreStateHolder(UninitializedState())

    /**
     * The count stays correct only if every incrementCollector is matched by exactly one
     * decrementCollector.
     */
    private val collectors = AtomicInteger()

    /** Reads the current state, from the file when it was not read yet. */
    abstract suspend fun readState(): StoreState

    /** Waits until the first read and the store's initializers have run (StoreReadBlock kind 0). */
    abstract suspend fun awaitInitialized()

    /** Reads the file and runs the initializers once, or rethrows their failure (ReadAndInitTask). */
    abstract suspend fun readAndInit()

    /** The connection to the store's file, opened on first use (StoreReadBlock). */
    abstract val storageConnection: androidx.datastore.core.StorageConnection<Any?>

    fun incrementCollector() {
        collectors.incrementAndGet()
    }

    fun decrementCollector() {
        collectors.decrementAndGet()
    }
}

/** A flow collector that may not be emitted to (kotlinx.coroutines' ThrowingCollector). */
class ThrowingCollector(@JvmField val error: Throwable) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    /**
     * Every emit rethrows the stored error, so a flow collected with this collector fails on its
     * first value.
     */
    override suspend fun emit(value: Any?) {
        throw error
    }
}
