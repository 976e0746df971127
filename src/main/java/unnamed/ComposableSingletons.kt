/*
 * Builds the drag-handle icon once, lazily, and exposes it as a shared composable lambda that
 * reorderable rows can use as leading content. Because the lambda is held in a singleton, every
 * row reuses one instance.
 */
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** Fixed composable content of the reorderable list rows. */
object ComposableSingletons {
    /** The drag handle (two bars) drawn at the start of a reorderable row. */
    private val dragHandle: ImageVector by lazy {
        // The icon is 24 by 24 dp and its viewport is 24 by 24 units, so one path unit maps to one
        // dp.
        ImageVector.Builder("DragHandle", 24.dp, 24.dp, 24f, 24f).apply {
            // The fill is black, but Icon tints it with the local content color when it draws.
            path(fill = SolidColor(Color.Black)) {
                // The first bar is 2 units tall: x runs from 4 to 20 and y from 9 to 11.
                moveTo(20f, 9f)
                horizontalLineTo(4f)
                verticalLineToRelative(2f)
                horizontalLineToRelative(16f)
                close()
                // The second bar, traced in the opposite direction, spans y 13 to 15, leaving a
                // 2-unit gap between the bars.
                moveTo(4f, 15f)
                horizontalLineToRelative(16f)
                verticalLineToRelative(-2f)
                horizontalLineTo(4f)
                close()
            }
        }.build()
    }

    /**
     * With no content description, the icon is treated as decorative by accessibility services.
     */
    private val dragHandleContent: @Composable () -> Unit = { Icon(dragHandle, contentDescription = null) }

    /**
     * false marks the lambda as untracked, which suits content that never changes.
     */
    @JvmField
    val leadingContent: ComposableLambda = composableLambdaInstance(-1398573426, false, dragHandleContent)
}
