/*
 * maxHeight unpacks the Long and gives Constraints.Infinity when the height is unbounded.
 */
package unnamed

import androidx.compose.ui.unit.Constraints

/** Reads packed Constraints for Java callers, which cannot name Constraints' mangled members. */
object PackedConstraints {
    @JvmStatic
    fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight
}
