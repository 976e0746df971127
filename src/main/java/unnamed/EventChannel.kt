/*
 * Buffers events from non-suspending callers for a screen to collect.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** One-shot events from a view model to its screen: each event sent is delivered once through [source]. */
class EventChannel<T> {
    private val channel = Channel<T>(Channel.BUFFERED)

    val source: Flow<T> = channel.receiveAsFlow()

    fun send(event: T) {
        // trySend drops the event without suspending when the buffer is full or the channel is
        // closed.
        channel.trySend(event)
    }
}
