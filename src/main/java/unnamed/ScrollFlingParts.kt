/*
 * Supplies helpers for ScrollFlingController's scrolling: a pass-through scroll scope, a mapping
 * from a stored source number to a nested-scroll source, a holder for a reflected Method, and two
 * function objects. OverscrollScroll routes an overscroll delta back into the controller's
 * consumeScroll. FlingScrollLambda runs the fling behavior through a scope that scrolls the
 * controller, then writes the leftover velocity into a shared reference that the caller reads
 * afterwards.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import java.lang.reflect.Method
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs

// Small pieces of ScrollFlingController (a copy of foundation's scrolling logic); only it uses them.

object ScrollDefaults {
    /** The scroll scope used outside a scroll: it consumes nothing and hands every delta back. */
    @JvmField
    val noOpConsumer: ScrollScope = object : ScrollScope {
        override fun scrollBy(pixels: Float): Float = pixels
    }

    /** The nested-scroll source a stored source number stands for: 1 user input, anything else a side effect (fling). */
    @JvmStatic
    fun sourceOf(source: Int): NestedScrollSource =
        if (source == 1) NestedScrollSource.UserInput else NestedScrollSource.SideEffect
}

/** The hidden ViewTreeObserver.dispatchOnScrollChanged, looked up once. */
object ReflectionCache {
    /**
     * Stays null until something assigns it, so readers must handle the null case.
     */
    @JvmField
    var dispatchOnScrollChanged: Method? = null
}

/** Scrolls for the overscroll effect: the controller's own scroll with the latest source. */
class OverscrollScroll(private val controller: ScrollFlingController) : (androidx.compose.ui.geometry.Offset) -> androidx.compose.ui.geometry.Offset {
    /**
     * Converts the offset to its packed Long for consumeScroll and wraps the packed result back
     * into an Offset, passing along the controller's latest scroll source.
     */
    override fun invoke(delta: androidx.compose.ui.geometry.Offset): androidx.compose.ui.geometry.Offset =
        androidx.compose.ui.geometry.Offset(
            controller.consumeScroll(controller.outerStateScope, delta.packedValue, controller.latestScrollSource.toInt())
        )
}

/**
 * The fling inside the controller's scroll: the fling behavior flings on the controller's axis and
 * the velocity it leaves is stored in [available]. A fling whose node has left the composition is
 * cancelled, so the velocity left goes on to the parents.
 */
class FlingScrollLambda(
    private val controller: ScrollFlingController,
    private val available: Ref.ObjectRef<Velocity>,
    private val velocity: Velocity,
) : suspend (ControllerScrollScope) -> Unit {
    /**
     * Runs within the controller's scroll session, so every fling step scrolls through scope and
     * its overscroll handling.
     */
    override suspend fun invoke(scope: ControllerScrollScope) {
        val reverseScope = object : ScrollScope {
            override fun scrollBy(pixels: Float): Float {
                // A zero delta passes even after the node is detached, so only a step that would
                // actually move cancels; the thrown CancellationException ends performFling early.
                if (abs(pixels) != 0f && !controller.hostNode.isAttached) {
                    throw CancellationException("The fling animation was cancelled")
                }
                // Each delta becomes a packed vector on the controller's axis, reversed if needed,
                // and is scrolled with source 2; the consumed component is then passed through
                // applyDirection before it returns to the fling.
                return controller.applyDirection(
                    controller.extractComponent(
                        scope.scrollByWithOverscroll(controller.reverseIfNeeded(controller.toPackedVector(pixels)), 2)
                    )
                )
            }
        }
        // Only the velocity along the controller's orientation is flung; the other axis is carried
        // into the result unchanged.
        val axisVelocity = if (controller.orientation == Orientation.Horizontal) velocity.x else velocity.y
        val left = controller.applyDirection(
            with(controller.flingBehavior) { reverseScope.performFling(controller.applyDirection(axisVelocity)) }
        )
        // Only the flung axis is replaced; e.g. a vertical fling of (50, 3000) that leaves 800
        // stores (50, 800).
        available.element =
            if (controller.orientation == Orientation.Horizontal) velocity.copy(x = left) else velocity.copy(y = left)
    }
}
