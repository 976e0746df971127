/*
 * A Compose modifier element that creates a DensityNode with the given density, and on update
 * writes the density into the existing node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.Density

internal class DensityElement(
    val density: Density
) : ModifierNodeElement<DensityNode>() {

    override fun create(): DensityNode = DensityNode(density)

    override fun update(node: DensityNode) {
        node.density = density
    }

    override fun hashCode(): Int {
        // -1082130432 is the bit pattern of -1.0f
        return (-1082130432 * 31 - 1082130432 + density.hashCode() * 31) * 31
    }

    override fun equals(other: Any?): Boolean {
        if (other is DensityElement && other.density == density) {
            val alignment = defaultAlignment
            if (alignment == defaultAlignment) {
                return true
            }
        }
        return false
    }
}
