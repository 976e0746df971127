/*
 * Adds settings sections to a LazyListScope one item per call. header places its content in an
 * item unchanged, while first, middle and last wrap theirs in a full-width Surface with the
 * container colour and the matching shape. A section is built by calling first, then any number of
 * middles, then last, so rounded corners appear only at the ends of the card; a one-row section
 * gets only one rounded end from either call. Row supplies the tap target used inside a row.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Grouped settings sections in a lazy list: a header, then rows drawn as one card (the first row
 * with rounded top corners, the last with rounded bottom corners).
 */
object SectionItems {
    private val firstShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    private val lastShape = RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)

    private val emptyContent: @Composable () -> Unit = {}

    /** The section rows whose content is fixed (they show nothing of their own). */
    @JvmField
    val headerContent: ComposableLambda = composableLambdaInstance(-1041249837, false, emptyContent)

    @JvmField
    val fixedRow1: ComposableLambda = composableLambdaInstance(-1041249838, false, emptyContent)

    @JvmField
    val fixedRow2: ComposableLambda = composableLambdaInstance(-1041249839, false, emptyContent)

    @JvmStatic
    fun header(scope: LazyListScope, content: ComposableLambda) {
        // The cast assumes content can be called as a no-argument composable; it is drawn in its
        // own item with no key.
        @Suppress("UNCHECKED_CAST")
        val body = content as @Composable () -> Unit
        scope.item { body() }
    }

    @JvmStatic
    fun first(scope: LazyListScope, content: ComposableLambda) = add(scope, content, firstShape)

    /**
     * Middle rows use a plain rectangle so that adjacent rows join without corners between them.
     */
    @JvmStatic
    fun middle(scope: LazyListScope, content: ComposableLambda) = add(scope, content, RectangleShape)

    @JvmStatic
    fun last(scope: LazyListScope, content: ComposableLambda) = add(scope, content, lastShape)

    private fun add(scope: LazyListScope, content: ComposableLambda, shape: Shape) {
        @Suppress("UNCHECKED_CAST")
        val body = content as @Composable () -> Unit
        // Every call adds a new lazy item with no key or content type, so row positions come only
        // from the order of the calls.
        scope.item {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = shape,
                color = MaterialTheme.colorScheme.surfaceContainer,
            ) { body() }
        }
    }

    /** A section row that runs [onClick] when tapped. */
    @JvmStatic
    @Composable
    fun Row(onClick: () -> Unit) {
        // The Box has no content, so it is only a full-width tap target at least 56 dp tall.
        Box(Modifier.fillMaxWidth().heightIn(min = 56.dp).clickable(onClick = onClick))
    }
}
