package unnamed

class StateFlowCollector(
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
