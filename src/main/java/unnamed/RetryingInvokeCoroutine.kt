package unnamed

suspend fun retryingInvoke(
    connector: Connector,
    retrier: suspend (Boolean) -> Int,
    retryOnError: Boolean
): Pair<ReadResult, Boolean> =
    try {
        val c = connector.read(true, retrier)
        c to true
    } catch (e: Throwable) {
        // Failure also returns true, carrying the retrier's result with the exception.
        Failure(e, retrier(retryOnError)) to true
    }
