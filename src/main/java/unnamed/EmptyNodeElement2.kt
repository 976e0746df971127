/*
 * Builds a Compose modifier element that passes itself to each node it creates; equality is
 * identity, so only the same instance counts as unchanged.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class EmptyNodeElement2 : ModifierNodeElement<ElementBackedNode>() {

    var currentNode: ElementBackedNode? = null
    var attachment: NodeAttachment? = null

    override fun equals(other: Any?): Boolean = other === this

    override fun create(): ElementBackedNode {
        return ElementBackedNode(this)
    }

    /**
     * A fixed hash agrees with identity equality.
     */
    override fun hashCode(): Int = 234

    override fun update(node: ElementBackedNode) {
        // The node reads its state from this element directly
    }
}
