/*
 * A modifier element that creates and updates a LegacyAdaptingPlatformTextInputModifierNode
 * holding a text input service adapter, a LegacyTextFieldState and a TextFieldSelectionManager.
 * Compose calls create for a new node and calls update when an unequal element replaces this one.
 * update moves an attached node from its old adapter to the new one, stopping input and
 * unregistering first, because an adapter may be bound to only one node at a time. equals and
 * hashCode let Compose skip update when nothing has changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.node.ModifierNodeElement

internal class LegacyAdaptingPlatformTextInputElement(
    val serviceAdapter: TextInputServiceAdapter,
    val legacyTextFieldState: LegacyTextFieldState,
    val textFieldSelectionManager: TextFieldSelectionManager,
) : ModifierNodeElement<LegacyAdaptingPlatformTextInputModifierNode>() {

    override fun create(): LegacyAdaptingPlatformTextInputModifierNode {
        return LegacyAdaptingPlatformTextInputModifierNode(
            serviceAdapter,
            legacyTextFieldState,
            textFieldSelectionManager
        )
    }

    override fun update(node: LegacyAdaptingPlatformTextInputModifierNode) {
        // Only an attached node is registered with its adapter, so it only needs detaching from
        // the old adapter in that case.
        if (node.isAttached) {
            node.serviceAdapter.stopInput()
            node.serviceAdapter.unregisterModifier(node)
        }
        val adapter = serviceAdapter
        node.serviceAdapter = adapter
        if (node.isAttached) {
            // The new adapter must be free; if another node still holds it, update fails rather
            // than silently taking it over.
            if (adapter.textInputModifierNode != null) {
                throw IllegalStateException("Expected textInputModifierNode to be null")
            }
            adapter.textInputModifierNode = node
        }
        node.legacyTextFieldState = legacyTextFieldState
        node.textFieldSelectionManager = textFieldSelectionManager
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacyAdaptingPlatformTextInputElement) return false
        // The adapter is compared with equals, while the state and selection manager must be the
        // very same instances.
        return serviceAdapter == other.serviceAdapter &&
            legacyTextFieldState === other.legacyTextFieldState &&
            textFieldSelectionManager === other.textFieldSelectionManager
    }

    override fun hashCode(): Int {
        // Computes ((a*31)+b)*31+c. For example, hashes 1, 2 and 3 give (31+2)*31+3 = 1026.
        val first = serviceAdapter.hashCode() * 31
        val second = (legacyTextFieldState.hashCode() + first) * 31
        return textFieldSelectionManager.hashCode() + second
    }

    override fun toString(): String {
        return "LegacyAdaptingPlatformTextInputModifier(serviceAdapter=" + serviceAdapter +
            ", legacyTextFieldState=" + legacyTextFieldState +
            ", textFieldSelectionManager=" + textFieldSelectionManager + ")"
    }
}
