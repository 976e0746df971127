package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.copy
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class TimeLimitedOperation(
    val n: Animatable<Any?, AnimationVector>,
    val initialVelocity: Any?,
    val operation: Animation<Any?, AnimationVector>,
    val originalDimension: Long,
    val f: ((Animatable<Any?, AnimationVector>) -> Unit)?
) : suspend () -> AnimationResult<Any?, AnimationVector> {

    /**
     * The animatable is marked running before animating and always ended afterwards, both on
     * normal completion and on cancellation.
     */
    override suspend fun invoke(): AnimationResult<Any?, AnimationVector> {
        val animation = operation
        val animatable = n
        try {
            animatable.internalState.velocityVector =
                animatable.typeConverter.convertToVector.invoke(initialVelocity)
            animatable.targetValue = animation.targetValue
            animatable.isRunning = true
            val current = animatable.internalState
            // The velocity is copied so frames update endState without sharing the animatable's
            // vector. Long.MIN_VALUE leaves the finish time unset.
            val endState = AnimationState(
                current.typeConverter,
                current.value,
                current.velocityVector.copy(),
                current.lastFrameTimeNanos,
                Long.MIN_VALUE,
                current.isRunning
            )
            val clampingNeeded = Ref.BooleanRef()
            endState.animate(
                animation,
                originalDimension,
                BoundsClampingBlock(animatable, endState, f, clampingNeeded, 0)
            )
            // BoundReached is reported only when the clamping block set the flag during the
            // animation.
            val endReason = if (clampingNeeded.element) AnimationEndReason.BoundReached else AnimationEndReason.Finished
            animatable.endAnimation()
            return AnimationResult(endState, endReason)
        } catch (e: CancellationException) {
            animatable.endAnimation()
            throw e
        }
    }
}
