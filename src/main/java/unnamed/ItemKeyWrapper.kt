package unnamed

/**
 * Wrappers are equal only when they hold the same Handler instance. Equal keys are identical, so
 * hashCode stays consistent.
 */
internal class ItemKeyWrapper(val key: Handler) : DiffKeyBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ItemKeyWrapper) {
            return false
        }

        val otherKey = other.key

        return this.key === otherKey
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun updateNode(node: DiffNode) {
        (node as ItemDiffNode).key = key
    }

    override fun createNode(): DiffNode {
        return ItemDiffNode(key)
    }
}
