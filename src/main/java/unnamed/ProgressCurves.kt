/*
 * One shared cubic Bézier easing, with control points (0.1, 0.1) and (0, 1), for progress
 * animations.
 */
package unnamed

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing

/** Material3's predictive-back progress easing (its own is internal). */
object ProgressCurves {
    @JvmField
    val standard: Easing = CubicBezierEasing(0.1f, 0.1f, 0f, 1f)
}
