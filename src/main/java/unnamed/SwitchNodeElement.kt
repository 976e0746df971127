@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.ToggleableNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.semantics.Role

private class SwitchNodeElement(
    val checked: Boolean,
    val interactionSource: MutableInteractionSource?,
    val indication: IndicationNodeFactory?,
    val enabled: Boolean,
    val role: Role?,
    val onCheckedChange: (Boolean) -> Unit,
) : ModifierNodeElement<ToggleableNode>() {

    override fun create(): ToggleableNode {
        return ToggleableNode(
            checked,
            interactionSource,
            indication,
            false,
            enabled,
            role,
            onCheckedChange
        )
    }

    override fun update(node: ToggleableNode) {
        // The node invalidates its semantics only when checked actually changes. Repeated updates
        // with the same value skip it.
        // The fixed false argument is mirrored by the constant false in hashCode.
        node.update(checked, interactionSource, indication, false, enabled, role, onCheckedChange)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        val element = other as SwitchNodeElement

        // onCheckedChange is compared by reference, so a new lambda instance counts as a change
        // and leads to update.
        return checked == element.checked &&
                interactionSource == element.interactionSource &&
                indication == element.indication &&
                enabled == element.enabled &&
                role == element.role &&
                onCheckedChange === element.onCheckedChange
    }

    override fun hashCode(): Int {
        var result = checked.hashCode()
        result = 31 * result + (interactionSource?.hashCode() ?: 0)
        result = 31 * result + (indication?.hashCode() ?: 0)
        // This constant keeps the hash layout aligned with the arguments to ToggleableNode. It never affects
        // which elements hash equal.
        result = 31 * result + false.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + onCheckedChange.hashCode()
        return result
    }
}
