/*
 * Two frame callbacks that share one AnimatableValue. AnimateStep moves the value toward zero
 * along the vectorized spec each frame and passes the amount consumed to block. ResetStep hands
 * block whatever is left and zeroes the value.
 */
package unnamed

import kotlin.math.roundToLong

/**
 * One frame of AnimatableValue.animateToZero: advances the value toward zero by the time since the
 * last frame (scaled by timescale) and hands the consumed delta to block.
 */
class AnimateStep(
    private val state: AnimatableValue,
    private val timescale: Float,
    private val block: (Float) -> Unit,
) : (Long) -> Unit {
    override fun invoke(frameTime: Long) {
        // Long.MIN_VALUE marks "no frame yet". The first frame gets a play time of 0, so its delta
        // is 0.
        if (state.lastFrameTime == Long.MIN_VALUE) {
            state.lastFrameTime = frameTime
        }
        val current = androidx.compose.animation.core.AnimationVector1D(state.value)
        val spec = state.vectorizedSpec
        // A zero time scale jumps straight to the end of the animation.
        val playTime = if (timescale == 0.0f) {
            spec.getDurationNanos(current, AnimatableValue.zeroValue, state.velocity)
        } else {
            ((frameTime - state.lastFrameTime) / timescale).roundToLong()
        }
        val newValue = spec.getValueFromNanos(playTime, current, AnimatableValue.zeroValue, state.velocity).value
        state.velocity = spec.getVelocityFromNanos(playTime, current, AnimatableValue.zeroValue, state.velocity)
        state.lastFrameTime = frameTime
        // The delta is positive while a positive value falls; for example, going from 10 to 7
        // consumes 3.
        val delta = state.value - newValue
        state.value = newValue
        block(delta)
    }
}

/**
 * The last frame of AnimatableValue.animateToZero: consumes the remaining value at once.
 */
class ResetStep(
    private val state: AnimatableValue,
    private val block: (Float) -> Unit,
    private val kind: Int,
) : (Long) -> Unit {
    override fun invoke(frameTime: Long) {
        // block receives the full remainder before it is zeroed.
        block(state.value)
        state.value = 0.0f
    }
}
