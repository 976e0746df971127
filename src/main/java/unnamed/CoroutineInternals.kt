/*
 * Types for a pair of jobs. When run, each PairedJob hands its target and its kind to the shared
 * owner, so the owner's run decides what kind 1 and kind 2 do.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Small forms of the library internals that ApkActionCoroutine kind 4 uses.

/** The owner of the two jobs ApkActionCoroutine kind 4 starts. */
interface PairedJobsOwner {
    suspend fun run(target: PairedJobsTarget, kind: Byte)
}

/** What those jobs act on. */
interface PairedJobsTarget

/** One of the two jobs of ApkActionCoroutine kind 4 (kind 1 or 2). */
class PairedJob(
    private val owner: PairedJobsOwner,
    private val target: PairedJobsTarget,
    continuation: Continuation<Any?>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for as long as owner.run does, so cancelling the job cancels that call.
        owner.run(target, kind)
    }
}
