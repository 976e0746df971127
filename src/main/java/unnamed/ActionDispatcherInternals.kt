/*
 * Holds the small listener, holder and callback types that ActionDispatcher's kinds are built
 * from. Most are plain field holders. The few with behaviour either forward a platform callback
 * value into a Compose MutableState, so readers recompose on change, or undo a registration.
 * Unsubscriber is the shared DisposableEffectResult, and its kind byte picks which registration
 * dispose undoes.
 */
package unnamed

import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.window.PopupPositionProvider
import kotlinx.coroutines.Job

// Small forms of the library internals that ActionDispatcher's library kinds use (accessibility
// listeners, scrollable node, popup, lookahead size animation, disposable-effect registrations,
// navigation3 entry registry). Each holds only the members ActionDispatcher calls.

/** Kind 3: accessibility state mirrored into Compose state. */
class AccessibilityTracker(
    @JvmField val enabledState: MutableState<Boolean>,
    @JvmField val touchState: TouchState?,
    @JvmField val highContrastState: HighContrastState?,
) : AccessibilityManager.AccessibilityStateChangeListener {
    /**
     * Writes the platform's new value straight into enabledState, so composables that read it
     * recompose.
     */
    override fun onAccessibilityStateChanged(enabled: Boolean) {
        enabledState.value = enabled
    }

    companion object {
        /** Bold text is read from the font weight adjustment (API 31+). */
        @JvmStatic
        fun isBoldTextEnabled(manager: AccessibilityManager): Boolean = false

        /** High-contrast text has no public query before API 36. */
        @JvmStatic
        fun isHighTextContrastEnabled(manager: AccessibilityManager): Boolean = false
    }
}

/**
 * Forwards touch-exploration changes into its state, the same way AccessibilityTracker does for
 * the enabled flag.
 */
class TouchState(@JvmField val enabled: MutableState<Boolean>) : AccessibilityManager.TouchExplorationStateChangeListener {
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        this.enabled.value = enabled
    }
}

/**
 * Holds both flags, but the listener built by ListenerFactory writes only highContrast.
 */
class HighContrastState(@JvmField val bold: MutableState<Boolean>, @JvmField val highContrast: MutableState<Boolean>)

/** A listener of high-contrast-text changes. */
fun interface HighContrastListener {
    fun onChanged(enabled: Boolean)
}

object ListenerFactory {
    /**
     * The returned listener writes each change into state.highContrast and leaves state.bold as it
     * is.
     */
    @JvmStatic
    fun make(state: HighContrastState): HighContrastListener = HighContrastListener { state.highContrast.value = it }
}

object ListenerRegistry {
    /** The platform listener needs API 36; below that there is nothing to register. */
    @JvmStatic
    fun addHighTextContrastListener(manager: AccessibilityManager, listener: HighContrastListener) {
    }
}

/** Kind 4: a scrollable node and the state it scrolls. */
abstract class ScrollableNode(@JvmField val orientation: Orientation, @JvmField val scrollState: ScrollTarget) {
    /**
     * Each node says whether its scroll direction runs against orientation.
     */
    abstract fun isReversed(): Boolean
}

fun interface ScrollTarget {
    fun scrollBy(delta: Float): Float
}

/** What the scroll delta's consumption is reported to. */
fun interface ScrollOps {
    fun consumed(amount: Float)

    companion object {
        // A static form of consumed, for Java callers that hold the ops and the amount separately.
        @JvmStatic
        fun apply(ops: ScrollOps, amount: Float) = ops.consumed(amount)
    }
}

/** Kind 5: a subscription of a session repository to a source. */
interface SessionSource

interface SessionRepository

class SessionWrapper(@JvmField val repository: SessionRepository, @JvmField val kind: Byte)

class Subscription(@JvmField val source: SessionSource, @JvmField val wrapper: SessionWrapper)

/** Kind 6: a popup window whose position follows its provider. */
interface Popup {
    fun setPositionProvider(provider: PopupPositionProvider)

    fun refresh()
}

/** The disposable-effect result that does nothing on dispose. */
class EmptyResult(private val kind: Byte) : DisposableEffectResult {
    override fun dispose() {
    }
}

/** Kind 7: a lookahead size animation. */
class Controller(
    @JvmField val state: SizeAnimation,
    @JvmField val mapper: CoordinateMapper,
) {
    /**
     * A new controller always starts with animating false.
     */
    @JvmField var animating: Boolean = false
}

abstract class SizeAnimation(@JvmField val value: Anim, @JvmField val target: Anim, @JvmField val dim: Dim) {
    /**
     * Implemented by each animation; it receives the fraction to animate with.
     */
    abstract fun start(fraction: Float)
}

