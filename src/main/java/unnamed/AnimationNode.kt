/*
 * A modifier node that carries the marquee settings. Each node makes its own animatable starting
 * at 0, so each node keeps its own scroll position.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A marquee text node (compose-foundation's MarqueeModifierNode): the animation settings body 5 reads. */
class AnimationNode(
    @JvmField val iterations: Int,
    @JvmField val offsetMillis: Int,
    @JvmField val delayMillis: Int,
    val distance: Dp,
) : Modifier.Node() {
    @JvmField
    val animatable: Animatable<Float, AnimationVector1D> = Animatable(0f)
}
