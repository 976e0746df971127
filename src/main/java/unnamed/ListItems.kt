/*
 * Wraps Material3 ListItem so callers can pass an optional shape, border, enabled flag and
 * nullable elevations. The row modifier is built in a fixed order: caller modifier, then clip,
 * then border, then alpha. Null elevations fall back to ListItemDefaults.Elevation.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** The app's list row: a Material3 ListItem with the row's modifier, optional shape and border, dimmed when disabled. */
object ListItems {
    @JvmStatic
    @JvmName("listItem")
    @Composable
    fun listItem(
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        headlineContent: @Composable () -> Unit,
        leadingContent: (@Composable () -> Unit)? = null,
        overlineContent: (@Composable () -> Unit)? = null,
        trailingContent: (@Composable () -> Unit)? = null,
        tonalElevation: Dp? = null,
        shadowElevation: Dp? = null,
        colors: ListItemColors = ListItemDefaults.colors(),
        shape: Shape? = null,
        border: BorderStroke? = null,
        supportingContent: (@Composable () -> Unit)? = null,
    ) {
        var rowModifier = modifier
        // Clipping comes before the border, so the border and every later modifier's drawing are
        // clipped to the shape.
        if (shape != null) rowModifier = rowModifier.clip(shape)
        // With a border but no shape, the border follows a plain rectangle.
        if (border != null) rowModifier = rowModifier.border(border, shape ?: RectangleShape)
        // Disabled rows are only dimmed to 38% opacity; any click handling in the passed modifier
        // is left as it is.
        if (!enabled) rowModifier = rowModifier.alpha(0.38f)
        ListItem(
            headlineContent = headlineContent,
            modifier = rowModifier,
            overlineContent = overlineContent,
            supportingContent = supportingContent,
            leadingContent = leadingContent,
            trailingContent = trailingContent,
            colors = colors,
            tonalElevation = tonalElevation ?: ListItemDefaults.Elevation,
            shadowElevation = shadowElevation ?: ListItemDefaults.Elevation,
        )
    }
}
