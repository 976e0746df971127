/*
 * A Java-friendly wrapper around the Material3 Icon that takes the tint as a long.
 */
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Material3 Icon for Java callers: the tint is a packed Color. */
object IconRenderer {
    @JvmStatic
    @Composable
    fun render(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: Long = LocalContentColor.current.value.toLong(),
    ) {
        // The long is read back as Color's packed ULong value; the default round-trips
        // LocalContentColor's packed bits unchanged.
        Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))
    }
}
