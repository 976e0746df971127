/*
 * Creates and updates a FixedNode with one constant value; every FixedNodeElement equals every
 * other and shares one constant hash, so update only reapplies the same constant.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class FixedNodeElement : ModifierNodeElement<FixedNode>() {

    override fun create(): FixedNode {
        val node = FixedNode()
        node.value = FixedNodeDefaults.VALUE
        return node
    }

    override fun update(node: FixedNode) {
        node.value = FixedNodeDefaults.VALUE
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
