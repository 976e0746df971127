package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

/**
 * Wrappers are equal only when they hold the same handler instance. Equal keys are identical, so
 * hashCode stays consistent.
 */
internal class ItemKeyWrapper(val key: () -> Unit) : ModifierNodeElement<Modifier.Node>() {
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

    override fun update(node: Modifier.Node) {
        (node as ItemDiffNode).key = key
    }

    override fun create(): Modifier.Node {
        return ItemDiffNode(key)
    }
}
