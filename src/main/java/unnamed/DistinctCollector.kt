/*
 * Sits between a flow and a downstream collector in one of two modes fixed by the constructor, and
 * shares a Ref holder with whoever built it. emit is a hand-written suspend state machine. On the
 * first call it builds a frame, sets label 1 and calls downstream. If downstream suspends, the
 * frame later re-enters emit, and label 1 only checks the resumed result. Mode 0 uses
 * DistinctEmitFrame; mode 1 uses CatchingEmitFrame.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow

/**
 * Mode 0 forwards only values unlike the last one. Mode 1 forwards every value, and records a
 * thrown error in previous before rethrowing it.
 */
class DistinctCollector : FlowCollectorRef {
    /**
     * Any value other than 0 takes the catching branch of emit.
     */
    val mode: Byte
    val previous: Ref.ObjectRef<Any?>
    val downstream: FlowCollectorRef

    /**
     * The source argument is not stored.
     */
    constructor(source: Flow<*>, previous: Ref.ObjectRef<Any?>, downstream: FlowCollectorRef) {
        mode = 0
        this.previous = previous
        this.downstream = downstream
    }

    override fun emit(value: Any?, continuation: Continuation<Any?>): Any? {
        var collector = this
        val mode = this.mode
        // This stays Unit unless downstream returns COROUTINE_SUSPENDED, which is passed up so the
        // caller suspends too.
        var outcome: Any? = Unit
        val downstream = this.downstream
        val suspended = COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                // A set sign bit marks a resume from DistinctEmitFrame.invokeSuspend: label 1
                // becomes 1 or MIN_VALUE, and subtracting MIN_VALUE gives 1 again. Any other
                // continuation is wrapped in a fresh frame.
                val frame = if (continuation is DistinctEmitFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label = continuation.label - Int.MIN_VALUE
                    continuation
                } else {
                    DistinctEmitFrame(this, continuation)
                }
                val frameResult = frame.result
                val label = frame.label
                if (label != 0) {
                    if (label == 1) {
                        // The resumed downstream result is rethrown if it failed; otherwise this
                        // emit is finished.
                        ResultChecks.throwOnFailure(frameResult)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(frameResult)
                    val holder = this.previous
                    // While the holder still holds FlowOperators.NULL_MARKER, any value passes;
                    // after that equals decides, so 1, 1, 2 forwards 1 and then 2.
                    val last = holder.element
                    // Forward only values that differ from the last one seen
                    if (last === FlowOperators.NULL_MARKER || last != value) {
                        // Stored before emitting, so a value that fails downstream still counts as
                        // the last one seen.
                        holder.element = value
                        // This is set before the call, so a resume through the frame lands in the
                        // label 1 branch.
                        frame.label = 1
                        if (downstream.emit(value, frame) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                return outcome
            }
            else -> {
                // A set sign bit means this frame is resuming. The bit is cleared and the frame
                // reused.
                val frame = if (continuation is CatchingEmitFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label = continuation.label - Int.MIN_VALUE
                    continuation
                } else {
                    CatchingEmitFrame(this, continuation)
                }
                val frameResult = frame.result
                val label = frame.label
                val error: Throwable
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the holder is reached through the collector saved in the frame.
                    collector = frame.collector
                    // The try also covers the resumed result, so a failure reported on resume is
                    // recorded too.
                    error = try {
                        ResultChecks.throwOnFailure(frameResult)
                        // A successful resume returns Unit and records nothing.
                        return outcome
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    // A failed result on the first call is thrown outside the try, so it is not
                    // recorded in the holder.
                    ResultChecks.throwOnFailure(frameResult)
                    // The collector is saved in the frame before emitting, so a resume can still
                    // reach the holder.
                    error = try {
                        frame.collector = this
                        frame.label = 1
                        if (downstream.emit(value, frame) === suspended) {
                            outcome = suspended
                        }
                        return outcome
                    } catch (e: Throwable) {
                        e
                    }
                }
                // Remember the failure before passing it on
                collector.previous.element = error
                // The holder now contains the Throwable, so code sharing it can see the failure
                // after the rethrow.
                throw error
            }
        }
    }

    /**
     * Unlike the mode 0 constructor, this one takes downstream first.
     */
    constructor(downstream: FlowCollectorRef, previous: Ref.ObjectRef<Any?>) {
        mode = 1
        this.downstream = downstream
        this.previous = previous
    }
}
