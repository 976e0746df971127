/*
 * Converts between Long bits and Compose's Color and Offset value classes, so Java can compare and
 * print them.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset

/** Color operations on a packed color value, for Java callers (Color is a value class). */
object ColorOps {
    /**
     * Colors are compared by their packed bits, so the same shade in two different color spaces is
     * not equal.
     */
    @JvmStatic
    fun equalColor(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

    @JvmStatic
    fun format(color: Long): String = Color(color.toULong()).toString()

    /** The packed value of an ARGB color such as 0xFF000000. */
    @JvmStatic
    fun ofColor(argb: Long): Long = Color(argb).value.toLong()
}

/** Offset operations on a packed offset value, for Java callers (Offset is a value class). */
object OffsetOps {
    /**
     * Offsets are compared by their packed bits, with x in the high 32 bits and y in the low 32.
     */
    @JvmStatic
    fun equalOffset(a: Long, b: Long): Boolean = Offset(a) == Offset(b)

    @JvmStatic
    fun format(offset: Long): String = Offset(offset).toString()
}
