/*
 * A suspend block, launched in a coroutine scope, that moves one animatable to a target and
 * reports where it ended up.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Animates [animatable] to [target] with the current spec, then tells the current listener the
 * value it settled on. Nothing runs when the target is already set.
 */
class HandleItemTask(
    private val target: Any?,
    private val animatable: Animatable<Any?, AnimationVector>,
    private val animationSpec: State<AnimationSpec<Any?>>,
    private val listener: State<((Any?) -> Unit)?>,
    continuation: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The spec and the listener are read through their State objects when the block runs, so the
     * latest values are used, not the values at creation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Comparing with targetValue rather than value also skips the run when an earlier
        // animation is already heading to the same target.
        if (target != animatable.targetValue) {
            // animateTo suspends until the animation ends; if the animation is cancelled it
            // throws, and the listener is not called.
            animatable.animateTo(target, animationSpec.value)
            // A null listener is skipped; the reported value is the one read after animateTo
            // returns.
            listener.value?.invoke(animatable.value)
        }
    }
}
