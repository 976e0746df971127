/*
 * Holds a fading alpha that starts at 1 when initially Visible and at 0 otherwise. fadeIn and
 * fadeOut animate it to 1 or 0 with a shared spec and suspend while the animation runs. animateOut
 * is derived state recomputed by DerivedStateLambda.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

class VisibilityFader(initialVisibility: VisibilityState) {
    val alphaAnimatable = Animatable(
        initialValue = if (initialVisibility == VisibilityState.Visible) 1f else 0f,
        typeConverter = Float.VectorConverter
    )

    val animateOut: Boolean by derivedStateOf(
        DerivedStateLambda(this)
    )

    suspend fun fadeOut() {
        alphaAnimatable.animateTo(0f, VisibilityFaderDefaults.animationSpec)
    }

    suspend fun fadeIn() {
        alphaAnimatable.animateTo(1f, VisibilityFaderDefaults.animationSpec)
    }
}
