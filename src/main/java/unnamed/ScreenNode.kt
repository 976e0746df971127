@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_TYPE_ARGUMENT", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.ScrollingContainerNode
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.node.ModifierNodeElement

internal class ScreenNode(
    val parent: OverscrollEffect?,
    val config: FlingBehavior?,
    val params: MutableInteractionSource?,
    val mode: Orientation,
    val key: ScrollableState,
    val transition: BringIntoViewSpec?,
    val enabled: Boolean,
    val reverse: Boolean
) : ModifierNodeElement<ScrollingContainerNode>() {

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

    override fun create(): ScrollingContainerNode {
        // The constant false is reverseScrolling, as in hashCode.
        val node = ScrollingContainerNode(key, mode, enabled, false, config, params, transition, reverse, parent)
        return node
    }

    override fun update(node: ScrollingContainerNode) {
        // Argument order differs from the constructor: reverse and parent come before enabled.
        node.update(key, mode, reverse, parent, enabled, false, config, params, transition)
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
        val hashCode6 = ((hashCode5 + (this.transition?.hashCode() ?: 0)) * 31 + this.reverse.hashCode()) * 31
        return hashCode6 + (this.parent?.hashCode() ?: 0)
    }
}
