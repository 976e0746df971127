/*
 * Reads with the flag set to true. Any thrown error is wrapped in a ReadException that carries the
 * retrier's count, and the flag returned is always true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.ReadException

suspend fun retryingInvoke(
    reader: StoreReader,
    retrier: suspend (Boolean) -> Int,
    retryOnError: Boolean
): Pair<Any?, Boolean> =
    try {
        reader.read(true, retrier) to true
    } catch (e: Throwable) {
        ReadException<Any?>(e, retrier(retryOnError)) to true
    }
