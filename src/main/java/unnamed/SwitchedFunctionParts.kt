/*
 * Holders and helpers for SwitchedFunction's numbered kinds; most are plain state or one-line
 * adapters. NodeOwner is the shared state behind each NodeEntry, whose owner field points back to
 * it. Calling observe stores the packed constraints and offset and always marks the owner invalid.
 * Calling release only collects handles in order, leaving disposal to whatever reads released.
 */
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.DisposableHandle
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

// Small classes for SwitchedFunction's library-copy kinds (only SwitchedFunction uses them).

/** Kind 1: a node whose value is read on demand. */
interface ValueNode {
    fun resolve(): Any?
}

/** Kind 2: the global snapshot write observers, notified under the snapshot lock. */
object SnapshotRegistry {
    @JvmField
    val LISTENERS: MutableList<(Any) -> Unit> = ArrayList()
}

/** Kind 3: the heart-beat storage's day format (UTC, yyyy-MM-dd) and its count key. */
object DateKeys {
    @JvmField
    val COUNT_KEY: Preferences.Key<Long> = longPreferencesKey("fire-count")

    @JvmStatic
    fun format(millis: Long): String {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads. Locale.UK keeps the digits Western, and UTC makes the day the same on every
        // device; for example, 0 millis gives 1970-01-01.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(millis))
    }
}

/** Kind 6: sets the semantics role by its number (0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList). */
object SemanticsHelpers {
    @JvmStatic
    fun apply(receiver: SemanticsPropertyReceiver, role: Int) {
        // The index must be 0 to 6, or the list lookup throws IndexOutOfBoundsException; for
        // example, 2 sets Role.Switch.
        receiver.role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[role]
    }
}

/** Kind 16: a descriptor that asks its supplier for the real one only when first read. */
class DeferredDescriptor(supplier: () -> SerialDescriptor) : SerialDescriptor {
    /**
     * lazy in its default synchronized mode calls supplier at most once, on the first member read,
     * and every member below forwards to that descriptor. If supplier throws, the next read tries
     * again.
     */
    private val original: SerialDescriptor by lazy(supplier)

    override val serialName: String get() = original.serialName
    override val kind: SerialKind get() = original.kind
    override val elementsCount: Int get() = original.elementsCount
    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
}

/** Kind 24: the pane metadata an entry carries under the list-detail role key. */
interface PaneRole {
    fun value(): Any?
}

/** Kinds 25 and 26: an attached entry of a [NodeOwner]; [source] gives its current value and handler. */
class NodeEntry(@JvmField val owner: NodeOwner, @JvmField val source: NodeSource, @JvmField val key: Any?) {
    @JvmField
    var attached = true

    fun isAttached(): Boolean = attached
}

interface NodeSource {
    fun handler(): ((Any?) -> Any?)?
    fun current(): Any?
}

/** The owner of [NodeEntry]s: its cached value and result, the handler it calls back and the entries it keeps by key. */
class NodeOwner {
    @JvmField var disposed = false
    @JvmField var invalid = false
    @JvmField var cachedValue: Any? = null
    @JvmField var cachedResult: Any? = null
    @JvmField var callback: ((Any?) -> Any?)? = null
    @JvmField var constraints = 0L
    @JvmField var offset = 0L
    /**
     * Both start null, so code reading them must allow for no entries having been kept yet.
     */
    @JvmField var entries: MutableMap<Any?, DisposableHandle>? = null
    @JvmField var keySet: MutableSet<Any?>? = null
    @JvmField val released: MutableList<DisposableHandle> = ArrayList()

    fun invalidateNode() {
        invalid = true
    }

    /** Observes [entry] again under the given packed constraints and offset; the node is redone. */
    fun observe(entry: NodeEntry, constraints: Long, offset: Long) {
        this.constraints = constraints
        this.offset = offset
        invalidateNode()
    }

    fun release(handle: DisposableHandle) {
        released.add(handle)
    }
}

/** Kind 27. */
class ModifierState {
    @JvmField
    var invalidated = false
}
