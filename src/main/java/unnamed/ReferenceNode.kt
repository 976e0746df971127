/*
 * A layout modifier node that measures its content with the incoming constraints and takes the
 * content's size as its own. It places the content at the origin inside a graphics layer
 * configured by layerBlock.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

/** The node of ReferenceElement: places its content in a graphics layer set up by [layerBlock]. */
class ReferenceNode(var layerBlock: GraphicsLayerScope.() -> Unit) : Modifier.Node(), LayoutModifierNode {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            // layerBlock is read each time placement runs, so a block newly assigned to the var is
            // used from the next placement on.
            placeable.placeWithLayer(0, 0, layerBlock = layerBlock)
        }
    }
}
