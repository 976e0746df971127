/*
 * Packs a layout's size as one Long, with width in the high 32 bits and height in the low 32
 * (width 3 and height 5 give 0x0000000300000005). It also boxes an Offset made from a packed Long.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/** Packed sizes of Compose objects for Java callers (the getters' JVM names are mangled). */
object ComposeSizes {
    @JvmStatic
    fun intSize(coordinates: LayoutCoordinates): Long = coordinates.size.let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL) }

    /** The Offset whose packed value is [packed] (x high, y low), boxed. */
    @JvmStatic
    fun offset(packed: Long): Any = Offset(packed)
}
