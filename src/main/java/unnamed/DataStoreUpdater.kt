/*
 * Reads the store's state and runs transform through an update block. It fails if the read value's
 * hash no longer matches its recorded hash, and writes the result only when it differs by equals.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

suspend fun <T> updateStore(
    context: CoroutineContext,
    dataStore: DataStoreConnector<T>,
    transform: suspend (t: T) -> T,
): T = dataStore.readState(true, ReadBlock(dataStore, null, 3)).let { state ->
    @Suppress("UNCHECKED_CAST")
    (ComposeUtils.readSuspendingFlow(context, UpdateBlock(dataStore, null, transform, state, null)) as T).also {
        if (state.value.hashCode() != state.valueHash) {
            error("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
        }

        if (state.value != it)
            dataStore.writeData(it, true)
    }
}
