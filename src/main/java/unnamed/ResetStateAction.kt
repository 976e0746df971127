/*
 * Sets the holder's state to false at once, then suspends while animating its animator to amount
 * with spec.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec

class ResetStateAction(
    private val holder: ResetHolder,
    private val amount: Float,
    private val spec: AnimationSpec<Float>
) {
    suspend fun invoke() {
        holder.state.value = false
        holder.animator.animateTo(amount, spec)
    }
}
