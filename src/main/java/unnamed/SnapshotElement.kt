/*
 * Modifier element that compares and hashes by target identity and builds a node carrying a
 * delegated callback child.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class SnapshotElement(
    val target: ElementTarget
) : ModifierNodeElement<SnapshotNode>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SnapshotElement && target === other.target
    }

    override fun create(): SnapshotNode {
        val node = SnapshotNode()
        node.target = target
        val callback = NodeCallback(node, 2)
        val child = CallbackNode()
        child.callback = callback
        node.addDelegate(child)
        return node
    }

    /**
     * Only the target is replaced on update; the delegate child added in create stays attached.
     */
    override fun update(node: SnapshotNode) { node.target = target }
    override fun hashCode() = target.hashCode()
}
