/*
 * Gives Java callers helpers for building layout nodes in composition. The ComposeUiNode setters
 * are exposed as fields, set forwards to ComposeInterop.set, and content runs a node's body and
 * can then close the node. Two extensions adapt Composer.shouldExecute and Density.toPx. The
 * file-wide suppressions let this code reach Compose members that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

/** Updater.set for the layout-node setters, in the compiled form's argument order (setter, composer, value). */
object NodeSetters {
    @JvmField val MEASURE_POLICY = ComposeUiNode.SetMeasurePolicy
    @JvmField val LOCALS = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val KEY_HASH = ComposeUiNode.SetCompositeKeyHash
    @JvmField val MODIFIER = ComposeUiNode.SetModifier

    /** Applies [setter] to the current node when inserting or when [value] changed. */
    @JvmStatic
    fun <T, V> set(setter: T.(V) -> Unit, composer: Composer, value: V) {
        ComposeInterop.set(composer, value, setter)
    }

    /** Runs a node's content with [changed], then ends the node when [endNode]. */
    @JvmStatic
    fun content(changed: Int, content: Function2<Composer, Int, Any?>, composer: Composer, endNode: Boolean) {
        // The content runs first, so endNode closes the node only after its children have been
        // composed.
        content.invoke(composer, changed)
        if (endNode) {
            composer.endNode()
        }
    }
}

/** Composer.shouldExecute in the compiled form's argument order (flags bit 0 first, then whether to run). */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun Composer.shouldRun(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** Density.toPx of a Dp given as a plain Float (Dp is a value class). */
fun androidx.compose.ui.unit.Density.dpToPx(value: Float): Float = value.dp.toPx()
