/*
 * Two coroutine bodies, each typed as a suspend (CoroutineScope) -> Unit so it can be passed
 * straight to a launch. ActiveAnimationTask runs the Animatable to 1 or 0 and then calls its
 * callback. PressEndTask closes a pending press by emitting Release or Cancel through the
 * interaction source and clearing the press state it shares with its caller. In both, invoke only
 * forwards to invokeSuspend.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Animates [animatable] to 1 when [active], else to 0, then calls [callback]. */
class ActiveAnimationTask(
    private val animatable: Animatable<Float, *>,
    private val active: Boolean,
    private val animationSpec: AnimationSpec<Float>,
    private val callback: () -> Unit,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The flag belongs to one instance. It is set before animateTo starts, so calling
     * invokeSuspend again on the same object only calls the callback.
     */
    private var resumed = false

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // The flag stops a second resume from restarting the animation; the callback runs after
        // animateTo returns.
        if (!resumed) {
            resumed = true
            // For example, active = true animates toward 1.0f, and active = false animates toward
            // 0.0f.
            val targetValue = if (active) 1.0f else 0.0f
            animatable.animateTo(targetValue, animationSpec)
        }
        callback()
    }
}

/** Ends the pending press: emits its Release when [active], else its Cancel, then clears it. */
class PressEndTask(
    private val pressState: MutableState<PressInteraction.Press?>,
    private val active: Boolean,
    private val interactionSource: MutableInteractionSource?,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // With no pending press, nothing is emitted and the state is left as it is.
        val value = pressState.value ?: return
        val source = interactionSource
        val event = if (active) PressInteraction.Release(value) else PressInteraction.Cancel(value)
        // With a null source the event goes nowhere, but the press state is still cleared below.
        if (source != null) {
            source.emit(event)
        }
        // Cleared only after emitting, so the same pending event is not reported twice.
        pressState.value = null
    }
}
