/*
 * Wraps a callback in a Compose modifier element: create puts it on a new node, and update puts
 * the current callback on a reused node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class SourceNodeElement(
    private val callback: (Any?) -> Unit
) : ModifierNodeElement<CallbackNode>() {

    override fun create(): CallbackNode {
        val node = CallbackNode()
        node.callback = callback
        return node
    }

    override fun update(node: CallbackNode) {
        node.callback = callback
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SourceNodeElement) return false

        // Callbacks compare by reference, so a new lambda instance makes the elements unequal.
        return callback === other.callback
    }

    override fun hashCode(): Int {
        return callback.hashCode() + 38347
    }
}
