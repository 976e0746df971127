/*
 * Acts as a suspend function in one of two modes picked by the constructor: kind 0 forwards each
 * value to a flow collector, while kind 1 ignores the value, waits for the recomposer to reach
 * ShutDown and then may clear the view's composition-context tag.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.compositionContext
import branerex.apkextractor.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class ComposeViewSetup private constructor (
    private val kind: Byte,
    private val owner: Any?,
    private val target: Any
): suspend (Any?) -> Unit {

    constructor(
        owner: Recomposer,
        view: View
    ): this(1, owner, view)

    constructor(
        collector: FlowCollector<Any?>
    ): this(0, null, collector)

    override suspend fun invoke(value: Any?) {
        if (kind.toInt() == 0) {
            (target as FlowCollector<Any?>).emit(value)
        } else {
            val recomposer = owner as Recomposer
            val view = target as View
            try {
                // The finally block also runs when this wait is cancelled, so the tag check is not
                // skipped.
                recomposer.currentState.first { it == Recomposer.State.ShutDown }
            } finally {
                // The composition context is cleared only while the view still points at this owner.
                if (view.compositionContext === recomposer)
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
            }
        }
    }
}
