/*
 * Supports a Java-written painter that draws a colour overlay. ShadowDrawer converts Compose Color
 * to and from the packed Long that Java can hold. ShadowState keeps the overlay's packed colour
 * and an animating flag. ColorAnimator's animate asks its target function for a colour, and when
 * that differs from its state it jumps straight there and calls onFinish in the same call.
 * ShadowCallback kind 0 is the target (the state's value, boxed) and kind 1 is the finish
 * (clearing animating), so animating is already false after any change.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

// Small classes for ShadowPainter (only ShadowPainter uses them).

/** Color calls for ShadowPainter's Java (Color is a value class): box, unbox, alpha and a full-size rect. */
object ShadowDrawer {
    /**
     * Color stores its packed form as a ULong, and toULong/toLong keep the same 64 bits, so
     * box(unbox(c)) gives back an equal Color.
     */
    @JvmStatic
    fun box(color: Long): Any = Color(color.toULong())

    @JvmStatic
    fun unbox(color: Any): Long = (color as Color).value.toLong()

    @JvmStatic
    fun alpha(color: Long): Float = Color(color.toULong()).alpha

    /** Fills the whole draw area with [color]. */
    @JvmStatic
    fun drawRect(scope: DrawScope, color: Long) {
        scope.drawRect(Color(color.toULong()))
    }
}

/** The overlay color of a ShadowPainter ([value], packed; Color.Unspecified until set) and its transition parts. */
class ShadowState(@JvmField val parts: TransitionParts) {
    @JvmField var value: Long = Color.Unspecified.value.toLong()
    @JvmField var animating = false

    fun hasValue(): Boolean = value != Color.Unspecified.value.toLong()

    fun isAnimating(): Boolean = animating
}

/** A running transition's "is animating" flag and its current value, both snapshot states. */
class TransitionParts(@JvmField val isAnimatingState: Any, @JvmField val valueState: Any)

/** Moves a color towards the target that [target] gives, starting from [initial]; [onFinish] runs when it is there. */
class ColorAnimator {
    private val current = mutableStateOf(Color.Unspecified)

    fun animate(target: () -> Any, initial: Any?, spec: Any?, onFinish: () -> Any): State<Color> {
        // The state is seeded from initial only while it still holds Unspecified, so only the
        // first non-null initial counts and later ones are ignored.
        if (current.value == Color.Unspecified && initial != null) current.value = initial as Color
        val next = target() as Color
        if (current.value != next) {
            current.value = next
            onFinish()
        }
        return current
    }
}

/** ShadowPainter's callbacks: kind 0 gives the color to animate to, kind 1 marks the animation finished. */
class ShadowCallback(private val painter: ShadowPainter, private val kind: Byte) : () -> Any {
    override fun invoke(): Any {
        val state = painter.state
        if (kind.toInt() == 0) return ShadowDrawer.box(state.value)
        state.animating = false
        return Unit
    }
}
