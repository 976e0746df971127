/*
 * Holds two one-shot deferreds that waiters await to learn when and how a gesture ended.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred

/** Tells the gesture's waiters how it ended: [completed] once it ran through, [finished] with the cancellation that stopped it, if any. */
class GestureTracker {
    @JvmField val completed = CompletableDeferred<Unit>()
    @JvmField val finished = CompletableDeferred<Throwable?>()

    /**
     * A CompletableDeferred completes only once; later calls return false and change nothing.
     */
    fun complete() {
        completed.complete(Unit)
    }

    /**
     * A null cause completes finished with null, which means the gesture was not cancelled.
     */
    fun finish(cause: CancellationException?) {
        finished.complete(cause)
    }
}
