/*
 * Holds the draw callbacks a border modifier installs. Each class captures precomputed geometry
 * and a brush, draws the node's content first and then paints the border over it. Sizes, offsets
 * and radii arrive as packed longs and are unpacked into Offset, Size or CornerRadius only at draw
 * time. The class chosen decides the border's form: a cached mask bitmap, a rounded rectangle, a
 * plain rectangle, a filled path, or nothing at all.
 */
package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref

// The border draw blocks that TaggedFunction kind 17 hands to onDrawWithContent.

/** A generic-shape border: the cached mask bitmap drawn at the path bounds. */
class GenericBorderDraw(
    private val bounds: Rect,
    private val bitmapRef: Ref.ObjectRef<*>,
    private val pixelSize: Long,
    private val colorFilter: ColorFilter?
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        // The content is drawn first, so the border always paints on top of it.
        scope.drawContent()
        // Translating the scope lets the mask, drawn at its own origin, land at the top-left of
        // the path bounds.
        scope.translate(bounds.left, bounds.top) {
            // The packed pixel size keeps the width in the high 32 bits and the height in the low
            // 32, so 0x0000006400000032 gives 100 by 50. bitmapRef.element must already hold an
            // ImageBitmap, or the cast throws.
            drawImage(bitmapRef.element as ImageBitmap, srcSize = IntSize((pixelSize shr 32).toInt(), pixelSize.toInt()), colorFilter = colorFilter)
        }
    }
}

/** A simple rounded-rectangle border. */
class RoundRectBorderDraw(
    private val fillArea: Boolean,
    private val brush: Brush,
    private val cornerRadius: Long,
    private val halfStroke: Float,
    private val strokeWidth: Float,
    private val topLeft: Long,
    private val borderSize: Long,
    private val borderStroke: Stroke
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        // Unpacks the packed radius. Only its x component is compared with halfStroke below.
        val radius = CornerRadius(cornerRadius)
        // The cases are checked in order: fill the whole area, cut out the inner area when the
        // corners are tight, or else stroke a round rect at topLeft and borderSize with its radius
        // shrunk by halfStroke, so a radius of 12 with halfStroke 2 becomes 10.
        when {
            fillArea -> scope.drawRoundRect(brush, cornerRadius = radius)
            // When the corner radius is below half the stroke, the whole round rect is filled and
            // a Difference clip removes the inner rectangle inset by strokeWidth on every side.
            // With a 100 by 60 size and strokeWidth 4, the removed rectangle runs from (4,4) to
            // (96,56).
            radius.x < halfStroke -> scope.clipRect(
                strokeWidth, strokeWidth, scope.size.width - strokeWidth, scope.size.height - strokeWidth,
                clipOp = ClipOp.Difference
            ) {
                drawRoundRect(brush, cornerRadius = radius)
            }
            else -> scope.drawRoundRect(
                brush, topLeft = Offset(topLeft), size = Size(borderSize),
                cornerRadius = CornerRadius(BorderSupport.shrink(halfStroke, cornerRadius)), style = borderStroke
            )
        }
    }
}

/** A rectangle border. */
class RectBorderDraw(
    private val brush: Brush,
    private val topLeft: Long,
    private val borderSize: Long,
    private val style: DrawStyle
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        // topLeft and borderSize are a packed Offset and Size, and style decides whether the
        // rectangle is filled or stroked.
        scope.drawRect(brush, topLeft = Offset(topLeft), size = Size(borderSize), style = style)
    }
}

/** A filled border path: kind 15 takes the Path, kind 16 a generic Outline. */
class PathBorderDraw(private val target: Any, private val brush: Brush, private val kind: Byte) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        // Any kind other than 15 is read as a generic Outline. A target of the other type throws
        // ClassCastException.
        val path = if (kind.toInt() == 15) target as Path else (target as Outline.Generic).path
        scope.drawPath(path, brush)
    }
}

/** No border: only the content. */
class ContentOnlyDraw(private val kind: Byte) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        // Draws nothing beyond the content, so the node's own drawing stays unchanged.
        scope.drawContent()
    }
}
