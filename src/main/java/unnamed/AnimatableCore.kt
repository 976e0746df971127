/*
 * Reduced forms of Compose's Animatable internals. AnimatableCore holds a value's target, bounds
 * and AnimationRunState. AnimationRunState.animate steps an Animation once per frame and calls a
 * block after each step. BoundsClampingBlock is the block that copies each frame into the
 * AnimatableCore and stops the run when the value leaves its bounds, reporting that through a
 * shared BooleanRef. The two private helpers convert between AnimationVector and a FloatArray,
 * because the vector's own accessors are not public.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref

// Small forms of compose-animation's Animatable internals that RunAnimationBlock (a copy of
// Animatable.runAnimation's block) uses.

/** An animatable value: its running state, its target, its bounds. */
class AnimatableCore<T, V : AnimationVector>(
    @JvmField val typeConverter: TwoWayConverter<T, V>,
    @JvmField val internalState: AnimationRunState<T, V>,
    @JvmField val lowerBound: T? = null,
    @JvmField val upperBound: T? = null,
) {
    /**
     * The target starts at the state's current value, so a new core holds still until a target is
     * set.
     */
    @JvmField var targetValue: T = internalState.value

    @JvmField var isRunning = false

    /** Ends a run: the velocity drops to zero and the frame time is cleared. */
    fun endAnimation() {
        // The new velocity is a zero vector with as many dimensions as the old one. vectorOf picks
        // the class by that size, and the cast holds because V is one of the four vector types.
        internalState.velocityVector = vectorOf(FloatArray(internalState.velocityVector.values().size)) as V
        internalState.lastFrameTimeNanos = AnimationConstants.UnspecifiedTime
        isRunning = false
    }

    /** The value held within lowerBound..upperBound (each bound applies per dimension). */
    fun clampToBounds(value: T): T {
        // With no bounds at all, the value is returned as it is, with no vector conversion.
        if (lowerBound == null && upperBound == null) return value
        val values = typeConverter.convertToVector(value).values()
        val lower = lowerBound?.let { typeConverter.convertToVector(it).values() }
        val upper = upperBound?.let { typeConverter.convertToVector(it).values() }
        for (i in values.indices) {
            // The lower bound is applied first, then the upper. For example, with bounds 0..10,
            // the value 12 becomes max(12, 0) = 12 and then min(12, 10) = 10. If lower exceeds
            // upper, the upper bound wins.
            if (lower != null) values[i] = maxOf(values[i], lower[i])
            if (upper != null) values[i] = minOf(values[i], upper[i])
        }
        return typeConverter.convertFromVector(vectorOf(values) as V)
    }
}

/** The state of one run of an animation: value, velocity, frame times, and whether it runs. */
class AnimationRunState<T, V : AnimationVector>(
    @JvmField val typeConverter: TwoWayConverter<T, V>,
    @JvmField var value: T,
    @JvmField var velocityVector: V,
    @JvmField var lastFrameTimeNanos: Long = AnimationConstants.UnspecifiedTime,
    @JvmField var finishedTimeNanos: Long = AnimationConstants.UnspecifiedTime,
    @JvmField var isRunning: Boolean = false,
) {
    /** A copy of the velocity that frames of another run can update on their own. */
    fun copyVelocity(): V = vectorOf(velocityVector.values()) as V

    /** Stops the run at the current frame. */
    fun cancelAnimation() {
        isRunning = false
    }

    /** This state as Compose's public AnimationState. */
    fun toAnimationState(): AnimationState<T, V> =
        AnimationState(typeConverter, value, copyVelocity(), lastFrameTimeNanos, finishedTimeNanos, isRunning)

    /**
     * Runs animation from startTimeNanos (the first frame's time when unspecified), one step a
     * frame, calling block after each step, until it finishes or block cancels it.
     */
    suspend fun animate(animation: Animation<T, V>, startTimeNanos: Long, block: AnimationRunState<T, V>.() -> Unit) {
        // An unspecified start time waits for one frame and takes that frame's time. The loop's
        // first step then runs on a later frame.
        val start = if (startTimeNanos == AnimationConstants.UnspecifiedTime) withFrameNanos { it } else startTimeNanos
        isRunning = true
        try {
            // The loop ends when the animation reports that it has finished, or when block
            // (through cancelAnimation) clears isRunning.
            while (isRunning) {
                withFrameNanos { frameTime ->
                    val playTime = frameTime - start
                    value = animation.getValueFromNanos(playTime)
                    velocityVector = animation.getVelocityVectorFromNanos(playTime)
                    lastFrameTimeNanos = frameTime
                    if (animation.isFinishedFromNanos(playTime)) {
                        finishedTimeNanos = frameTime
                        isRunning = false
                    }
                    // block also runs on the finishing frame, so it sees the final value and
                    // finishedTimeNanos.
                    block()
                }
            }
        } catch (e: CancellationException) {
            // On cancellation the flag is cleared and the exception is rethrown, so the
            // coroutine's cancellation still propagates.
            isRunning = false
            throw e
        }
    }
}

/** Animatable.runAnimation's per-frame block: keeps the value within bounds, ending the run at a bound. */
class BoundsClampingBlock<T, V : AnimationVector>(
    private val animatable: AnimatableCore<T, V>,
    private val endState: AnimationRunState<T, V>,
    private val block: ((AnimatableCore<T, V>) -> Unit)?,
    private val clampingNeeded: Ref.BooleanRef,
    private val kind: Int,
) : (AnimationRunState<T, V>) -> Unit {
    override fun invoke(state: AnimationRunState<T, V>) {
        val internal = animatable.internalState
        internal.value = state.value
        // The velocity is copied so that the core's state and the running state never share one
        // vector object.
        internal.velocityVector = state.copyVelocity()
        internal.lastFrameTimeNanos = state.lastFrameTimeNanos
        internal.finishedTimeNanos = state.finishedTimeNanos
        internal.isRunning = state.isRunning
        val clampedValue = animatable.clampToBounds(state.value)
        // The check uses equals. For example, with an upper bound of 10, a frame value of 10.4
        // clamps to 10. Both states then take 10, block runs, the run is cancelled and the flag is
        // set.
        if (clampedValue != state.value) {
            internal.value = clampedValue
            endState.value = clampedValue
            block?.invoke(animatable)
            // This only clears the flag; animate's loop stops when it next checks isRunning.
            state.cancelAnimation()
            // The shared Ref lets the caller see, after animate returns, that the run stopped at a
            // bound.
            clampingNeeded.element = true
        } else {
            block?.invoke(animatable)
        }
    }
}

// AnimationVector's own accessors are internal: these go through its public typed forms.
private fun AnimationVector.values(): FloatArray = when (this) {
    is AnimationVector1D -> floatArrayOf(value)
    is AnimationVector2D -> floatArrayOf(v1, v2)
    is AnimationVector3D -> floatArrayOf(v1, v2, v3)
    is AnimationVector4D -> floatArrayOf(v1, v2, v3, v4)
    else -> throw IllegalArgumentException("Unknown AnimationVector: " + this)
}

/**
 * Sizes 1 to 3 map to their classes; any other size takes the 4D form and reads the first four
 * entries.
 */
private fun vectorOf(values: FloatArray): AnimationVector = when (values.size) {
    1 -> AnimationVector1D(values[0])
    2 -> AnimationVector2D(values[0], values[1])
    3 -> AnimationVector3D(values[0], values[1], values[2])
    else -> AnimationVector4D(values[0], values[1], values[2], values[3])
}
