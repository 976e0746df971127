/*
 * Runs a block as a scope coroutine that continues uCont when the block finishes. When it is
 * scheduled as a Runnable after timeMillis, it cancels itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine

/**
 * The scope withTimeoutOrNull runs its block in: when the timer fires (run), it cancels itself
 * with a TimeoutCancellationException naming this coroutine.
 */
class TimeoutCoroutine(
    @JvmField val timeMillis: Long,
    uCont: Continuation<Any?>,
) : ScopeCoroutine<Any?>(uCont.context, uCont), Runnable {
    override fun run() {
        // Passing this ties the exception to the coroutine that timed out, so withTimeoutOrNull
        // can tell its own timeout apart from one raised by a nested timeout.
        cancelCoroutine(TimeoutCancellationException("Timed out waiting for $timeMillis ms", this))
    }
}
