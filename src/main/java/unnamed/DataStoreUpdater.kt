package unnamed

suspend fun <T> updateStore(
    context: ExecutionContext,
    dataStore: Connector<T>,
    transform: suspend (t: T) -> T,
): T = dataStore.readState(true, ReadBlock(dataStore, null, 3)).let { state ->
    ComposeUtils.readSuspendingFlow(context, UpdateBlock(dataStore, null, transform, state, null)).also {
        // A hash change means the value read was mutated in place. Nothing is written after that.
        if (state.value.hashCode() != state.valueHash) {
            Failures.fail("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
            return@also
        }

        // An equal result skips the write.
        if (state.value != it)
            dataStore.writeData(it, true)
    }
}
