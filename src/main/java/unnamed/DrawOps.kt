/*
 * Lets Java pass Compose value classes around as packed Longs and Floats. Offsets and Sizes use
 * Compose's own packedValue, which holds two float bit patterns. packedSize and placeAt use a
 * separate integer layout, with x or width in the high 32 bits and y or height in the low 32 bits.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/**
 * Compose calls whose JVM names are mangled (value-class parameters), for ActionDispatcher's Java.
 */
object DrawOps {
    @JvmStatic
    fun packedOffset(offset: Any): Long = (offset as Offset).packedValue

    @JvmStatic
    fun scale(factor: Float, packed: Long): Long = (Offset(packed) * factor).packedValue

    @JvmStatic
    fun packedSize(size: Any): Long = (size as IntSize).let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL) }

    @JvmStatic
    fun haptic(feedback: HapticFeedback, type: Int) {
        feedback.performHapticFeedback(HapticFeedbackType(type))
    }

    @JvmStatic
    fun size(scope: DrawScope): Long = scope.size.packedValue

    @JvmStatic
    fun toPx(scope: DrawScope, dp: Float): Float = with(scope) { dp.dp.toPx() }

    @JvmStatic
    fun dpValue(dp: Any): Float = (dp as Dp).value

    @JvmStatic
    fun drawPath(scope: DrawScope, path: Path, brush: Brush) {
        scope.drawPath(path, brush)
    }

    @JvmStatic
    fun drawRect(scope: DrawScope, brush: Brush) {
        scope.drawRect(brush)
    }

    @JvmStatic
    fun drawRect(scope: DrawScope, brush: Brush, packedSize: Long) {
        // packedSize must use Size's float packing, as size() returns, not the integer packing of
        // packedSize().
        scope.drawRect(brush, Offset.Zero, Size(packedSize))
    }

    /** A linear gradient through colors (packed Color values) at the given stops. */
    @JvmStatic
    fun linearGradient(colors: List<*>, stops: List<Float>, start: Long, end: Long): Brush {
        // Color i stops at stops[i], so stops needs at least as many entries as colors; toULong
        // keeps the bits of the packed value.
        val colorStops = colors.indices.map { stops[it] to Color((colors[it] as PackedColor).value.toULong()) }
        return Brush.linearGradient(*colorStops.toTypedArray(), start = Offset(start), end = Offset(end))
    }

    @JvmStatic
    fun placeAt(scope: Placeable.PlacementScope, placeable: Placeable, packedOffset: Long) {
        // The high half is x and the low half, truncated, is y, so 0x0000000A00000014 places at
        // (10, 20).
        with(scope) { placeable.place(IntOffset((packedOffset shr 32).toInt(), packedOffset.toInt())) }
    }
}

/** A colour as its packed Color value; the fading edge runs from GRADIENT_START to GRADIENT_END. */
class PackedColor(@JvmField val value: Long) {
    companion object {
        /** Black at a quarter opacity, where the content fades out. */
        @JvmField val GRADIENT_START: Long = Color(0x40000000).value.toLong()

        @JvmField val GRADIENT_END: Long = Color.Transparent.value.toLong()
    }
}

/** A packed offset (x high, y low) held in a pair of gradient endpoints. */
class PackedOffsetBox(@JvmField val packed: Long)
