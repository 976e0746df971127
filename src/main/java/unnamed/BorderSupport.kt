/*
 * Lets Java call Compose drawing APIs that take inline value classes. Each value is passed as its
 * raw long bits and rebuilt here. Colors travel as their ULong value reinterpreted as a Long.
 * Sizes, offsets and corner radii travel as their packedValue, blend modes as small ints and
 * bitmap configs as their int value. Every function is stateless.
 */
package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.max

/**
 * The border drawing of TaggedFunction kind 17, for Java: Compose calls whose JVM names are
 * mangled (Size, Color, Offset, CornerRadius, BlendMode). Sizes and radii travel as packed longs.
 */
object BorderSupport {
    /**
     * Color's ULong bits are stored as a signed Long, and Color(BLACK.toULong()) gives back
     * exactly black.
     */
    @JvmField val BLACK: Long = Color.Black.value.toLong()
    const val BLEND_CLEAR = 0
    const val BLEND_SRC_OVER = 3

    /**
     * Only 0 maps to Clear. Every other int, including BLEND_SRC_OVER's 3, gives SrcOver.
     */
    private fun blendMode(mode: Int): BlendMode = if (mode == BLEND_CLEAR) BlendMode.Clear else BlendMode.SrcOver

    /**
     * Size.packedValue holds the width's float bits in the high 32 bits and the height's in the
     * low 32.
     */
    @JvmStatic fun size(scope: CacheDrawScope): Long = scope.size.packedValue

    @JvmStatic fun size(scope: DrawScope): Long = scope.size.packedValue

    @JvmStatic fun center(scope: DrawScope): Long = scope.center.packedValue

    @JvmStatic fun size(context: DrawContext): Long = context.size.packedValue

    /**
     * Writing the context size changes the size the draw scope reports to later draw calls.
     */
    @JvmStatic fun setSize(context: DrawContext, size: Long) {
        context.size = Size(size)
    }

    /** A stroke of [width] with the default miter, cap and join. */
    @JvmStatic fun stroke(width: Float): Stroke = Stroke(width)

    @JvmStatic fun minDimension(size: Long): Float = Size(size).minDimension

    @JvmStatic fun dpEquals(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

    /**
     * Unpacks the size and lets the shape build its Outline, which may be a Rectangle, Rounded or
     * Generic outline.
     */
    @JvmStatic fun createOutline(shape: Shape, size: Long, layoutDirection: LayoutDirection, density: Density): Outline =
        shape.createOutline(Size(size), layoutDirection, density)

    /**
     * Only a SolidColor brush has a single color. Its ULong value is returned as a Long.
     */
    @JvmStatic fun color(brush: SolidColor): Long = brush.value.value.toLong()

    /**
     * Keeps red, green, blue and the color space and replaces only alpha, so alpha 0.5 on opaque
     * black gives half-transparent black.
     */
    @JvmStatic fun copyAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /**
     * SrcIn keeps the alpha of the drawn pixels and paints them in color, which turns an alpha
     * mask into a coloured shape.
     */
    @JvmStatic fun tintSrcIn(color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()), BlendMode.SrcIn)

    /** result = path1 minus path2. */
    @JvmStatic fun difference(result: Path, path1: Path, path2: Path): Boolean = result.op(path1, path2, PathOperation.Difference)

    /**
     * Returns the config's int value, which imageBitmap accepts back as its config argument.
     */
    @JvmStatic fun config(image: ImageBitmap): Int = image.config.value

    @JvmStatic fun imageBitmap(width: Int, height: Int, config: Int): ImageBitmap {
        // Matches the int against each known config's value. An unknown int falls back to Argb8888
        // instead of failing.
        val bitmapConfig = listOf(
            ImageBitmapConfig.Argb8888, ImageBitmapConfig.Alpha8, ImageBitmapConfig.Rgb565,
            ImageBitmapConfig.F16, ImageBitmapConfig.Gpu
        ).firstOrNull { it.value == config } ?: ImageBitmapConfig.Argb8888
        return ImageBitmap(width, height, bitmapConfig)
    }

    @JvmStatic fun drawRect(scope: DrawScope, color: Long, size: Long, blendMode: Int) {
        // Draws from the origin with the unpacked size. blendMode 0 clears those pixels instead of
        // painting them.
        scope.drawRect(Color(color.toULong()), size = Size(size), blendMode = blendMode(blendMode))
    }

    @JvmStatic fun drawPath(scope: DrawScope, path: Path, brush: Brush, style: DrawStyle?, blendMode: Int) {
        // A null style means the path is filled.
        scope.drawPath(path, brush, style = style ?: Fill, blendMode = blendMode(blendMode))
    }

    @JvmStatic fun scale(transform: DrawTransform, scaleX: Float, scaleY: Float, pivot: Long) {
        // The pivot is a packed Offset, and scaling happens around it instead of around the
        // origin.
        transform.scale(scaleX, scaleY, Offset(pivot))
    }

    /**
     * Each corner reader returns that corner's CornerRadius packedValue, with x in the high 32
     * bits and y in the low 32.
     */
    @JvmStatic fun topLeftRadius(rect: RoundRect): Long = rect.topLeftCornerRadius.packedValue

    @JvmStatic fun topRightRadius(rect: RoundRect): Long = rect.topRightCornerRadius.packedValue

    @JvmStatic fun bottomRightRadius(rect: RoundRect): Long = rect.bottomRightCornerRadius.packedValue

    @JvmStatic fun bottomLeftRadius(rect: RoundRect): Long = rect.bottomLeftCornerRadius.packedValue

    /** The radius made smaller by [value] on both axes, not below 0. */
    @JvmStatic fun shrink(value: Float, radius: Long): Long {
        val r = CornerRadius(radius)
        // Each axis is clamped at zero, so shrinking the radius (10, 4) by 6 gives (4, 0) and not
        // (4, -2).
        return CornerRadius(max(0f, r.x - value), max(0f, r.y - value)).packedValue
    }

    /**
     * The corner radii arrive packed, in clockwise order from top-left, which is the same order
     * RoundRect takes.
     */
    @JvmStatic fun roundRect(
        left: Float, top: Float, right: Float, bottom: Float,
        topLeft: Long, topRight: Long, bottomRight: Long, bottomLeft: Long
    ): RoundRect = RoundRect(left, top, right, bottom, CornerRadius(topLeft), CornerRadius(topRight), CornerRadius(bottomRight), CornerRadius(bottomLeft))

    @JvmStatic fun addRoundRect(path: Path, rect: RoundRect) {
        path.addRoundRect(rect)
    }
}
