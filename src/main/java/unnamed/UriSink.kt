/*
 * Holds the progress state of a save or share run and changes it either by a transform of the
 * current value or by a direct replacement.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Where a save or share run reports its progress: the state the progress dialog shows.
 */
class UriSink(@JvmField val state: MutableStateFlow<ProgressState?>) {
    /** Replaces the progress with what [transform] makes of the current one. */
    fun update(transform: (ProgressState?) -> ProgressState?) {
        // MutableStateFlow.update retries transform until its compare-and-set wins, so transform
        // can run more than once under contention and should have no side effects.
        state.update(transform)
    }

    /**
     * Publishes [progress]. Written in the continuation-passing form the hand-lowered coroutines
     * call; a state flow takes the value at once, so it never suspends.
     */
    fun report(progress: ProgressState, continuation: Continuation<*>): Any? {
        state.value = progress
        // Returning Unit instead of the suspension marker tells the calling state machine to go on
        // at once; continuation is not used.
        return Unit
    }
}
