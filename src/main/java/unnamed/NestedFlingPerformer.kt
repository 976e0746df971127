/*
 * Runs one fling through the nested-scroll chain. Parents consume first, the controller flings
 * with the rest, and parents then get both what the fling used and what it left.
 */
package unnamed

import androidx.compose.ui.unit.Velocity

class NestedFlingPerformer(private val controller: ScrollFlingController) {
    /**
     * Returns total consumed velocity; e.g. on x: available 100, pre-fling 20, fling leaves 30,
     * post-fling 10, result 80.
     */
    suspend fun performFling(available: Velocity): Velocity {
        val preConsumed = controller.nestedScrollDispatcher.dispatchPreFling(available)
        val remaining = available - preConsumed

        val flingLeft = controller.fling(remaining)
        val flingConsumed = remaining - flingLeft

        // Post-fling is given what the fling itself consumed, not the pre-fling share.
        val postConsumed = controller.nestedScrollDispatcher.dispatchPostFling(flingConsumed, flingLeft)
        val left = flingLeft - postConsumed

        return available - left
    }
}
