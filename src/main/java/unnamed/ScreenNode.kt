package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class ScreenNode(
    val parent: ParentNode?,
    val config: NodeConfig?,
    val params: NodeParams?,
    val mode: NodeMode,
    val key: NodeKey,
    val transition: NodeTransition?,
    val enabled: Boolean,
    val reverse: Boolean
) : ModifierNodeElement<ScreenModifierNode>() {

    /**
     * Every field is compared, mode by identity. This must stay consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        // An exact class match is required, so subclasses are never equal.
        if (ScreenNode::class.java != other.javaClass) return false
        val br = other as ScreenNode
        return this.key == br.key && this.mode === br.mode && this.enabled == br.enabled &&
            this.config == br.config && this.params == br.params && this.transition == br.transition &&
            this.reverse == br.reverse && this.parent == br.parent
    }

    override fun create(): ScreenModifierNode {
        val node = ScreenModifierNode()
        node.key = key
        node.mode = mode
        node.enabled = enabled
        node.config = config
        node.params = params
        node.transition = transition
        node.reverse = reverse
        node.parent = parent
        return node
    }

    override fun update(node: ScreenModifierNode) {
        // Argument order differs from the constructor: reverse comes before enabled.
        node.update(parent, config, params, mode, key, transition, reverse, enabled)
    }

    override fun hashCode(): Int {
        // Each field is folded in with a multiplier of 31, in the same order as equals compares
        // them. Nulls count as 0.
        val hashCode = this.key.hashCode() * 31
        val hashCode2 = (this.mode.hashCode() + hashCode) * 31
        // 1237 is the hash of a constant false flag.
        val hashCode3 = ((this.enabled.hashCode() + hashCode2) * 31 + 1237) * 31
        val hashCode4 = (hashCode3 + (this.config?.hashCode() ?: 0)) * 31
        val hashCode5 = (hashCode4 + (this.params?.hashCode() ?: 0)) * 31
        val hashCode6 = HashCodes.withBoolean((hashCode5 + (this.transition?.hashCode() ?: 0)) * 31, 31, this.reverse)
        return hashCode6 + (this.parent?.hashCode() ?: 0)
    }
}
