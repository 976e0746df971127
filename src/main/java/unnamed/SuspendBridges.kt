/*
 * These adapters let hand-written continuation-passing code call library suspend functions. Each
 * one wraps the library call in a suspend block and passes it, with the caller's continuation, to
 * callSuspend. The result then comes back either directly or as COROUTINE_SUSPENDED, in which case
 * the continuation is resumed later with the value. FlowTiming and ResultValues need no
 * continuation: one builds a debounced flow or a Duration, and the other rethrows a failed Result
 * inside a body that is being resumed.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarVisuals
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce

// The continuation-passing forms of suspend calls that the hand-lowered coroutine bodies make
// (AppUpdateCoroutine, LoadingCoroutine, JobRunner, PressAnimationJob, ActionCoroutine): each one
// takes the caller's continuation and returns the result or COROUTINE_SUSPENDED.

/** The press animation's scale animatable and its spec. */
typealias ScaleAnimatable = Animatable<Float, AnimationVector1D>
typealias ScaleSpec = AnimationSpec<Float>

/** Flow.collect(collector) with the caller's continuation. */
fun <T> Flow<T>.collectWith(collector: FlowCollector<T>, continuation: Continuation<*>): Any? =
    callSuspend(continuation) { collect(collector) }

/** SnackbarHostState.showSnackbar(visuals) with the caller's continuation; the result is a SnackbarResult. */
fun SnackbarHostState.showSnackbarWith(visuals: SnackbarVisuals, continuation: Continuation<*>): Any? =
    callSuspend(continuation) { showSnackbar(visuals) }

/** MutatorMutex.mutate(priority, block) with the caller's continuation. */
fun MutatorMutex.mutateWith(priority: MutatePriority, block: suspend () -> Any?, continuation: Continuation<*>): Any? =
    callSuspend(continuation) { mutate(priority, block) }

object LifecycleRepeat {
    /** Lifecycle.repeatOnLifecycle(state, block), the block being a coroutine body's class. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun repeatOnLifecycle(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        continuation: Continuation<*>,
    ): Any? = callSuspend(continuation) {
        // The cast holds because on the JVM a suspend CoroutineScope.() -> Unit is a Function2
        // that takes the receiver and a continuation, which is the shape the block already has.
        lifecycle.repeatOnLifecycle(state, block as suspend CoroutineScope.() -> Unit)
    }
}

object ContextSwitch {
    /** withContext(context, block) with the caller's continuation. */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { kotlinx.coroutines.withContext(context, block) }
}

object CoroutineScopes {
    /** coroutineScope(block) with the caller's continuation. */
    @JvmStatic
    fun run(continuation: Continuation<*>, block: suspend CoroutineScope.() -> Any?): Any? =
        callSuspend(continuation) { coroutineScope(block) }
}

object FlowTiming {
    @JvmStatic
    @OptIn(FlowPreview::class)
    fun <T> debounce(flow: Flow<T>, timeout: Duration): Flow<T> = flow.debounce(timeout)

    @JvmStatic
    fun toDuration(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)
}

object AnimatableCalls {
    /**
     * Animatable.animateTo in its defaults form: bit 4 of [mask] gives [initialVelocity] its default
     * (the current velocity), bit 8 gives [block] its default (none).
     */
    @JvmStatic
    fun animateTo(
        animatable: ScaleAnimatable,
        target: Float,
        spec: ScaleSpec,
        initialVelocity: Float?,
        block: (ScaleAnimatable.() -> Unit)?,
        continuation: Continuation<*>,
        mask: Int,
    ): Any? {
        // If bit 4 is clear, initialVelocity must be non-null or the !! throws. For example, mask
        // 12 uses the current velocity and no frame callback, while mask 0 uses both arguments as
        // given.
        val velocity = if ((mask and 4) != 0) animatable.velocity else initialVelocity!!
        val onFrame = if ((mask and 8) != 0) null else block
        return callSuspend(continuation) { animatable.animateTo(target, spec, velocity, onFrame) }
    }
}

object ResultValues {
    /** Rethrows the failure a coroutine body was resumed with (Result.getOrThrow without the value). */
    @JvmStatic
    fun throwOnFailure(result: Result<Any?>) {
        // On success the value is dropped and nothing happens; on failure getOrThrow throws the
        // stored exception into the body that is resuming.
        result.getOrThrow()
    }
}
