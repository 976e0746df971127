/*
 * Defines the app-side pieces that ActionDispatcher wires together: fast-scroll bar sections,
 * labelled navigation items, suspend actions that run a request against a store or the main
 * activity, and the key and content functions of a lazy entry list. Each function class keeps its
 * collaborator in a field and forwards every call to it, so it works without a capturing closure.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyItemScope
import branerex.apkextractor.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// App types that ActionDispatcher's app kinds use.

/** Kind 1: a section of a list as a fast-scroll bar shows it: its first row, row count and index. */
class Segment(@JvmField val start: Int, @JvmField val length: Int, @JvmField val index: Int)

/** The sections laid out along the bar. */
class SegmentLayout(@JvmField val segments: List<Segment>)

fun interface SegmentLayoutCache {
    /**
     * Gives the bar's current sections, and each call asks again.
     */
    fun layout(): SegmentLayout
}

/** What a tapped section scrolls. */
fun interface IndexTarget {
    fun setIndex(index: Int)
}

/** A tap on the fast-scroll bar: finds the section under it, scrolls there and selects it. */
class Trigger(
    @JvmField val layoutCache: SegmentLayoutCache,
    @JvmField val indexTarget: IndexTarget,
    @JvmField val selected: MutableState<Any?>,
)

/** Kind 8: one labelled item of a list and the value it shows. */
class NavItem(@JvmField val provider: () -> Any?, @JvmField val labelRes: Int, @JvmField val icon: (Composer, Int) -> Unit)

/** Draws one NavItem's icon. */
class ItemBinder(private val item: NavItem, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Calls the item's icon with the caller's composer and changed flags, so the icon draws
        // inside the caller's composition.
        item.icon(composer, changed)
    }
}

/** Where labelled items are added. */
interface ItemListScope {
    fun item(provider: () -> Any?, content: (Composer, Int) -> Unit, label: String)
}

object ItemRenderer {
    /**
     * A static form of adding an item, so Java can pass the scope and all parts in one call.
     */
    @JvmStatic
    fun render(scope: ItemListScope, provider: () -> Any?, content: (Composer, Int) -> Unit, label: String) {
        scope.item(provider, content, label)
    }
}

/** Kinds 9 and 28: a request read from a store, or handled by the main activity. */
interface Request {
    suspend fun runOn(activity: MainActivity)
}

interface Store {
    suspend fun read(request: Request)
}

class ReadAction(
    private val store: Store,
    private val request: Request,
    continuation: Continuation<Any?>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not passed on. The store call runs in the caller's coroutine, and the action
     * completes when read returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        store.read(request)
    }
}

class ActivityAction(
    private val activity: MainActivity,
    private val request: Request,
    continuation: Continuation<Any?>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Like ReadAction, but the request runs against the activity. The action ends when runOn
     * returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        request.runOn(activity)
    }
}

/** Kind 18: whether an item is being dragged or pressed. */
class DragIndicator(@JvmField val isDragged: State<Boolean>, @JvmField val isPressed: State<Boolean>)

/** Kind 20: the edge a fading-edge gradient runs from (four sides, four corners). */
enum class Edge { TOP, BOTTOM, START, END, TOP_END, TOP_START, BOTTOM_END, BOTTOM_START }

/** Default kind: the key of one list entry. */
class EntryKey(private val kind: Byte) : (Any?) -> Any {
    /**
     * Keys an entry by its hashCode, with null mapped to 0. For example, the string "a" gives 97
     * and null gives 0.
     */
    override fun invoke(entry: Any?): Any = entry?.hashCode() ?: 0
}

class ItemKeyFactory(private val key: (Any?) -> Any, private val entries: List<*>, private val kind: Byte) : (Int) -> Any {
    /**
     * Looks up the entry at the lazy list's index when called and keys it, so entries must still
     * hold that index at that moment.
     */
    override fun invoke(index: Int): Any = key(entries[index])
}

class ItemTypeFactory(private val entries: List<*>, private val kind: Byte) : (Int) -> Any? {
    /**
     * Returning null for every index gives all entries the same content type.
     */
    override fun invoke(index: Int): Any? = null
}

/** Draws one entry of the list. */
interface EntryRenderer {
    fun render(entry: Any?, composer: Composer, changed: Int)
}

class EntryListContent(private val entries: List<*>, private val renderer: EntryRenderer) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Renders entries[index] with the caller's composer. The LazyItemScope is not handed to
        // the renderer.
        renderer.render(entries[index], composer, changed)
    }
}