/**
 * A mutable holder of one Long, so an animation can update value in place.
 */
class Anim(@JvmField var value: Long)

interface Dim {
    fun packed(): Long
}

interface CoordinateMapper {
    fun coordinatesOf(scope: Placeable.PlacementScope): LayoutCoordinates?

    fun relativeTo(own: LayoutCoordinates?, other: LayoutCoordinates?): Long
}

/**
 * toPackedSize only delegates to AppListHelpers.roundPacked.
 */
object AnchorUtils {
    /** A packed float size rounded to a packed int size. */
    @JvmStatic
    fun toPackedSize(packed: Long): Long = AppListHelpers.roundPacked(packed)

    /**
     * Keeps, in order, the entries that are Pairs whose first equals key, and drops entries that
     * are not Pairs. A null key matches pairs whose first is null. The result is a new list every
     * time and is never null. For example, [(a,1), (b,2), (a,3), "x"] with key a gives [(a,1),
     * (a,3)].
     */
    @JvmStatic
    fun filterList(anchors: List<*>, key: Any?): ArrayList<*>? =
        anchors.filterTo(ArrayList()) { (it as? kotlin.Pair<*, *>)?.first == key }
}

/** Kind 12: a running transition and the continuation waiting for it. */
class Transition {
    @JvmField var job: Job? = null
}

class PendingHolder {
    @JvmField var state: PendingResult? = null
}

fun interface PendingResult {
    fun release(value: Any?)
}

/** Kinds 13, 23, 24: disposable registrations. */
interface Attachment

interface AttachmentHost {
    fun attach(attachment: Attachment)

    fun detach(attachment: Attachment)
}

interface TrackedItem

interface TrackedSource {
    fun attach(item: TrackedItem)

    fun detach(item: TrackedItem)
}

/**
 * flag is set to false when Unsubscriber kind 1 detaches the item; nothing here sets it to true.
 */
class Tracker(@JvmField val source: TrackedSource, @JvmField val flag: MutableState<Boolean>)

fun interface ValueSinkTarget {
    fun emit(value: Any?)
}

interface CollectorMapper

interface CollectorConfig

class Collector(
    @JvmField val mapper: CollectorMapper,
    @JvmField val values: Map<*, *>,
    @JvmField val config: CollectorConfig,
) {
    /**
     * Starts as a sink that drops every value, so emit does nothing until a real sink is assigned.
     * Unsubscriber kind 2 emits null into whichever sink is current.
     */
    @JvmField var sink: ValueSinkTarget = ValueSinkTarget { }
}

/** Undoes a registration when disposed: kind 0 host, 1 tracker, 2 collector. */
class Unsubscriber(private val owner: Any, private val value: Any?, private val kind: Byte) : DisposableEffectResult {
    override fun dispose() {
        // Only 0 and 1 are matched explicitly, and any other byte is treated as a collector. For
        // example, kind 2 and kind 5 both emit null into the collector's sink, and an owner that
        // is not a Collector then fails with ClassCastException.
        when (kind.toInt()) {
            0 -> (owner as AttachmentHost).detach(value as Attachment)
            1 -> {
                (owner as Tracker).source.detach(value as TrackedItem)
                // The flag is cleared after the item is detached, so a reader sees false only once
                // the source no longer holds the item.
                owner.flag.value = false
            }
            else -> (owner as Collector).sink.emit(null)
        }
    }
}

/** Kind 14: the z-index a placeable is placed at. */
class LayerZIndex(@JvmField val zIndex: Float)

/** Kind 17: a listener registered in an observer set. */
interface ObserverListener

interface ObserverSet {
    fun remove(listener: ObserverListener)
}

/**
 * Keeps the observer set a listener was added to, so the listener can later be removed from that
 * same set.
 */
class ObserverLink(@JvmField val target: ObserverSet)

/** Kind 22: a view and its pending reset callback. */
class ViewHost(@JvmField val view: View)

/** Kind 26: the key whose anchors are placed. */
class AnchorFilter(@JvmField val key: Any?)

/** Kind 19: navigation3 entry registries by key class, with a fallback. */
class EntryRegistries(
    @JvmField val byClass: LinkedHashMap<Any?, Any?>,
    @JvmField val factories: LinkedHashMap<Any?, Any?>,
    @JvmField val fallback: (Any?) -> Any?,
)

class EntryRegistry(
    @JvmField val attributes: (Any?) -> Any?,
    @JvmField val binder: (Any?) -> Any,
    @JvmField val scope: Any,
)
