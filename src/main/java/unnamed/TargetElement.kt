package unnamed

internal class TargetElement(
    val value: Target
) : ModifierNodeElement<ModifierNode>() {

    override fun create(): ModifierNode {
        return TargetNode(value)
    }

    override fun update(node: ModifierNode) {
        val targetNode = node as TargetNode
        val current = targetNode.target
        val newTarget = value
        // Only a changed target calls onTargetChanged, so an equal target costs no work.
        if (newTarget != current) {
            targetNode.target = newTarget
            targetNode.onTargetChanged()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TargetElement) return false
        return other.value == value
    }

    /**
     * Hashes only value, matching equals.
     */
    override fun hashCode(): Int {
        return value.hashCode()
    }
}
