package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class SwitchNodeElement(
    val checked: Boolean,
    val interactionSource: qg3?,
    val indication: dl4?,
    val enabled: Boolean,
    val role: gl4?,
    val onCheckedChange: dx1,
) : ModifierNodeElement<vn5>() {

    override fun create(): vn5 {
        return vn5(
            checked,
            interactionSource,
            indication,
            enabled,
            role,
            onCheckedChange
        )
    }

    override fun update(node: vn5) {
        // The extra call on the node is made only when checked actually changes. Repeated updates
        // with the same value skip it.
        if (node.e0 != checked) {
            node.e0 = checked
            tb2.Q(node).G()
        }
        node.f0 = onCheckedChange
        // The fixed false argument is mirrored by the constant false in hashCode.
        node.n1(interactionSource, indication, false, enabled, null, role, node.g0)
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
        // This constant keeps the hash layout aligned with the arguments to n1. It never affects
        // which elements hash equal.
        result = 31 * result + false.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + onCheckedChange.hashCode()
        return result
    }
}
