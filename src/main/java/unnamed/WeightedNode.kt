/*
 * Modifier node whose weight and key a parent layout reads from its child's parent data.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density

/** Parent data carrying a child's weight and key to its parent layout. */
class WeightedNode : Modifier.Node(), ParentDataModifierNode {
    @JvmField var weight: Float = 0f
    @JvmField var key: Any? = null

    /**
     * Returns the node itself, so any parent data from modifiers further out is dropped and the
     * parent reads weight and key straight from this node.
     */
    override fun Density.modifyParentData(parentData: Any?): Any? = this@WeightedNode
}
