/*
 * A Compose modifier element that carries scroll-container settings and builds or refreshes a
 * ScrollingContainerNode from them. create makes a new node from the fields, and update pushes the
 * same fields into an existing node. Compose compares old and new elements with equals and
 * hashCode to decide whether update must run, so all three must agree on the set of fields.
 */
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

/**
 * The element only holds settings and copies them into the node. A new element whose fields are
 * all equal counts as unchanged, so update is skipped for it.
 */
internal class ScreenNode(
    val overscrollEffect: OverscrollEffect?,
    val flingBehavior: FlingBehavior?,
    val interactionSource: MutableInteractionSource?,
    val orientation: Orientation,
    val state: ScrollableState,
    val bringIntoViewSpec: BringIntoViewSpec?,
    val enabled: Boolean,
    val useLocalOverscrollFactory: Boolean
) : ModifierNodeElement<ScrollingContainerNode>() {

    /**
     * Every field is compared, orientation by identity. This must stay consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        // This requires the exact runtime class, so the cast on the next line cannot fail.
        if (ScreenNode::class.java != other.javaClass) return false
        val otherElement = other as ScreenNode
        return this.state == otherElement.state && this.orientation === otherElement.orientation && this.enabled == otherElement.enabled &&
            this.flingBehavior == otherElement.flingBehavior && this.interactionSource == otherElement.interactionSource && this.bringIntoViewSpec == otherElement.bringIntoViewSpec &&
            this.useLocalOverscrollFactory == otherElement.useLocalOverscrollFactory && this.overscrollEffect == otherElement.overscrollEffect
    }

    override fun create(): ScrollingContainerNode {
        // The constant false is reverseScrolling, as in hashCode.
        return ScrollingContainerNode(state, orientation, enabled, false, flingBehavior, interactionSource, bringIntoViewSpec, useLocalOverscrollFactory, overscrollEffect)
    }

    override fun update(node: ScrollingContainerNode) {
        // Argument order differs from the constructor: useLocalOverscrollFactory and overscrollEffect
        // come before enabled.
        node.update(state, orientation, useLocalOverscrollFactory, overscrollEffect, enabled, false, flingBehavior, interactionSource, bringIntoViewSpec)
    }

    override fun hashCode(): Int {
        // Each step multiplies the running total by 31 and then adds the next field's hash. Int
        // overflow wraps silently, which is harmless for a hash.
        val hashCode = this.state.hashCode() * 31
        val hashCode2 = (this.orientation.hashCode() + hashCode) * 31
        // 1237 is the hash of a constant false flag.
        val hashCode3 = ((this.enabled.hashCode() + hashCode2) * 31 + 1237) * 31
        // A null nullable field contributes 0. For example, a null flingBehavior gives hashCode4 =
        // hashCode3 * 31.
        val hashCode4 = (hashCode3 + (this.flingBehavior?.hashCode() ?: 0)) * 31
        val hashCode5 = (hashCode4 + (this.interactionSource?.hashCode() ?: 0)) * 31
        val hashCode6 = ((hashCode5 + (this.bringIntoViewSpec?.hashCode() ?: 0)) * 31 + this.useLocalOverscrollFactory.hashCode()) * 31
        // The field order here matches the comparisons in equals, and no field is left out.
        return hashCode6 + (this.overscrollEffect?.hashCode() ?: 0)
    }
}
