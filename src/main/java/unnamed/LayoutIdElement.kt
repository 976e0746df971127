/*
 * Copies layoutId into a LayoutIdNode on create and on update. Equality and hash follow layoutId
 * alone, so an element with an equal id counts as unchanged.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class LayoutIdElement(
    val layoutId: Any,
) : ModifierNodeElement<LayoutIdNode>() {
    override fun create(): LayoutIdNode = LayoutIdNode().also { it.layoutId = layoutId }

    override fun update(node: LayoutIdNode) {
        node.layoutId = layoutId
    }

    override fun hashCode(): Int = layoutId.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutIdElement) return false

        return layoutId == other.layoutId
    }

    override fun toString(): String = "LayoutIdElement(layoutId=$layoutId)"
}
