/*
 * Wraps a Target as a Compose modifier element. Equality and hashCode go by value alone, so
 * Compose keeps the node and calls update only for a different target.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

internal class TargetElement(
    val value: Target
) : ModifierNodeElement<Modifier.Node>() {

    override fun create(): Modifier.Node {
        return TargetNode(value)
    }

    override fun update(node: Modifier.Node) {
        val targetNode = node as TargetNode
        val current = targetNode.target
        val newTarget = value
        // onTargetChanged runs only on a real change, after the new target is stored.
        if (newTarget != current) {
            targetNode.target = newTarget
            targetNode.onTargetChanged()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TargetElement) return false
        return other.value == value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
