/*
 * Lets Java build an ImageVector. builder starts one, solidColor makes a fill brush, and addPath
 * adds filled path data and returns the same builder so that calls can be chained.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** Java access to ImageVector building calls whose JVM forms are mangled (Dp and Color are value classes). */
object VectorIcons {
    /**
     * defaultWidth and defaultHeight become Dp sizes, while the viewport values stay plain floats
     * in path units. A 24 by 24 viewport drawn in a 48 dp icon therefore scales its paths by two.
     */
    @JvmStatic
    fun builder(
        name: String,
        defaultWidth: Float,
        defaultHeight: Float,
        viewportWidth: Float,
        viewportHeight: Float,
        autoMirror: Boolean,
    ): ImageVector.Builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror
    )

    /** A solid fill of the ARGB colour [argb]. */
    @JvmStatic
    fun solidColor(argb: Int): Brush = SolidColor(Color(argb))

    /**
     * Only fill is set; stroke and the other path attributes keep the builder's defaults.
     */
    @JvmStatic
    fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush): ImageVector.Builder =
        builder.addPath(nodes, fill = fill)
}
