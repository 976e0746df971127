/*
 * A suspend block whose work is chosen by a kind byte at construction. In the read branch,
 * readData runs with the read scope as its receiver.
 */
package unnamed

/** Kind 0 waits until the store is initialized; any other kind reads its data through the storage connection. */
class StoreReadBlock(
    private val holder: DataStoreCore,
    private val kind: Byte
) : suspend () -> Any? {

    override suspend fun invoke(): Any? =
        if (kind.toInt() == 0) {
            holder.awaitInitialized()
        } else {
            holder.storageConnection.readScope { readData() }
        }
}
