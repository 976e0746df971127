/*
 * A Compose modifier node that passes every global-position update to a callback that can be
 * replaced. Until the callback is set, it does nothing.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.GlobalPositionAwareModifierNode

/** The node of ModifierElement: hands the layout coordinates to the callback after each global positioning. */
class CallbackNode : Modifier.Node(), GlobalPositionAwareModifierNode {
    var callback: (Any?) -> Unit = {}

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        callback(coordinates)
    }
}
