/*
 * Tracks hover for one modifier node. On the Main pass, an Enter event emits a single
 * HoverInteraction.Enter and remembers it. Exit, pointer cancellation and detach all go through
 * disposeInteractionSource, which emits the matching Exit and forgets the Enter. At most one Enter
 * is outstanding at any time.
 */
package unnamed

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize

/** The node of NodeKeyElement: reports hover enter and exit to its interaction source. */
class NodeKeyNode : Modifier.Node(), PointerInputModifierNode {
    var interactionSource: MutableInteractionSource? = null
    /**
     * Set when an Enter is emitted and cleared on dispose. While it is set, further Enter events
     * are ignored.
     */
    private var hoverInteraction: HoverInteraction.Enter? = null

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        // Only the Main pass is handled, so each event acts once rather than once per pass.
        if (pass != PointerEventPass.Main) return
        when (pointerEvent.type) {
            PointerEventType.Enter -> if (hoverInteraction == null) {
                val enter = HoverInteraction.Enter()
                interactionSource?.tryEmit(enter)
                hoverInteraction = enter
            }
            PointerEventType.Exit -> disposeInteractionSource()
        }
    }

    override fun onCancelPointerInput() {
        disposeInteractionSource()
    }

    override fun onDetach() {
        disposeInteractionSource()
    }

    /** Emits the exit of a pending hover, so the old source is not left hovered. */
    fun disposeInteractionSource() {
        hoverInteraction?.let { interactionSource?.tryEmit(HoverInteraction.Exit(it)) }
        hoverInteraction = null
    }
}
