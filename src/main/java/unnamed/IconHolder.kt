/*
 * Builds the chevron vector once, on first access, and shares that one instance afterwards.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** The chevron shown at the end of settings rows that open another screen. */
object IconHolder {
    @JvmStatic
    val icon: ImageVector by lazy {
        // A 24 by 24 dp image over a 24 by 24 viewport, so one path unit equals one dp.
        ImageVector.Builder("ChevronRight", 24.dp, 24.dp, 24f, 24f).apply {
            path(fill = SolidColor(Color.Black)) {
                // Traces the arrow: from (10,6) to (8.59,7.41), across to the inner point
                // (13.17,12), back to (8.59,16.59), on to (10,18), then up to the tip (16,12);
                // close returns to (10,6).
                moveTo(10f, 6f)
                lineTo(8.59f, 7.41f)
                lineTo(13.17f, 12f)
                lineToRelative(-4.58f, 4.59f)
                lineTo(10f, 18f)
                lineToRelative(6f, -6f)
                close()
            }
        }.build()
    }
}
