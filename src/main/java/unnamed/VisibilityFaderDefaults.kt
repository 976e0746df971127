/*
 * Shared defaults for the fader; tween() with no arguments uses its own default duration and
 * easing.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween

object VisibilityFaderDefaults {
    /** The fade in and out. */
    @JvmField
    val animationSpec: AnimationSpec<Float> = tween()
}
