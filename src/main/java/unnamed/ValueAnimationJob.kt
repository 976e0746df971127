package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

private suspend fun runValueAnimation(
    animatable: Animatable<Dp, AnimationVector1D>,
    target: Float,
    tweenEnabled: Boolean,
    interaction: Interaction,
    lastInteraction: MutableState<Interaction?>
) {
    val current = animatable.targetValue
    // Nothing to do when the animatable already targets this value.
    if (current.value == target) return
    if (!tweenEnabled) {
        // Without tweening, the value jumps straight to the target.
        animatable.snapTo(Dp(target))
    } else {
        val previous = lastInteraction.value
        AnimateUtils.animate(animatable, target, previous, interaction)
    }
    // The interaction is stored so the next call passes it to animate as the previous one.
    lastInteraction.value = interaction
}
