/*
 * Wraps an IndicationNode around a delegate that the factory builds for the interaction source;
 * update swaps in a freshly built delegate, and equality over both fields decides whether Compose
 * calls update at all.
 */
package unnamed

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.node.ModifierNodeElement

internal class KeyedNodeElement(
    @JvmField val interactionSource: InteractionSource,
    @JvmField val factory: IndicationNodeFactory
) : ModifierNodeElement<IndicationNode>() {

    override fun create(): IndicationNode {
        val delegate = factory.create(interactionSource)
        val node = IndicationNode()
        // Stored so that update can detach exactly this delegate before attaching a replacement.
        node.delegateNode = delegate
        node.attachDelegate(delegate)
        return node
    }

    override fun update(node: IndicationNode) {
        val delegate = factory.create(interactionSource)
        // Detaching first keeps the old delegate from staying attached beside the new one.
        node.detachDelegate(node.delegateNode)
        node.delegateNode = delegate
        node.attachDelegate(delegate)
    }

    /**
     * Mirrors equals over interactionSource and factory; e.g. interactionSource hash 2, factory hash 5 gives 67.
     */
    override fun hashCode(): Int {
        val result = interactionSource.hashCode() * 31
        return factory.hashCode() + result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyedNodeElement) return false
        if (interactionSource != other.interactionSource) return false
        if (factory != other.factory) return false

        return true
    }
}
