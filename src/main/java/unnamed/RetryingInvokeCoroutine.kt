@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.ReadException

suspend fun retryingInvoke(
    connector: StoreReader,
    retrier: suspend (Boolean) -> Int,
    retryOnError: Boolean
): Pair<Any?, Boolean> =
    try {
        connector.read(true, retrier) to true
    } catch (e: Throwable) {
        // Failure also returns true, carrying the retrier's result with the exception.
        ReadException<Any?>(e, retrier(retryOnError)) to true
    }
