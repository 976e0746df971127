/*
 * Chooses an elevation animation from the interactions involved. Entering an interaction, leaving
 * one after a hover and leaving any other each use their own tween, and having neither snaps
 * straight to the target.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.ui.unit.Dp

object AnimateUtils {
    /**
     * The incoming spec lasts 120 ms. The two outgoing specs share one curve, at 150 ms in general
     * and 120 ms after a hover.
     */
    private val incoming = TweenSpec<Dp>(durationMillis = 120, easing = FastOutSlowInEasing)
    private val outgoing = TweenSpec<Dp>(durationMillis = 150, easing = CubicBezierEasing(0.40f, 0.00f, 0.60f, 1.00f))
    private val hoveredOutgoing = TweenSpec<Dp>(durationMillis = 120, easing = CubicBezierEasing(0.40f, 0.00f, 0.60f, 1.00f))

    /**
     * Animates an elevation to [target]: entering interaction [to] uses the incoming spec, leaving
     * interaction [from] the outgoing one (shorter after a hover); with neither it snaps.
     */
    suspend fun animate(animatable: Animatable<Dp, AnimationVector1D>, target: Float, from: Interaction?, to: Interaction?) {
        val spec = when {
            // An incoming interaction wins even when one is also being left.
            to != null -> incoming
            // The hover case must be tested before the general from != null branch, or it would
            // never be reached.
            from is HoverInteraction.Enter -> hoveredOutgoing
            from != null -> outgoing
            else -> null
        }
        if (spec != null) animatable.animateTo(Dp(target), spec) else animatable.snapTo(Dp(target))
    }
}
