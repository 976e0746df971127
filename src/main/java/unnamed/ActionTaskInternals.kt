/*
 * Provides the holder and state types that ActionTask's kinds work on: a bring-into-view state
 * with its request queue, lazy-layout and lookahead measurement holders, a layer tracker with
 * shared defaults, and helpers that expose Compose geometry to Java. The abstract classes leave
 * the geometry to subclasses, and their companion helpers forward to them. ItemStorage is the one
 * part with its own logic: an array of requests managed by hand, with removal by index.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import java.util.concurrent.atomic.AtomicInteger

// Small forms of the library internals that ActionTask's library kinds use (compose-foundation
// bring-into-view, lazy layout, lookahead layout, layer tracking; a slot counter). Each holds only
// the members ActionTask calls.

/** Kind 6: a rate limiter reset before a slot is released. */
interface Throttle {
    fun reset()
}

/** Kind 6: the shared counter whose top bits name the slot owner. */
class Counter(@JvmField val counter: AtomicInteger)

/** Kind 6: a slot and its index. */
class Slot(@JvmField val index: Int)

/** Kinds 10 and 11: a node that brings child rectangles into view by scrolling. */
abstract class BringIntoViewNode(@JvmField val state: BringIntoViewState) {
    abstract fun targetBounds(coordinates: LayoutCoordinates, provider: BoundsProvider): Rect?

    companion object {
        /** The rectangle the child asks to show, in this node's coordinates, or null. */
        @JvmStatic
        fun findTarget(node: BringIntoViewNode, coordinates: LayoutCoordinates, provider: BoundsProvider): Rect? =
            node.targetBounds(coordinates, provider)
    }
}

/** Gives the bounds of a child to bring into view. */
fun interface BoundsProvider {
    fun bounds(): Rect?
}

/** A pending scroll request. */
interface RectRequest

/** The scrolling state behind a BringIntoViewNode. */
abstract class BringIntoViewState {
    @JvmField var lastSize: Long = -1L
    /**
     * The queue starts empty, with size 0 over a 16-slot array.
     */
    @JvmField val items = ItemVector(ItemStorage())
    @JvmField var pending: Boolean = false
    @JvmField var pendingProvider: () -> Rect? = { null }

    abstract fun computeScrollOffset(bounds: Rect, size: Long, offset: Long): Long

    abstract fun getSize(): Long

    abstract fun computeOffset(request: RectRequest, offset: Long): Float

    abstract fun isInView(bounds: Rect, containerOffset: Long, containerSize: Long): Boolean

    companion object {
        /**
         * Forwards to isInView, with offset and size as the container's offset and size; mask is
         * not passed on.
         */
        @JvmStatic
        fun tryBringIntoView(state: BringIntoViewState, bounds: Rect, offset: Long, size: Long, mask: Int): Boolean =
            state.isInView(bounds, offset, size)
    }
}

/** The queue of bring-into-view requests. */
class ItemVector(@JvmField val content: ItemStorage)

class ItemStorage {
    /**
     * Starts with room for 16 entries, and size counts the used prefix.
     */
    @JvmField var elements: Array<Any?> = arrayOfNulls(16)
    @JvmField var size: Int = 0

    /**
     * Removes by shifting the entries after index one place left, then nulls the freed last slot
     * so the array keeps no stale reference.
     */
    fun remove(index: Int): Any? {
        val removed = elements[index]
        // For example, with size 3 and index 0, two entries move and slot 2 is then cleared. index
        // must be below size, because at index == size the length becomes -1 and arraycopy throws.
        System.arraycopy(elements, index + 1, elements, index, size - index - 1)
        size--
        elements[size] = null
        return removed
    }
}

/** One request: where it wants to be (provider) and whom to resume when done (event). */
class BringIntoViewEntry(@JvmField val provider: () -> Rect?, @JvmField val event: ResumeEvent)

fun interface ResumeEvent {
    fun dispatch(value: Any?)
}

