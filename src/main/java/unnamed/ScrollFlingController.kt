/*
 * Runs scrolls and flings for a scrollable state, passing each delta through the nested scroll
 * dispatcher and an optional overscroll effect. Two-axis values are packed into a Long, with x in
 * the high 32 bits and y in the low 32 bits. The orientation decides which half is read or
 * written, and reverseDirection negates values. runInScope opens a scroll session on scrollState
 * and stores its ScrollScope in outerStateScope before running the block on nestedScrollScope.
 * fling sets isFlinging around that session.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs
import kotlin.math.atan2

class ScrollFlingController(
    var scrollState: ScrollableState,
    var overscrollEffect: OverscrollEffect?,
    flingBehavior: FlingBehavior,
    var orientation: Orientation,
    var reverseDirection: Boolean,
    var nestedScrollDispatcher: NestedScrollDispatcher,
    val hostNode: Modifier.Node,
    val flingSpec: Any,
) {

    var flingBehavior: FlingBehavior = flingBehavior

    var latestScrollSource: Byte = 1
    var isFlinging = false

    /**
     * This holds a no-op consumer until runInScope replaces it. Nothing in this class resets it
     * when the session ends.
     */
    var outerStateScope: ScrollScope = ScrollDefaults.noOpConsumer

    val nestedScrollScope = ControllerScrollScope(this)

    val performScrollForOverscroll = OverscrollScroll(this)

    /**
     * The velocity is stored in a holder that the fling block updates, and the value left in it is
     * returned. The isFlinging flag is cleared even if the fling throws or is cancelled.
     */
    suspend fun fling(velocity: Velocity): Velocity {
        val available = VelocityHolder()
        available.element = velocity

        isFlinging = true
        try {
            runInScope(
                MutatePriority.Default,
                FlingScrollLambda(this, available, velocity)
            )
        } finally {
            isFlinging = false
        }

        return available.element
    }

    fun canConsumeScroll(): Boolean {
        // Returns true when either direction can still scroll. Otherwise it depends on a running
        // overscroll, and a null effect counts as false.
        if (scrollState.canScrollForward || scrollState.canScrollBackward) return true
        return overscrollEffect?.isInProgress ?: false
    }

    suspend fun dispatchFling(
        velocity: Velocity,
        isScrollingUp: Boolean
    ) {
        // With the default fling behavior, upward flings are not dispatched.
        if (isScrollingUp && flingBehavior is DefaultFlingBehavior) {
            return
        }

        // The mask argument is chosen by orientation: 1 for horizontal and 2 for vertical.
        val axisVelocity = VelocityMath.copyMasked(
            velocity,
            0f,
            0f,
            if (orientation == Orientation.Horizontal) 1 else 2
        )

        // The fling is wrapped in a lambda so that the overscroll effect can call it with whatever
        // velocity it leaves over.
        val performFling: suspend (Velocity) -> Velocity = { NestedFlingPerformer(this).performFling(it) }

        val overscroll = overscrollEffect
        // The fling runs directly when there is no overscroll effect or nothing can take the scroll.
        if (overscroll == null || !canConsumeScroll()) {
            performFling(axisVelocity)
        } else {
            overscroll.applyToFling(axisVelocity, performFling)
        }
    }

    fun applyDirection(value: Float): Float {
        return if (reverseDirection) value * -1f else value
    }

    fun reverseIfNeeded(offset: Long): Long {
        return if (reverseDirection) OffsetMath.scale(-1f, offset) else offset
    }

    /**
     * Negative zero also equals 0f, so it maps to 0L. For a vertical value the mask drops the sign
     * extension of toLong. For example, -2f has a negative Int bit pattern that would otherwise
     * fill the high half.
     */
    fun toPackedVector(value: Float): Long {
        if (value == 0f) return 0L
        val bits = value.toRawBits()
        return if (orientation == Orientation.Horizontal) {
            bits.toLong().shl(32)
        } else {
            bits.toLong() and 0xFFFFFFFFL
        }
    }

    /**
     * This reads the same half that toPackedVector writes for the current orientation.
     */
    fun extractComponent(packed: Long): Float {
        return if (orientation == Orientation.Horizontal) {
            Float.fromBits((packed shr 32).toInt())
        } else {
            Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        }
    }

    suspend fun runInScope(
        priority: MutatePriority,
        block: suspend ControllerScrollScope.() -> Unit
    ) {
        scrollState.scroll(
            priority
        ) {
            // The state's own scope is saved first, so the block can reach it through
            // outerStateScope while it runs.
            outerStateScope = this
            nestedScrollScope.block()
        }
    }

    fun selectDominant(packed: Long): Float {
        val absY = Float.fromBits((packed and 0xFFFFFFFFL).toInt()).let { abs(it) }
        val absX = Float.fromBits((packed shr 32).toInt()).let { abs(it) }

        // Taking absolute values keeps the angle between 0 and π/2. For example, x=3 and y=4 give
        // about 0.93, which is at least π/4, so the y part is used. An exact tie such as x=y=5
        // falls on the vertical side. A zero delta gives 0 and falls on the horizontal side.
        val angle = atan2(absY, absX).toDouble()

        // Picks the axis component when the delta leans towards that axis (45 degrees split).
        return if (angle >= 0.7853981633974483) {
            if (orientation == Orientation.Vertical) Float.fromBits((packed and 0xFFFFFFFFL).toInt()) else 0f
        } else {
            if (orientation == Orientation.Horizontal) Float.fromBits((packed shr 32).toInt()) else 0f
        }
    }

    fun consumeScroll(
        consumer: ScrollScope,
        packed: Long,
        source: Int
    ): Long {

        // Parents take their share first, and delta is what is left for this node.
        val beforePacked = nestedScrollDispatcher.dispatchPreScroll(Offset(packed), ScrollDefaults.sourceOf(source)).packedValue

        val delta = OffsetMath.minus(packed, beforePacked)

        // Only the orientation component of the remaining delta is used. It is direction-adjusted,
        // passed to scrollBy, and the consumed amount is packed back and flipped again so it is in
        // dispatcher coordinates.
        val consumedPacked = reverseIfNeeded(
            toPackedVector(
                consumer.scrollBy(
                    extractComponent(
                        reverseIfNeeded(
                            if (orientation == Orientation.Horizontal)
                                OffsetMath.copyMasked(delta, 0f, 1)
                            else
                                OffsetMath.copyMasked(delta, 0f, 2)
                        )
                    )
                )
            )
        )

        if (hostNode.isAttached) {
            val scrollView = nodeView(hostNode)
            val observer = scrollView.viewTreeObserver

            // Notifies scroll-changed listeners through the hidden dispatch method; failures are ignored.
            try {
                // The Method is looked up once and cached. Any exception from the lookup or the
                // call is ignored, so scrolling goes on.
                var method = ReflectionCache.dispatchOnScrollChanged
                if (method == null) {
                    method = observer.javaClass.getDeclaredMethod("dispatchOnScrollChanged")
                    method.isAccessible = true
                    ReflectionCache.dispatchOnScrollChanged = method
                }
                method.invoke(observer)
            } catch (e: Exception) {
            }
        }

        // The part this node did not consume is offered to parents as post-scroll.
        val afterValuePacked =
            OffsetMath.minus(delta, consumedPacked)

        val afterPacked = nestedScrollDispatcher.dispatchPostScroll(
            Offset(consumedPacked),
            Offset(afterValuePacked),
            ScrollDefaults.sourceOf(source)
        ).packedValue

        // The total reported as used is the sum of the parents' pre-scroll share, this node's own
        // share and the parents' post-scroll share.
        return OffsetMath.plus(
            OffsetMath.plus(beforePacked, consumedPacked),
            afterPacked
        )
    }
}
