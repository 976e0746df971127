@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.semantics.CoreSemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsModifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class SelectableElement(
    val callback: SemanticsPropertyReceiver.() -> Unit,
    val selected: Boolean
) : ModifierNodeElement<CoreSemanticsModifierNode>(), SemanticsModifier {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectableElement) return false
        // The callback is compared by identity, so a new but identical lambda makes the elements
        // unequal.
        return selected == other.selected && callback === other.callback
    }

    override val semanticsConfiguration: SemanticsConfiguration
        get() {
        val config = SemanticsConfiguration()
        config.isMergingSemanticsOfDescendants = selected
        // The callback runs after selected is set, so it sees that value and may change it.
        callback(config)
        return config
    }

    override fun update(node: CoreSemanticsModifierNode) {
        val selectable = node
        selectable.mergeDescendants = selected; selectable.properties = callback
    }

    override fun create(): CoreSemanticsModifierNode = CoreSemanticsModifierNode(selected, false, callback)

    /**
     * Uses only the fields that equals compares.
     */
    override fun hashCode(): Int = callback.hashCode() + selected.hashCode() * 31
}
