/*
 * All instances are equal with hash 0. create starts with no pending entry, and update releases
 * any pending entry before clearing it.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class EmptyNodeElement : ModifierNodeElement<ReleasableNode>() {
    override fun create() =
        ReleasableNode().apply { pendingEntry = null }

    override fun update(node: ReleasableNode) {
        val pending = node.pendingEntry
        pending?.let(node::release)
        node.pendingEntry = null
    }

    override fun hashCode() = 0
    override fun equals(other: Any?) = other is EmptyNodeElement
}
