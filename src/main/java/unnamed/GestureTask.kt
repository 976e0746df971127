/*
 * A suspend block that runs one gesture's handler under a time limit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.withTimeout

/** Runs [handler] on [dispatcher]'s events, for at most [timeoutMillis]; the owner's pending flag is cleared once it starts. */
class GestureTask(
    private val handler: GestureHandler,
    private val owner: GestureNode,
    private val dispatcher: EventDispatcher,
    private val timeoutMillis: Long,
    private val job: Job?,
    continuation: Continuation<Any?>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Cleared before handling starts, so pending is already false even if the handler then
        // times out or throws.
        owner.pending = false
        // If the handler runs longer than timeoutMillis, withTimeout cancels it and throws
        // TimeoutCancellationException to the caller.
        withTimeout(timeoutMillis) {
            handler.handle(dispatcher, job)
        }
    }
}
