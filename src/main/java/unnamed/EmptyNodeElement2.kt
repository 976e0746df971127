package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class EmptyNodeElement2 : ModifierNodeElement<u30>() {

    var currentNode: u30? = null
    var attachment: uk0? = null

    /**
     * Equality is by identity only. The constant hash stays consistent with that.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun create(): u30 {
        // The node keeps a reference to this element and reads its state from it.
        return u30(this)
    }

    override fun hashCode(): Int = 234

    override fun update(node: u30) {
        // The node reads its state from this element directly
    }
}
