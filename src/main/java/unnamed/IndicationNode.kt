/*
 * A delegating node whose delegate can be swapped through the attach and detach calls.
 */
package unnamed

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode

/** Node of KeyedNodeElement: runs the indication node its factory made as its delegate. */
class IndicationNode : DelegatingNode() {
    /**
     * Kept apart from the delegate calls: attachDelegate and detachDelegate neither read nor write
     * it.
     */
    var delegateNode: DelegatableNode? = null

    fun attachDelegate(node: DelegatableNode) {
        delegate(node)
    }

    fun detachDelegate(node: DelegatableNode?) {
        // A null node is ignored, so detaching when there is nothing to detach does nothing.
        if (node != null) undelegate(node)
    }
}
