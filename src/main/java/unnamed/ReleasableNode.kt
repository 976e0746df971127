/*
 * Modifier node keeping one pending entry. release clears the entry only when it is passed that
 * very instance, compared by identity.
 */
package unnamed

import androidx.compose.ui.Modifier

/** Node of EmptyNodeElement: holds one pending entry until it is released. */
internal class ReleasableNode : Modifier.Node() {
    var pendingEntry: Any? = null

    fun release(entry: Any) {
        if (pendingEntry === entry) {
            pendingEntry = null
        }
    }
}
