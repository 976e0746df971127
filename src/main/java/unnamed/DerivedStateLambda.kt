/*
 * Supplies a derived-state read that follows the alpha Animatable's target value rather than its
 * current alpha.
 */
package unnamed

/** VisibilityFader.animateOut: true while the alpha is heading to 0 (fading out or faded out). */
class DerivedStateLambda(private val fader: VisibilityFader) : () -> Boolean {
    override fun invoke(): Boolean = fader.alphaAnimatable.targetValue == 0f
}
