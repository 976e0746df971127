/*
 * Carries a weight and key into a Compose modifier node, and sets both on the node when it is
 * created and on each update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class WeightedNodeElement(
    private val key: Any?,
    private val weight: Float
) : ModifierNodeElement<WeightedNode>() {

    override fun equals(other: Any?): Boolean {
        // Equal weight and equal key make two elements equal, so Compose can keep the node without
        // calling update.
        if (other !is WeightedNodeElement) return false
        return other.weight == weight && other.key == key
    }

    override fun create(): WeightedNode {
        val node = WeightedNode()
        node.weight = weight
        node.key = key
        return node
    }

    override fun update(node: WeightedNode) {
        node.weight = weight
        node.key = key
    }

    override fun hashCode(): Int {
        val hash = weight.hashCode()
        // Weight 2f with a null key hashes to 2f.hashCode() * 31.
        return hash * 31 + (key?.hashCode() ?: 0)
    }
}