object Diagnostics {
    /**
     * Throws NoSuchElementException with the message. Its Nothing return type lets callers use it
     * where a value is expected.
     */
    @JvmStatic
    fun fail(message: String): Nothing = throw NoSuchElementException(message)
}

/** Kind 12: the measure scope of a lookahead layout, and the state node it reads. */
class LookaheadMeasureScope(@JvmField val node: StateNode)

class StateNode(@JvmField val node: StateWrapper)

/** A holder of the current constraints. */
interface StateWrapper {
    fun getValue(): Any?
}

/** The lookahead size a layout animates toward. */
interface MeasuredLayout

class Measurement(@JvmField val constraints: Any?, @JvmField val layout: MeasuredLayout?)

class LayoutModifier(
    @JvmField val scope: LookaheadMeasureScope,
    @JvmField val layout: MeasuredLayout?,
    @JvmField val placeable: Any?,
    @JvmField val measurement: Measurement,
)

/** Kind 13: a keyed cache owned by a node. */
class OwnerRef(@JvmField val owner: Any?)

class OwnerNode {
    @JvmField var cache: androidx.collection.MutableScatterMap<Any, Any>? = null
}

interface NodeKey

class CachedEntry(@JvmField val owner: OwnerNode) {
    @JvmField var active: Boolean = true
}

/** Kind 14: tracks the layer a node draws into and its bounds. */
class LayerTracker(@JvmField val dispatcher: () -> Unit) {
    @JvmField var lastLayer: Layer? = null
    @JvmField var lastFlag: Boolean = false
    @JvmField var lastBounds: Rect? = null
    @JvmField var bounds: Rect = Rect.Zero
    @JvmField var initialized: Boolean = false

    companion object {
        /**
         * One SharedState held by the companion for all trackers, so a write to it is seen by
         * every tracker that reads it.
         */
        @JvmField val defaults = SharedState()
    }
}

class FocusPropertiesState {
    @JvmField var dirty: Boolean = false
}

class SharedState {
    @JvmField var layer: Layer? = null
    @JvmField var flag: Boolean = false
    @JvmField var key: Any? = null
    @JvmField var extra: Any? = null
    @JvmField var fallbackKey: Any? = null
    @JvmField var resolved: Layer? = null
}

interface Layer {
    fun resolve(key: Any?, extra: Any?, fallbackKey: Any?): Layer?

    fun getBounds(): Rect?
}

/** A rectangle as four floats. */
class Quad(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

/** Kind 15: lazy-list items around a scroll anchor. */
interface Touch

abstract class LazyScrollState {
    @JvmField var anchor: Int = 0

    abstract fun scrollBy(delta: Int)

    abstract fun computeOffset(touch: Touch): Int

    abstract fun itemsAround(anchor: Int): List<ItemInfo>
}

interface ItemProvider {
    fun itemsFor(key: Int?): List<*>

    fun getKeys(): Any?
}

class ItemInfo(@JvmField val index: Int, @JvmField val content: Any?, @JvmField val key: Int?)

class ItemsResult(@JvmField val items: List<*>, @JvmField val keys: Any?)

object AnimatableFactory {
    /**
     * Copies the rect's edges in left, top, right, bottom order. For example, Rect(1,2,3,4) gives
     * Quad(1,2,3,4).
     */
    @JvmStatic
    fun toQuad(rect: Rect): Quad = Quad(rect.left, rect.top, rect.right, rect.bottom)

    /**
     * Asks the state for the items around anchor.
     */
    @JvmStatic
    fun buildItems(state: LazyScrollState, unused: Any?, anchor: Int, unused2: Any?): List<ItemInfo> = state.itemsAround(anchor)
}

/** Rect operations whose JVM names are mangled, for Java. */
object RectOps {
    @JvmField val EMPTY: Rect = Rect.Zero

    /**
     * Wraps packedOffset in an Offset and shifts the rect by it, so Java can pass the packed Long.
     * For example, an offset of (5, 10) moves Rect(0,0,2,2) to Rect(5,10,7,12).
     */
    @JvmStatic
    fun translate(rect: Rect, packedOffset: Long): Rect = rect.translate(Offset(packedOffset))
}
