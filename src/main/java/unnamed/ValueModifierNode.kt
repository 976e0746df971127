/*
 * Turns a focus target's state changes into paired Focus and Unfocus interactions on an optional
 * interaction source, and into a focused flag for an optional callback. The open Focus held in
 * focus is the node's only state. It links each Unfocus to its Focus, and when the source changes
 * it is closed on the old source.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.focus.Focusability
import androidx.compose.ui.node.DelegatingNode

/**
 * The node of ValueModifierElement: reports its focus changes to [interactionSource] as
 * FocusInteraction Focus/Unfocus, and to [onFocusChange]. focusability is Focusability's value
 * (0 system defined, 1 always, 2 never).
 */
class ValueModifierNode(
    private var interactionSource: MutableInteractionSource?,
    private val focusability: Int,
    private val onFocusChange: ((Boolean) -> Unit)?
) : DelegatingNode() {
    private var focus: FocusInteraction.Focus? = null

    init {
        // Any value other than 1 or 2, negatives included, falls back to SystemDefined.
        val kind = when (focusability) {
            1 -> Focusability.Always
            2 -> Focusability.Never
            else -> Focusability.SystemDefined
        }
        // The delegated focus target supplies the previous and the current state; only the current
        // one is used.
        delegate(FocusTargetModifierNode(kind) { _, current -> onFocusEvent(current) })
    }

    private fun onFocusEvent(focusState: FocusState) {
        val focused = focusState.isFocused
        // Acts only on a change. Being focused with a Focus already open, or unfocused with none
        // open, returns early, so repeated events emit nothing and skip the callback.
        if (focused == (focus != null)) return
        val source = interactionSource
        if (focused) {
            val interaction = FocusInteraction.Focus()
            focus = interaction
            // tryEmit does not suspend, so an interaction the source cannot take at once is not
            // delivered; focus is recorded either way.
            source?.tryEmit(interaction)
        } else {
            // Unfocus carries the very Focus object that was emitted, so listeners can match the
            // pair.
            focus?.let { source?.tryEmit(FocusInteraction.Unfocus(it)) }
            focus = null
        }
        onFocusChange?.invoke(focused)
    }

    /** A new source takes over; a focus still open on the old one is closed there. */
    fun updateInteractionSource(source: MutableInteractionSource?) {
        // An equal source is ignored. Otherwise the open Focus is closed on the old source before
        // the swap, and the new source gets no Focus until the next focus event.
        if (interactionSource == source) return
        focus?.let { interactionSource?.tryEmit(FocusInteraction.Unfocus(it)) }
        focus = null
        interactionSource = source
    }
}
