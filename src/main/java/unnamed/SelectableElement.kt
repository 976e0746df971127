@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.semantics.CoreSemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsModifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class SelectableElement(
    val properties: SemanticsPropertyReceiver.() -> Unit,
    val mergeDescendants: Boolean
) : ModifierNodeElement<CoreSemanticsModifierNode>(), SemanticsModifier {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectableElement) return false
        // The properties block is compared by identity, so a new but identical lambda makes the elements
        // unequal.
        return mergeDescendants == other.mergeDescendants && properties === other.properties
    }

    override val semanticsConfiguration: SemanticsConfiguration
        get() {
        val config = SemanticsConfiguration()
        config.isMergingSemanticsOfDescendants = mergeDescendants
        // The properties block runs after mergeDescendants is set, so it sees that value and may change it.
        properties(config)
        return config
    }

    override fun update(node: CoreSemanticsModifierNode) {
        node.mergeDescendants = mergeDescendants; node.properties = properties
    }

    override fun create(): CoreSemanticsModifierNode = CoreSemanticsModifierNode(mergeDescendants, false, properties)

    /**
     * Uses only the fields that equals compares.
     */
    override fun hashCode(): Int = properties.hashCode() + mergeDescendants.hashCode() * 31
}
