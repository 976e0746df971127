package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Small Kotlin functions the list rows (ScreenContentLambda) call from Java, where the library names are mangled (Color). */
object ListItemStyles {
    /** ListItemDefaults.colors with only the container colour (a packed Color) set. */
    @JvmStatic
    @Composable
    fun colors(containerColor: Long): ListItemColors =
        ListItemDefaults.colors(containerColor = Color(containerColor.toULong()))

    /** The theme's background colour, packed. */
    @JvmStatic
    @Composable
    fun background(): Long = MaterialTheme.colorScheme.background.value.toLong()

    /** The packed colour with its alpha replaced. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Modifier.clickable with the default enabled state, label and role. */
    @JvmStatic
    fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)
}
