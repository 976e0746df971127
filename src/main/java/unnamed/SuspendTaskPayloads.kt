/*
 * Small interfaces and holders that SuspendTask's blocks call into, plus a Compose draw node and
 * the interaction collector that drives it. The collector keeps running counts of press, hover and
 * focus interactions in shared IntRefs and turns them into three booleans on the node. It asks for
 * a redraw only when one of those booleans changes, and the node's draw then reads them to choose
 * its shade. TextCutManager is a plain state holder whose fields a cut block reads and writes.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

// Small forms of the library internals that SuspendTask's blocks (kinds 0-12, 14-20, 22) work on.

/** An owner whose one suspending step a SuspendTask block runs (kinds 0, 11, 12, 19, 20). */
interface SuspendingWork {
    suspend fun run(): Any?
}

/** An owner whose work runs in the scope SuspendTask opens for it (kinds 6, 8, 14). */
interface ScopedWork {
    suspend fun run(scope: CoroutineScope)
}

/** Collects source into onValue; state is the value the block keeps across emissions (kind 22: none). */
interface FlowWatcher {
    val source: Flow<Any?>

    suspend fun onValue(value: Any?, state: Any?)
}

/** A FlowWatcher over a shared flow, whose collection never ends (kinds 17, 18). */
interface SharedFlowWatcher : FlowWatcher {
    /**
     * Narrowing source to SharedFlow means collecting it only finishes by cancellation, since a
     * shared flow's collect never completes on its own.
     */
    override val source: SharedFlow<Any?>
}

/** Reads a snapshot value and handles each new one (kind 7: snapshotFlow + collectLatest). */
interface SnapshotChangeObserver {
    fun read(): Any?

    suspend fun onChange(value: Any?)
}

/** Holds the DataStore whose current preferences kind 4 reads. */
class PreferencesOwner(@JvmField val dataStore: DataStore<Preferences>)

/** Holds the animation state kind 5 settles at 0. */
class AnimationStateOwner(@JvmField val state: AnimationState<Float, AnimationVector1D>)

/** Holds the animatable kind 10 resets to 0. */
class AnimatableOwner(@JvmField val animatable: Animatable<Float, AnimationVector1D>)

/** Compose foundation's debug indication node: shades its content while pressed, hovered or focused (kind 1). */
class DebugIndicationNode(@JvmField val interactionSource: InteractionSource) : Modifier.Node(), DrawModifierNode {
    /**
     * DebugIndicationCollector.emit writes these flags and draw reads them. They start false, so
     * the node is unshaded until an interaction arrives.
     */
    @JvmField var isPressed = false
    @JvmField var isHovered = false
    @JvmField var isFocused = false

    /**
     * Content is drawn first so the shade covers it. Pressed wins over hovered or focused and
     * gives a 30% black overlay instead of 10%; with none of the three set, nothing extra is
     * drawn.
     */
    override fun ContentDrawScope.draw() {
        drawContent()
        if (isPressed) {
            drawRect(color = Color.Black.copy(alpha = 0.3f), size = size)
        } else if (isHovered || isFocused) {
            drawRect(color = Color.Black.copy(alpha = 0.1f), size = size)
        }
    }
}

/** Counts the node's press, hover and focus interactions and redraws the node when its state changes. */
class DebugIndicationCollector(
    private val pressCount: Ref.IntRef,
    private val hoverCount: Ref.IntRef,
    private val focusCount: Ref.IntRef,
    private val node: DebugIndicationNode,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        // Counts are kept rather than flags so that overlapping interactions stay correct: two
        // presses followed by one release leave the press count at 1, and the node stays pressed.
        // Interactions of any other type change no count.
        when (value) {
            is PressInteraction.Press -> pressCount.element++
            is PressInteraction.Release -> pressCount.element--
            is PressInteraction.Cancel -> pressCount.element--
            is HoverInteraction.Enter -> hoverCount.element++
            is HoverInteraction.Exit -> hoverCount.element--
            is FocusInteraction.Focus -> focusCount.element++
            is FocusInteraction.Unfocus -> focusCount.element--
        }
        val pressed = pressCount.element > 0
        val hovered = hoverCount.element > 0
        val focused = focusCount.element > 0
        // Comparing first means an emission that leaves all three states the same causes no
        // invalidateDraw, so the node is redrawn only on a real change.
        if (node.isPressed != pressed || node.isHovered != hovered || node.isFocused != focused) {
            node.isPressed = pressed
            node.isHovered = hovered
            node.isFocused = focused
            node.invalidateDraw()
        }
    }
}

/** The members of Compose foundation's text-field selection manager that its cut block uses (kind 15). */
class TextCutManager(
    @JvmField var value: TextFieldValue,
    @JvmField val editable: Boolean,
    @JvmField val onValueChange: (TextFieldValue) -> Unit,
    @JvmField val clipboardManager: ClipboardManager?,
) {
    /** Whether the selection handles show; cleared by a cut. */
    @JvmField var handlesVisible = true

    /** Set so the undo history takes a snapshot at the next change. */
    @JvmField var forceNextSnapshot = false
}
