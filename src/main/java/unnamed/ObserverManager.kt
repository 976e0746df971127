/*
 * Offers unregistering a single channel and disposing of the whole manager.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

/** Sends snapshot changes to the channels that read the changed states. */
interface ObserverManager {
    fun unregister(channel: Channel<Set<Any>>)

    fun dispose()
}
