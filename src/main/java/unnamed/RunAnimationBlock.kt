/*
 * Performs one run of an AnimatableCore. It seeds the core's velocity and target, animates a
 * separate state copy frame by frame through BoundsClampingBlock, and returns that copy's final
 * state together with the reason the run ended. The clamping block shares the animatable, the
 * copy, the caller's per-frame block and a boolean flag that it may set.
 */
package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationVector
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/** The block of Animatable.runAnimation: runs the animation from the current state and ends the animatable. */
class RunAnimationBlock(
    val animatable: AnimatableCore<Any?, AnimationVector>,
    val initialVelocity: Any?,
    val animation: Animation<Any?, AnimationVector>,
    val startTimeNanos: Long,
    val block: ((AnimatableCore<Any?, AnimationVector>) -> Unit)?
) : suspend () -> AnimationResult<Any?, AnimationVector> {

    /**
     * The animatable is marked running before animating and always ended afterwards, both on
     * normal completion and on cancellation.
     */
    override suspend fun invoke(): AnimationResult<Any?, AnimationVector> {
        try {
            // initialVelocity arrives in value form, so the animatable's type converter turns it
            // into a vector first.
            animatable.internalState.velocityVector =
                animatable.typeConverter.convertToVector.invoke(initialVelocity)
            // The target comes from the animation itself rather than from a separate argument.
            animatable.targetValue = animation.targetValue
            animatable.isRunning = true
            val current = animatable.internalState
            // The velocity is copied so frames update endState without sharing the animatable's
            // vector. Long.MIN_VALUE leaves the finish time unset.
            val endState = AnimationRunState(
                current.typeConverter,
                current.value,
                current.copyVelocity(),
                current.lastFrameTimeNanos,
                Long.MIN_VALUE,
                current.isRunning
            )
            // Starts as false; only the clamping block can set it.
            val clampingNeeded = Ref.BooleanRef()
            endState.animate(
                animation,
                startTimeNanos,
                BoundsClampingBlock(animatable, endState, block, clampingNeeded, 0)
            )
            // BoundReached is reported only when the clamping block set the flag during the
            // animation.
            val endReason = if (clampingNeeded.element) AnimationEndReason.BoundReached else AnimationEndReason.Finished
            // The animatable is ended before the result is built, so it is already idle when the
            // result is returned.
            animatable.endAnimation()
            return AnimationResult(endState.toAnimationState(), endReason)
        } catch (e: CancellationException) {
            // The exception is rethrown after ending, so the caller still sees the cancellation.
            animatable.endAnimation()
            throw e
        }
    }
}
