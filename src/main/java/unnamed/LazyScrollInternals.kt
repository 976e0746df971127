/*
 * Models an animated scroll to a lazy-list item: the request names the scope it scrolls and
 * reports the remaining distance. ScrollTowardTarget runs on each frame of the first animation and
 * scrolls by the change since the previous frame. Once AppListHelpers.isStuck is true, it ends
 * that animation by throwing ItemFoundInScroll with the distance and current animation state, so
 * the catcher can start a last animation whose frames FinalScrollStep applies. The Ref holders are
 * shared between frames and with the code that built these steps.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref

// Small forms of compose-foundation's lazy-layout animated-scroll internals, used by
// AppListHelpers.animateScroll, isStuck and canScroll.

/** An animated scroll to an item: the scope it moves and how far the target still is. */
abstract class AnimatedScrollRequest(@JvmField val scope: Any?) {
    /** The target item's offset from the first visible item, in items. */
    abstract fun targetItemOffset(): Int

    /** The distance to the target item, in pixels. */
    abstract fun distance(): Float

    companion object {
        @JvmStatic
        fun distanceOf(request: AnimatedScrollRequest): Float = request.distance()
    }
}

/** The scope an animated scroll moves. */
interface AnimatedScrollScope {
    /** The target index minus the first visible index. */
    fun indexDelta(): Int

    /** The target offset minus the first visible item's scroll offset. */
    fun offsetDelta(): Int

    fun itemCount(): ItemCount

    /** Jumps to the target item, shifted by offset. */
    fun jumpToTarget(offset: Int)

    /** Scrolls by delta pixels and returns the pixels consumed. */
    fun scrollBy(delta: Float): Float
}

/** The number of items of the scrolled layout. */
class ItemCount(@JvmField val count: Int)

/** Thrown when the target item is in view: the scroll ends with one last animation. */
class ItemFoundInScroll(
    @JvmField val distance: Float,
    @JvmField val previousAnimation: AnimationState<Float, AnimationVector1D>,
) : CancellationException()

/**
 * One frame of the scroll toward the target: scrolls by the animated delta, and once the target is
 * in view (or nothing more can scroll) hands over to the final animation or stops.
 */
class ScrollTowardTarget(
    private val request: AnimatedScrollRequest,
    private val target: Float,
    private val previous: Ref.FloatRef,
    private val running: Ref.BooleanRef,
    private val backwards: Boolean,
    private val threshold: Float,
    private val step: Ref.IntRef,
    private val mode: Int,
    private val state: Ref.ObjectRef<Any?>,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    override fun invoke(scope: AnimationScope<Float, AnimationVector1D>) {
        val scrollScope = request.scope as AnimatedScrollScope
        // previous holds the animated value already applied, so only the change since the last
        // frame is scrolled; for example, values 40 then 100 scroll 60 pixels.
        val delta = scope.value - previous.element
        val consumed = scrollScope.scrollBy(delta)
        previous.element = scope.value
        // Saved every frame, so state holds the latest animation state whenever this animation is
        // cancelled or ends.
        state.element = scope.toAnimationState()
        if (AppListHelpers.isStuck(request)) {
            scope.cancelAnimation()
            // The animation is cancelled before the throw, and the exception carries the remaining
            // distance and the state to continue from.
            throw ItemFoundInScroll(AnimatedScrollRequest.distanceOf(request), scope.toAnimationState())
        }
        // Nothing left to scroll in this direction: stop.
        if (Math.abs(delta - consumed) > 0.5f) {
            // running set to false marks the end of the scroll. For example, asking 60 pixels and
            // getting 10 leaves a 50-pixel gap, well over 0.5.
            running.element = false
            scope.cancelAnimation()
            return
        }
        // After mode steps, or past the threshold, the animation restarts from the new distance.
        if (step.element >= mode && Math.abs(scope.value) > threshold) {
            // Only the animation is cancelled here; running stays true, unlike the stop above.
            scope.cancelAnimation()
        }
    }
}

/** A frame of the final animation: scrolls by the animated delta. */
class FinalScrollStep(
    private val velocity: Float,
    private val previous: Ref.FloatRef,
    private val request: AnimatedScrollRequest,
    private val kind: Byte,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    override fun invoke(scope: AnimationScope<Float, AnimationVector1D>) {
        val scrollScope = request.scope as AnimatedScrollScope
        val delta = scope.value - previous.element
        val consumed = scrollScope.scrollBy(delta)
        previous.element = scope.value
        // A gap over half a pixel between requested and consumed pixels means nothing more could
        // scroll, so the last animation stops early, by the same test as ScrollTowardTarget.
        if (Math.abs(delta - consumed) > 0.5f) {
            scope.cancelAnimation()
        }
    }
}
