/*
 * Buffers items in an unlimited channel, so submit never suspends for space. Because receiveAsFlow
 * drains that one channel, each item reaches only one collector.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** A queue of actions and commands, taken in order by whoever collects [actions]. */
class ActionQueue {
    private val channel = Channel<Any>(Channel.UNLIMITED)

    val actions: Flow<Any> = channel.receiveAsFlow()

    suspend fun submit(item: Any) {
        channel.send(item)
    }
}
