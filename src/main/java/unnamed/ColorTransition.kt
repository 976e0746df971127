/*
 * Animates between two Lerpable values by driving progress from 0 to 1, with from and to holding
 * the two ends. Each animateTo call either reverses a running transition or starts a new one from
 * the currently blended value.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VectorConverter

class ColorTransition(
    from: Lerpable?,
    val animationSpec: AnimationSpec<Float>
) {
    /**
     * Progress starts at 1, so before any call the transition rests fully at to, which equals
     * from.
     */
    val progress = Animatable(1f)

    var from = from

    var to = from

    var lastFraction = -1f

    var pending: Lerpable? = null

    suspend fun animateTo(target: Lerpable?) {
        // Already heading to target, so the running animation is left alone.
        if (to == target) return

        if (target == from) {
            // Reversing: swap ends and continue from the mirrored progress with the opposite velocity.
            from = to
            to = target
            pending = null
            // Mirroring keeps the visible point: at 0.3 toward the old end, snapping to 0.7 toward
            // the swapped end shows the same blend.
            val fraction = progress.value
            val velocity = Float.VectorConverter.convertFromVector(progress.velocityVector)
            progress.snapTo(1f - fraction)
            progress.animateTo(1f, animationSpec, -velocity)
        } else {
            val fraction = progress.value
            val start = from

            val end = to
            val current: Lerpable? = when {
                fraction == 1f -> end
                fraction == 0f -> start
                // With both ends equal, the pick switches at halfway; otherwise start.lerp(end,
                // 0.25) is tried, then end.lerp(start, 0.75).
                start == end -> (if (fraction < 0.5f) start else end)!!
                else -> (start?.lerp(end, fraction)
                    ?: end?.lerp(start, 1f - fraction)
                    ?: if (fraction < 0.5f) start else end)!!
            }
            from = current
            to = target
            pending = null
            // The new from is the blend just captured, so restarting at 0 causes no jump.
            progress.snapTo(0f)
            progress.animateTo(1f, animationSpec)
        }
    }
}
