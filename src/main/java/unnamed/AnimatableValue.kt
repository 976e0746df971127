/*
 * Drives a float value toward zero one frame at a time, with the option of slowing down or
 * skipping the animation. animateToZero runs an AnimateStep through withFrameNanos and then calls
 * afterFrame, once per frame, until the absolute value drops below 0.01. If the value is not then
 * exactly zero, it runs one ResetStep frame. lastFrameTime, velocity and isRunning belong to a
 * single run and are reset when the run ends.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class AnimatableValue(animationSpec: AnimationSpec<Float>) {
    val vectorizedSpec = animationSpec.vectorize(Float.VectorConverter)
    var lastFrameTime: Long = Long.MIN_VALUE
    var velocity: AnimationVector1D = zeroValue
    var isRunning: Boolean = false
    var value: Float = 0.0f

    companion object {
        val zeroValue = AnimationVector1D(0.0f)
    }

    suspend fun animateToZero(block: (Float) -> Unit, afterFrame: () -> Unit) {
        // Only one run may be active at a time, so a second call during a run throws
        // IllegalStateException.
        if (isRunning) {
            error("animateToZero called while previous animation is running")
        }

        // If the context has no MotionDurationScale, the scale is 1.0.
        val timescale = coroutineContext[MotionDurationScale]?.scaleFactor ?: 1.0f
        isRunning = true

        try {
            while (true) {
                // The check comes before the frame, so a starting value of 0.005 finishes without
                // waiting for any frame.
                if (abs(value) < 0.01f) {
                    break
                }
                val step = AnimateStep(this, timescale, block)
                withFrameNanos(step)
                afterFrame.invoke()

                // A zero time scale runs only a single step
                if (timescale == 0.0f) {
                    break
                }
            }

            // A value such as 0.004 falls below the threshold but is not zero, so it gets one more
            // ResetStep frame; an exact 0.0 needs none.
            if (abs(value) == 0.0f) {
                return
            }

            val resetStep = ResetStep(this, block, 4)
            withFrameNanos(resetStep)
            afterFrame.invoke()
        } finally {
            // This runs even on cancellation or failure, which returns all three fields to their
            // initial values so a later call can start.
            lastFrameTime = Long.MIN_VALUE
            velocity = zeroValue
            isRunning = false
        }
    }
}
