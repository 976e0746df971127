package unnamed

import androidx.compose.ui.Modifier

/** What a TargetElement's node points at. */
interface Target

/** The node of TargetElement: holds the current target. */
class TargetNode(var target: Target) : Modifier.Node() {
    /** Called after target was replaced. The node keeps nothing derived from the old target. */
    fun onTargetChanged() {
    }
}
