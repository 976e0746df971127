/*
 * Runs the producer inside a read-only snapshot whose observer records every state read. The
 * snapshot is disposed even if the producer throws, and the read set then goes to the manager to
 * watch.
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.channels.Channel

/** One snapshotFlow run: reads the producer in a snapshot and watches the states it read. */
class ObserverHandle(val kind: Byte) {
    var manager: Any? = null

    fun readAndObserve(channel: Channel<Set<Any>>, producer: () -> Any?): Any? {
        val reads = HashSet<Any>()
        val snapshot = Snapshot.takeSnapshot { reads.add(it) }
        val value = try {
            snapshot.enter(producer)
        } finally {
            snapshot.dispose()
        }
        (manager as ChangeObserver?)?.watch(channel, reads)
        return value
    }
}
