/*
 * A Compose modifier element for a KeyedNode that carries a type and a suspend block. create and
 * update copy both into the node. equals compares only the type, by identity, and the key; the
 * block is left out. Compose skips update for an element that equals the previous one, so a new
 * block with the same type and key does not reach the node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import kotlinx.coroutines.CoroutineScope

private class KeyedElement(
    val type: KeyType,
    val block: suspend CoroutineScope.() -> Unit,
    val key: Any
) : ModifierNodeElement<KeyedNode>() {

    override fun create(): KeyedNode {
        val node = KeyedNode()
        node.type = this.type
        node.block = this.block
        return node
    }

    override fun update(node: KeyedNode) {
        node.type = this.type
        node.block = this.block
    }

    override fun hashCode(): Int {
        // 1237 is the hash code of false
        return (type.hashCode() * 31 + 1237) * 31 + key.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This checks the exact class, so only another KeyedElement can be equal.
        if (other == null || other.javaClass != KeyedElement::class.java) return false
        val that = other as KeyedElement
        return this.type === that.type && this.key == that.key
    }
}
