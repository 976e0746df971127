/*
 * Puts a callback into a CallbackNode on create and on update. equals compares the lambda by
 * identity, so a new lambda instance with the same body still counts as a change.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class ModifierElement(
    val target: (Any?) -> Unit,
) : ModifierNodeElement<CallbackNode>() {
    override fun create(): CallbackNode = CallbackNode().apply { callback = target }

    override fun update(node: CallbackNode) {
        node.callback = target
    }

    override fun hashCode(): Int = target.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModifierElement) return false
        return target === other.target
    }
}
