/*
 * Exposes the boolean state and the float Animatable that a reset changes together.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

/** A UI element that a reset animates back: its flag and the animated amount. */
interface ResetHolder {
    val state: MutableState<Boolean>
    val animator: Animatable<Float, AnimationVector1D>
}
