/*
 * Measures the content with the incoming constraints unchanged, takes its size and places it at
 * the origin. Drawing paints the painter over the node's whole size with alpha and colorFilter,
 * then draws the content on top.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

/** The node of PainterElement: draws the painter behind the content. */
class PainterNode : Modifier.Node(), LayoutModifierNode, DrawModifierNode {
    /**
     * Must be assigned before the first draw, or the lateinit read throws.
     */
    lateinit var painter: Painter
    var sizeToIntrinsics: Boolean = true
    var alignment: Alignment = Alignment.Center
    var contentScale: ContentScale = ContentScale.Inside
    var alpha: Float = 1.0f
    var colorFilter: ColorFilter? = null

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        // placeRelative mirrors the position in RTL, but with x 0 and equal widths the result is
        // still the origin.
        return layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
    }

    override fun ContentDrawScope.draw() {
        with(painter) { draw(size, alpha, colorFilter) }
        drawContent()
    }
}
