/*
 * Routes global snapshot-apply notifications to the registered channels. The observer is
 * registered when the object is built, and only dispose removes it.
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.channels.Channel

/**
 * Watches applied snapshot changes; a channel is sent the changed set when it touches the states
 * that channel's last read observed.
 */
class ChangeObserver : ObserverManager {
    private val watched = HashMap<Channel<Set<Any>>, Set<Any>>()
    private val handle = Snapshot.registerApplyObserver { changed, _ ->
        val targets = synchronized(watched) {
            // Matching channels are copied to a list under the lock, so sending happens outside
            // it. A channel whose reads share no state with the changed set is skipped.
            watched.filter { (_, reads) -> changed.any { it in reads } }.keys.toList()
        }
        for (channel in targets) {
            // trySend never suspends the observer, so a full or closed channel simply misses this
            // change.
            channel.trySend(changed)
        }
    }

    fun watch(channel: Channel<Set<Any>>, reads: Set<Any>) {
        synchronized(watched) { watched[channel] = reads }
    }

    override fun unregister(channel: Channel<Set<Any>>) {
        synchronized(watched) { watched.remove(channel) }
    }

    override fun dispose() {
        handle.dispose()
    }
}
