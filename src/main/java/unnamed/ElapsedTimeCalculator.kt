package unnamed

import androidx.compose.ui.unit.Velocity

class ElapsedTimeCalculator(private val tracker: ScrollFlingController) {
    /**
     * Returns total consumed velocity; e.g. on x: available 100, pre-fling 20, fling leaves 30,
     * post-fling 10, result 80.
     */
    suspend fun measure(available: Velocity): Velocity {
        val velocity = tracker.nestedScrollDispatcher.dispatchPreFling(available)
        val remaining = available - velocity

        val fling = tracker.fling(remaining)
        val diff = remaining - fling

        val delta = tracker.nestedScrollDispatcher.dispatchPostFling(diff, fling)
        val elapsedDiff = fling - delta

        val finalDiff = available - elapsedDiff
        return finalDiff
    }
}
