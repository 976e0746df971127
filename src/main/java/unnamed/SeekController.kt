/*
 * Keeps a seekable transition's states and seek fraction in snapshot state that composition reads,
 * and advances the fraction one frame at a time. runAnimations reads the shared seekAnimation and
 * frameTimeNanos on each frame. It stops once seekAnimation is null, which happens when the
 * animation finishes or when endAllAnimations or resetAnimations clears it. awaitComposition
 * suspends until composedTarget equals the current state. resetAnimations also restores the
 * no-frame marker, so the next loop starts with zero elapsed time.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex

/**
 * A seekable transition's state: the current and target states, the seek fraction and the seek
 * animation that carries the fraction to 1. The methods that take a continuation are suspend
 * calls in compiled form.
 */
class SeekController(initialState: Any?) {
    val currentStateHolder: MutableState<Any?> = mutableStateOf(initialState)
    val targetStateHolder: MutableState<Any?> = mutableStateOf(initialState)
    val fractionState: MutableFloatState = mutableFloatStateOf(0.0f)
    val mutex = Mutex()
    var initialState: Any? = initialState
        private set
    private val composedTargetState: MutableState<Any?> = mutableStateOf(initialState)
    /** The target state the composition has applied. */
    var composedTarget: Any?
        get() = composedTargetState.value
        set(value) {
            composedTargetState.value = value
        }
    var seekAnimation: SeekAnimation? = null
    var totalDurationNanos: Long = 0L
    /**
     * Long.MIN_VALUE marks that no frame time has been recorded yet.
     */
    var frameTimeNanos: Long = Long.MIN_VALUE
    /**
     * Each frame overwrites the shared frame time, which runAnimations reads right after awaiting
     * the frame.
     */
    val frameCallback: (Long) -> Unit = { frameTimeNanos = it }

    fun setFraction(fraction: Float) {
        fractionState.floatValue = fraction
    }

    fun setInitialState(state: Any?) {
        initialState = state
    }

    fun endAllAnimations() {
        seekAnimation = null
    }

    fun awaitNextFrame(continuation: Continuation<*>): Any? =
        callSuspend(continuation) { withFrameNanos(frameCallback) }

    /** Waits until the composition has applied the current state. */
    fun awaitComposition(continuation: Continuation<*>): Any? =
        callSuspend(continuation) { snapshotFlow { composedTargetState.value == currentStateHolder.value }.first { it } }

    /** Runs the seek animation frame by frame until the fraction reaches 1. */
    fun runAnimations(continuation: Continuation<*>): Any? =
        callSuspend(continuation) {
            while (true) {
                // Checked on each pass, so clearing seekAnimation from outside stops the loop at
                // its next pass.
                val animation = seekAnimation ?: break
                val previous = frameTimeNanos
                withFrameNanos(frameCallback)
                // The first frame after a reset counts as zero elapsed time, so the animation does
                // not jump by the time since an unrelated earlier frame.
                val elapsed = if (previous == Long.MIN_VALUE) 0L else frameTimeNanos - previous
                animation.progressNanos += elapsed
                animation.remainingNanos -= elapsed
                // A duration of zero or less ends the animation at once, which also keeps the
                // division below from dividing by zero.
                if (animation.remainingNanos <= 0L || animation.durationNanos <= 0L) {
                    animation.isFinished = true
                    setFraction(1.0f)
                    seekAnimation = null
                } else {
                    // The fraction done is 1 minus remaining over duration, clamped so it never
                    // falls below the start value; e.g. duration 300 ms, remaining 120 ms and
                    // start 0.5 give 0.6, while remaining 240 ms gives 0.2, which is raised to
                    // 0.5.
                    val done = 1.0f - animation.remainingNanos.toFloat() / animation.durationNanos
                    setFraction(done.coerceIn(animation.startValue, 1.0f))
                    // Keeps the vector equal to the clamped fraction just set.
                    animation.valueVector.set(0, fractionState.floatValue)
                }
            }
        }

    fun resetAnimations(continuation: Continuation<*>): Any? =
        callSuspend(continuation) {
            seekAnimation = null
            frameTimeNanos = Long.MIN_VALUE
        }

    companion object {
        /**
         * Constant vectors for a zero starting velocity and for the target fraction 1.
         */
        val DEFAULT_VELOCITY = FloatVector(0.0f)
        val TARGET_VECTOR = FloatVector(1.0f)
    }
}
