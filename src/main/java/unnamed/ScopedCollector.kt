/*
 * Wraps a downstream collector so that an onStart action can emit into it only while allowed: each
 * emit checks the release flag, then the collecting context's cancellation, and only then
 * forwards.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector handed to an onStart action: it forwards to collector, and only while the
 * collecting coroutine is active.
 */
class ScopedCollector(
    val collector: FlowCollector<Any?>,
    val collectContext: CoroutineContext,
) : FlowCollector<Any?> {
    private var released = false

    override suspend fun emit(value: Any?) {
        // After releaseIntercepted, emitting throws IllegalStateException instead of reaching the
        // downstream collector.
        check(!released) { "Flow invariant is violated: emission from a released collector" }
        // If the collecting coroutine is cancelled, emit throws CancellationException here.
        collectContext.ensureActive()
        collector.emit(value)
    }

    /** Called once the action is done; the collector takes no more values after it. */
    fun releaseIntercepted() {
        released = true
    }
}
