/*
 * A modifier element that hands a graphics layer block to a ReferenceNode. update stores the new
 * block and, for an attached node, requests a new placement pass. Equality uses block identity, so
 * a newly created lambda always counts as a change and triggers update.
 */
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidatePlacement

internal class ReferenceElement(
    val value: GraphicsLayerScope.() -> Unit
) : ModifierNodeElement<ReferenceNode>() {

    override fun create(): ReferenceNode {
        return ReferenceNode(value)
    }

    override fun update(node: ReferenceNode) {
        node.layerBlock = value
        if (node.node.isAttached) {
            node.invalidatePlacement()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferenceElement) return false
        return value === other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
