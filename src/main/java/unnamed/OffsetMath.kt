/*
 * Gives Java callers Offset and Velocity arithmetic on packed Long values with explicit masks,
 * avoiding these value classes' mangled members. scale, plus and minus unpack, compute and repack.
 * copyMasked rebuilds an offset or velocity, keeping each component whose mask bit is set. The
 * file also names the Ref holder for fling velocity and gives a node's host view.
 */
package unnamed

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.requireView
import androidx.compose.ui.unit.Velocity
import kotlin.jvm.internal.Ref

/** Offset arithmetic on packed offsets (Offset.packedValue), as ScrollFlingController keeps them. */
object OffsetMath {
    @JvmStatic
    fun scale(factor: Float, packed: Long): Long = (Offset(packed) * factor).packedValue

    @JvmStatic
    fun plus(a: Long, b: Long): Long = (Offset(a) + Offset(b)).packedValue

    @JvmStatic
    fun minus(a: Long, b: Long): Long = (Offset(a) - Offset(b)).packedValue

    /** Offset.copy in its defaults form: mask 1 keeps x and sets y to [value], mask 2 keeps y and sets x. */
    @JvmStatic
    fun copyMasked(packed: Long, value: Float, mask: Int): Long {
        val offset = Offset(packed)
        // Example: (3, 4) with value 9 and mask 1 becomes (3, 9). Mask 3 leaves (3, 4) unchanged.
        return copyMasked(offset, value, mask).packedValue
    }

    /** [offset] copied the same way: mask 1 keeps x and sets y to [value], mask 2 keeps y and sets x. */
    @JvmStatic
    fun copyMasked(offset: Offset, value: Float, mask: Int): Offset =
        Offset(if ((mask and 1) != 0) offset.x else value, if ((mask and 2) != 0) offset.y else value)
}

object VelocityMath {
    /** Velocity.copy in its defaults form: bit 1 of [mask] keeps x, bit 2 keeps y. */
    @JvmStatic
    fun copyMasked(velocity: Velocity, x: Float, y: Float, mask: Int): Velocity =
        Velocity(if ((mask and 1) != 0) velocity.x else x, if ((mask and 2) != 0) velocity.y else y)
}

/** The holder a fling's remaining velocity is kept in. */
typealias VelocityHolder = Ref.ObjectRef<Velocity>

/** The Android view that hosts [node]. */
fun nodeView(node: Modifier.Node): View = node.requireView()
