package unnamed

/** Reads a DataStore's current state (a DataStore State: data, or the read failure) from its file, under DataStoreImpl's lock. */
interface StoreReader {
    suspend fun read(hasWriteFileLock: Boolean, version: suspend (Boolean) -> Int): Any?
}
