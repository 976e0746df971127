/*
 * Lays out a snackbar row in three steps. The action and dismiss children are measured first, the
 * text gets whatever width is left, and the text's baselines then decide between a one-line and a
 * multi-line height. Children are placed with placeRelative, so in right-to-left layouts the text
 * sits on the right and the buttons on the left.
 */
package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min

/**
 * Measure policy of the snackbar's one-row layout (kind 9): the "text" child on the start, the
 * "action" and "dismissAction" children on the end; one line of text is centred in 48 dp, more
 * lines put the first baseline 30 dp down in at least 68 dp.
 */
class TaggedMeasurePolicy(private val kind: Byte) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val containerWidth = min(constraints.maxWidth, 600.dp.roundToPx())
        val action = measurables.firstOrNull { it.layoutId == "action" }?.measure(constraints)
        val dismiss = measurables.firstOrNull { it.layoutId == "dismissAction" }?.measure(constraints)
        val actionWidth = action?.width ?: 0
        val actionHeight = action?.height ?: 0
        val dismissWidth = dismiss?.width ?: 0
        val dismissHeight = dismiss?.height ?: 0
        val extraSpacing = if (dismissWidth == 0) 8.dp.roundToPx() else 0
        // At density 1 with maxWidth 400, containerWidth is 400. An 80 px action with no dismiss
        // adds 8 px of spacing, so the text may use 400 - 80 - 0 - 8 = 312 px; minWidth still wins
        // if it is larger.
        val textMaxWidth = (containerWidth - actionWidth - dismissWidth - extraSpacing).coerceAtLeast(constraints.minWidth)
        // A child with layoutId text must be present, or first throws NoSuchElementException.
        val text = measurables.first { it.layoutId == "text" }
            .measure(constraints.copy(minHeight = 0, maxWidth = textMaxWidth))
        val firstBaseline = text[FirstBaseline]
        val lastBaseline = text[LastBaseline]
        val hasText = firstBaseline != AlignmentLine.Unspecified && lastBaseline != AlignmentLine.Unspecified
        val oneLine = firstBaseline == lastBaseline || !hasText
        val dismissX = containerWidth - dismissWidth
        val actionX = dismissX - actionWidth
        val textY: Int
        val containerHeight: Int
        val actionY: Int
        if (oneLine) {
            containerHeight = max(48.dp.roundToPx(), max(actionHeight, dismissHeight))
            textY = (containerHeight - text.height) / 2
            actionY = if (action != null) {
                val actionBaseline = action[FirstBaseline]
                // Lines up the action's baseline with the text's. For example, 20 px of text in 48
                // gives textY 14; with a text baseline of 15 and an action baseline of 22, actionY
                // = 14 + 15 - 22 = 7.
                if (actionBaseline != AlignmentLine.Unspecified) textY + firstBaseline - actionBaseline else 0
            } else {
                0
            }
        } else {
            // At density 1, a first baseline of 15 gives textY 15. With 60 px of text the height
            // is max(68, 75) = 75, and a 36 px action is centred at 19.
            textY = 30.dp.roundToPx() - firstBaseline
            containerHeight = max(68.dp.roundToPx(), textY + text.height)
            actionY = if (action != null) (containerHeight - action.height) / 2 else 0
        }
        val dismissY = if (dismiss != null) (containerHeight - dismiss.height) / 2 else 0
        return layout(containerWidth, containerHeight) {
            text.placeRelative(0, textY)
            dismiss?.placeRelative(dismissX, dismissY)
            action?.placeRelative(actionX, actionY)
        }
    }
}
