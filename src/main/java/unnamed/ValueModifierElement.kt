/*
 * A modifier element that passes a nullable MutableInteractionSource to a ValueModifierNode,
 * creating the node with it and forwarding later values through updateInteractionSource. Sources
 * are compared with equals, and a null source hashes to 0.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.node.ModifierNodeElement

internal class ValueModifierElement(
    val value: MutableInteractionSource?
) : ModifierNodeElement<ValueModifierNode>() {

    override fun create(): ValueModifierNode {
        return ValueModifierNode(value, 1, null)
    }

    override fun update(node: ValueModifierNode) {
        node.updateInteractionSource(value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueModifierElement) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }
}
