/*
 * A Compose modifier element that configures a PainterNode with a painter, alignment, content
 * scale, alpha and color filter, and always sets sizeToIntrinsics to true. update overwrites every
 * node field. It requests remeasurement only when the painter's intrinsic size changes, and it
 * always requests a redraw. equals and hashCode cover the same five values, plus a constant for
 * the fixed sizeToIntrinsics flag.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement

internal class PainterElement(
    val painter: Painter,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilter?
) : ModifierNodeElement<PainterNode>() {

    override fun create(): PainterNode {
        val node = PainterNode()
        node.painter = this.painter
        node.sizeToIntrinsics = true
        node.alignment = this.alignment
        node.contentScale = this.contentScale
        node.alpha = this.alpha
        node.colorFilter = this.colorFilter
        return node
    }

    override fun update(node: PainterNode) {
        // Both values are read before the node is overwritten, because the size comparison needs
        // the old painter.
        val hadIntrinsics = node.sizeToIntrinsics
        var sizeChanged = true

        val newPainter = painter
        val oldPainter = node.painter

        // An old painter of 24x24 replaced by a 24x24 one skips remeasurement, while 24x24 to
        // 48x48 triggers it. If the node was not sizing to intrinsics, it always remeasures.
        if (hadIntrinsics && oldPainter.intrinsicSize == newPainter.intrinsicSize) {
            sizeChanged = false
        }

        node.painter = newPainter
        node.sizeToIntrinsics = true
        node.alignment = this.alignment
        node.contentScale = this.contentScale
        node.alpha = this.alpha
        node.colorFilter = this.colorFilter

        if (sizeChanged) {
            node.invalidateMeasurement()
        }
        // Alpha, color filter or painter content can change without any size change, so draw is
        // invalidated on every update.
        node.invalidateDraw()
    }

    override fun hashCode(): Int {
        // 1231 is the hash code of true (sizeToIntrinsics)
        return ((((painter.hashCode() * 31 + 1231) * 31 +
                alignment.hashCode()) * 31 +
                contentScale.hashCode()) * 31 +
                java.lang.Float.hashCode(alpha)) * 31 +
                (colorFilter?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PainterElement) {
            return false
        }

        if (this.painter != other.painter) return false
        if (this.alignment != other.alignment) return false
        if (this.contentScale != other.contentScale) return false
        // Float.compare treats NaN as equal to NaN and keeps 0.0 apart from -0.0, which matches
        // Float.hashCode in hashCode.
        if (java.lang.Float.compare(this.alpha, other.alpha) != 0) return false
        if (this.colorFilter != other.colorFilter) return false

        return true
    }

    override fun toString(): String {
        return "PainterElement(painter=$painter, sizeToIntrinsics=true, alignment=$alignment, contentScale=$contentScale, alpha=$alpha, colorFilter=$colorFilter)"
    }
}
