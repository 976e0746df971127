package unnamed

internal class ValueModifierElement(
    val value: InteractionSourceHandle?
) : ModifierNodeElement<ValueModifierNode>() {

    override fun create(): ValueModifierNode {
        return ValueModifierNode(value, 1, null)
    }

    override fun update(node: ValueModifierNode) {
        node.updateInteractionSource(value)
    }

    /**
     * Equality and hash depend only on value, and a null value hashes to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueModifierElement) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }
}
