package unnamed

import kotlin.math.abs
import kotlin.math.atan2

class ScrollFlingController(
    var scrollState: ScrollableTarget,
    var flingBehavior: FlingEffect?,
    connection: DefaultScrollConnection,
    var orientation: ScrollOrientation,
    var reverseDirection: Boolean,
    var scrollNode: NodeRef,
    val scrollConfig: ScrollHostNode,
    val flingSpec: FlingConfig,
) {

    var connection: ScrollConnection = connection

    var state: Byte = 1
    var scrolling = false

    var scrollAnimation: ScrollDeltaConsumer = ScrollDefaults.noOpConsumer

    val scrollCallback = ControllerScrollScope(this)

    val scrollTask = MergedLambda(this, 4)

    /**
     * The velocity is stored in a holder that the fling block updates, and the value left in it is
     * returned. The scrolling flag is cleared even if the fling throws or is cancelled.
     */
    suspend fun fling(velocity: Long): FlingVelocity {
        val available = LongHolder()
        available.value = velocity

        scrolling = true
        try {
            runInScope(
                ScrollPriority.Default,
                FlingScrollLambda(this, available, velocity, null)
            )
        } finally {
            scrolling = false
        }

        return FlingVelocity(available.value)
    }

    /**
     * Also true while a fling is still running, even when the content can no longer scroll either
     * way.
     */
    fun canConsumeScroll(): Boolean {
        if (scrollState.canScrollForward || scrollState.canScrollBackward) return true
        val fb = flingBehavior
        return fb?.isInProgress ?: false
    }

    suspend fun dispatchFling(
        velocity: Long,
        isScrollingUp: Boolean
    ) {
        // With the default connection, upward flings are not dispatched.
        if (isScrollingUp && connection is DefaultScrollConnection) {
            return
        }

        val axisVelocity = FlingVelocity.copyMasked(
            velocity,
            0f,
            0f,
            if (orientation == ScrollOrientation.Horizontal) 1 else 2
        )

        val performFling = FlingLambda(this, null)

        val fb = flingBehavior
        // The fling runs directly when there is no fling behavior or nothing can take the scroll.
        if (fb == null || !canConsumeScroll()) {
            performFling(axisVelocity)
        } else {
            fb.applyToFling(axisVelocity, performFling)
        }
    }

    fun applyDirection(value: Float): Float {
        return if (reverseDirection) value * -1f else value
    }

    fun reverseIfNeeded(offset: Long): Long {
        return if (reverseDirection) OffsetMath.scale(-1f, offset) else offset
    }

    /**
     * Puts the float's raw bits into the high 32 bits for horizontal and the low 32 bits for
     * vertical. 1f (bits 0x3F800000) horizontal gives 0x3F80000000000000. -0f also returns 0L.
     */
    fun toPackedVector(value: Float): Long {
        if (value == 0f) return 0L
        val bits = value.toRawBits()
        return if (orientation == ScrollOrientation.Horizontal) {
            bits.toLong().shl(32)
        } else {
            bits.toLong() and 0xFFFFFFFFL
        }
    }

    /**
     * Reads back the half that toPackedVector writes for the current orientation.
     */
    fun extractComponent(packed: Long): Float {
        return if (orientation == ScrollOrientation.Horizontal) {
            Float.fromBits((packed shr 32).toInt())
        } else {
            Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        }
    }

    suspend fun runInScope(
        priority: ScrollPriority,
        block: suspend ControllerScrollScope.() -> Unit
    ) {
        scrollState.scroll(
            priority,
            ScrollBlockLambda(this, block, null, 25)
        )
    }

    /**
     * Uses magnitudes, so sign does not matter. Low 3 and high 1 give atan2 of about 1.25, which
     * picks the low half, and only when Vertical. When both halves are 0 the result is 0.
     */
    fun selectDominant(packed: Long): Float {
        val x = Float.fromBits((packed and 0xFFFFFFFFL).toInt()).let { abs(it) }
        val y = Float.fromBits((packed shr 32).toInt()).let { abs(it) }

        val angle = atan2(x, y).toDouble()

        // Picks the axis component when the delta leans towards that axis (45 degrees split).
        return if (angle >= 0.7853981633974483) {
            if (orientation == ScrollOrientation.Vertical) Float.fromBits((packed and 0xFFFFFFFFL).toInt()) else 0f
        } else {
            if (orientation == ScrollOrientation.Horizontal) Float.fromBits((packed shr 32).toInt()) else 0f
        }
    }

    /**
     * Order matters. The parent pre-scroll takes its share first, this consumer gets what remains
     * on its axis, and the parent post-scroll sees what was consumed and what is left. The return
     * value is the sum of all three.
     */
    fun consumeScroll(
        consumer: ScrollDeltaConsumer,
        packed: Long,
        source: Int
    ): Long {

        val composeNode = scrollNode.value as ScrollChainNode?
        val drawModifier = composeNode?.findParent()

        val beforePacked = drawModifier?.preScroll(source, packed) ?: 0L

        val delta = OffsetMath.minus(packed, beforePacked)

        // Reversed before and after the consumer, so the consumer works in its own direction while
        // the result stays in the caller's direction.
        val consumedPacked = reverseIfNeeded(
            toPackedVector(
                consumer.consume(
                    extractComponent(
                        reverseIfNeeded(
                            if (orientation == ScrollOrientation.Horizontal)
                                OffsetMath.copyMasked(delta, 0f, 1)
                            else
                                OffsetMath.copyMasked(delta, 0f, 2)
                        )
                    )
                )
            )
        )

        if (scrollConfig.isAttached) {
            val scrollView = nodeView(scrollConfig)
            val observer = scrollView.viewTreeObserver

            // Notifies scroll-changed listeners through the hidden dispatch method; failures are ignored.
            try {
                // The reflected method is looked up once and cached for later scrolls.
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

        val afterValuePacked =
            OffsetMath.minus(delta, consumedPacked)

        val outsideModifier =
            (scrollNode.value as ScrollChainNode?)?.findParent()

        val afterPacked = outsideModifier?.postScroll(
            source,
            consumedPacked,
            afterValuePacked
        ) ?: 0L

        return OffsetMath.plus(
            OffsetMath.plus(beforePacked, consumedPacked),
            afterPacked
        )
    }
}
