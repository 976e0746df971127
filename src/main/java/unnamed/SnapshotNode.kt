/*
 * Links a modifier node to a listener. SnapshotNode holds a replaceable ElementTarget and can
 * attach delegate nodes. NodeCallback forwards each coordinates value to whichever target the node
 * holds at that moment.
 */
package unnamed

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatingNode

/** What a SnapshotElement reports to: the layout coordinates of its node after each global positioning. */
fun interface ElementTarget {
    fun onPositioned(coordinates: LayoutCoordinates)
}

/** The node of SnapshotElement; its CallbackNode delegate reports positions to [target]. */
class SnapshotNode : DelegatingNode() {
    var target: ElementTarget? = null

    fun <T : androidx.compose.ui.node.DelegatableNode> addDelegate(child: T): T = delegate(child)
}

/** The callback of a SnapshotNode's delegate: hands the coordinates to the node's current target. */
class NodeCallback(private val node: SnapshotNode, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(coordinates: Any?) {
        // A null target drops the call. An argument that is not LayoutCoordinates throws
        // ClassCastException.
        node.target?.onPositioned(coordinates as LayoutCoordinates)
    }
}
