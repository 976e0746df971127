/*
 * A draw-node base holding four public mutable lists, one each for hover, focus, drag and press
 * interactions. Subclasses say what to draw through currentValue. NodeInvalidation.invalidate
 * schedules a redraw of a given node through invalidateDraw.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw

/** A node that draws from the interactions currently active on it. */
abstract class InteractionStateNode : Modifier.Node(), DrawModifierNode {
    @JvmField
    val hoverInteractions = mutableListOf<Interaction>()

    @JvmField
    val focusInteractions = mutableListOf<Interaction>()

    @JvmField
    val dragInteractions = mutableListOf<Interaction>()

    @JvmField
    val pressInteractions = mutableListOf<Interaction>()

    /** What the node draws for the active interactions. */
    abstract fun currentValue(): Any?
}

object NodeInvalidation {
    @JvmStatic
    fun invalidate(node: InteractionStateNode) {
        node.invalidateDraw()
    }
}
