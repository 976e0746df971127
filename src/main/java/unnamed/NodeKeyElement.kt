/*
 * A modifier element that gives a NodeKeyNode its MutableInteractionSource. update replaces the
 * node's source only when the new one is unequal, disposing the old source first. Equality and
 * hashing use the source alone.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.node.ModifierNodeElement

internal class NodeKeyElement(
    val value: MutableInteractionSource,
) : ModifierNodeElement<NodeKeyNode>() {
    override fun create() = NodeKeyNode().apply { interactionSource = value }

    override fun update(node: NodeKeyNode) {
        val current = node.interactionSource
        // An equal source leaves the node untouched, so its current interaction state is not
        // disposed.
        if (current != value) {
            node.disposeInteractionSource()
            node.interactionSource = value
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeKeyElement) return false
        return other.value == value
    }

    override fun hashCode() = value.hashCode() * 31
}
