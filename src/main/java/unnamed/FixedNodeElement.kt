package unnamed

import androidx.compose.ui.node.ModifierNodeElement

/**
 * Every instance hashes to the same constant and compares equal to any other instance of this
 * class.
 */
class FixedNodeElement : ModifierNodeElement<FixedNode>() {

    override fun create(): FixedNode {
        val value = FixedNodeDefaults.VALUE
        val node = FixedNode()
        node.value = value
        return node
    }

    /**
     * Writes the same default as create(), so an update never changes the node's value.
     */
    override fun update(node: FixedNode) {
        val value = FixedNodeDefaults.VALUE
        node.value = value
    }

    override fun hashCode(): Int {
        return 1065353216
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FixedNodeElement) return false

        val value = FixedNodeDefaults.VALUE

        return value == value
    }
}
