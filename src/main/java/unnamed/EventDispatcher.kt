/*
 * Queues events from any caller without suspending.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

/** Delivers a gesture's input events to its handler, in order. */
class EventDispatcher {
    @JvmField val events = Channel<Any>(Channel.UNLIMITED)

    fun dispatch(event: Any) {
        // With unlimited capacity, trySend fails only after the channel is closed.
        events.trySend(event)
    }
}
