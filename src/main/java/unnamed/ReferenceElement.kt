package unnamed

internal class ReferenceElement(
    val value: LayerBlock
) : ModifierNodeElement<ReferenceNode>() {

    override fun create(): ReferenceNode {
        return ReferenceNode(value)
    }

    /**
     * The layer block is always stored, but it is only pushed to the wrapped coordinator while
     * attached. Elements compare blocks by identity, so a new block instance counts as a change.
     */
    override fun update(node: ReferenceNode) {
        node.layerBlock = value
        if (node.node.isAttached) {
            NodeLookup.requireCoordinator(node, 2)
                .wrapped?.updateLayerBlock(value, true)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferenceElement) return false
        return value === other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
